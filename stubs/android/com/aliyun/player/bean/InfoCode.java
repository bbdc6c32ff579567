/* Stand-in for AliPlayer's info codes (AliPlayer is not served). */
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition, AutoPlayStart, BufferedPosition
}

/* Stand-in for AliPlayer's URL player interface (AliPlayer is not served and is native). */
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
}

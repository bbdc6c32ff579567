/* Plain stand-in for Bugly's upgrade check (see Bugly): there is never a newer version to offer. */
package com.tencent.bugly.beta;

public class Beta {

    public static void checkAppUpgrade(boolean isManual, boolean isSilence) {
    }
}

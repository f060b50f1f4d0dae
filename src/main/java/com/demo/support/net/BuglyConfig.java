package com.demo.support.net;

import com.tencent.bugly.beta.Beta;

/**
 * App update through Tencent Bugly's upgrade service.
 */
public class BuglyConfig {

    /** Asks the upgrade service whether a newer version is published. */
    public static void checkUpdate() {
        Beta.checkUpgrade();
    }
}

// Stand-in for Tencent Bugly's upgrade check (update service): no upgrade server here, so a check only records
// that it was asked and finds no newer version.
package com.tencent.bugly.beta;

public class Beta {
    private static int checks;

    public static synchronized void checkUpgrade() {
        checks++;
    }

    /** How many upgrade checks the app has asked for. */
    public static synchronized int getCheckCount() {
        return checks;
    }
}

// Stand-in for App Center's Analytics service (started by u7.l_2).
package com.microsoft.appcenter.analytics;

public class Analytics extends u7.d_2 {
    private static Analytics instance;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }
}

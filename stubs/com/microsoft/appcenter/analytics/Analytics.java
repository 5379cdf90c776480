// Stand-in for App Center's Analytics service (started by AppCenter).
package com.microsoft.appcenter.analytics;

import com.microsoft.appcenter.AbstractAppCenterService;

public class Analytics extends AbstractAppCenterService {
    private static Analytics instance;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }
}

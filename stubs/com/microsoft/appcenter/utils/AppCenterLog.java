// Stand-in for App Center's AppCenterLog.
package com.microsoft.appcenter.utils;

import android.util.Log;

public class AppCenterLog {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}

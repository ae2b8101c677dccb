// Stand-in for the OneSignal push SDK (com.onesignal.OneSignal): no push service here; it keeps
// only what it is given.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static Context appContext;
    private static String appId;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /** setAppId(appId) */
    public static void B1(String id) {
        appId = id;
    }
}

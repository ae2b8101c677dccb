// Stand-in for the OneSignal push SDK (com.onesignal.OneSignal): no push service here; it records
// nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}

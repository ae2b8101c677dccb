// Stands in for Play Core's AppUpdateManagerFactory (its Play Store service cannot run here): create(context) creates
// the update manager stand-in AppUpdateManager.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }
}

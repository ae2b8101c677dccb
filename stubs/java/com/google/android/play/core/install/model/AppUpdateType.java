// Stands in for Play Core's in-app update AppUpdateType constants (its Play Store service cannot run here): the
// update types AppUpdateInfo.isUpdateTypeAllowed and AppUpdateManager.startUpdateFlowForResult take.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    int FLEXIBLE = 0;
    int IMMEDIATE = 1;
}

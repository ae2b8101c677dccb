// Stands in for Play Core's in-app update InstallStateUpdatedListener (its Play Store service cannot run here).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}

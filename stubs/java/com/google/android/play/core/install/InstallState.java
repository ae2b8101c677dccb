// Stands in for Play Core's in-app update InstallState (not available here). Only what the app
// calls: c() gives the install status. The update stand-in (unnamed.f7) never reports a state
// change, so no instance is ever handed out.
package com.google.android.play.core.install;

public abstract class InstallState {
    /** Install status (e.g. 4 installed, 11 downloaded). */
    public abstract int c();
}

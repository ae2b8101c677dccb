// Stands in for Play Core's in-app update InstallStateUpdatedListener (not available here).
package unnamed;

import com.google.android.play.core.install.InstallState;

public interface InstallStateListener {
    void a(InstallState state);
}

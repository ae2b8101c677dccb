// Stands in for Play Core's in-app update AppUpdateInfo (not available here). The stand-in update
// service knows of no update, so its info always reads "no update available".
package unnamed;

public class e7 {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int INSTALL_STATUS_UNKNOWN = 0;

    private final int updateAvailability;
    private final int installStatus;

    public e7(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** Update availability (1 none, 2 available). */
    public int d() {
        return updateAvailability;
    }

    /** Whether the given update type (0 flexible, 1 immediate) may be started: only for an available update. */
    public boolean b(int updateType) {
        return updateAvailability == UPDATE_AVAILABLE;
    }

    /** Install status of a running update (11 downloaded). */
    public int a() {
        return installStatus;
    }
}

package unnamed;

/**
 * Shared ad flags.
 */
public class AdSettings {
    /** Guard against overlapping full-screen ads: true while one is on screen. */
    public static boolean isAdShowing = false;
    /** Cleared by each screen that has passed the ad gate and starts its own ad loads. */
    public static boolean adsEnabled = true;
}

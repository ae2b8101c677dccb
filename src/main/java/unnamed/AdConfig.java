/*
 * Stores the remote settings as key-value pairs in one private SharedPreferences file, held in a
 * static field. init must run before any put or get, because prefs is null until then and every
 * call would throw NullPointerException. Writers store values with putString and putInt, and each
 * getter reads one fixed, case-sensitive key. A key that was never written therefore reads as ""
 * for strings and 0 for numbers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.MyAppControl;

/**
 * Settings store for the remote config. MyAppControl.fetchAppData writes every setting with
 * putString/putInt under the config's own key, and the getters read those same keys. The values
 * live in the SharedPreferences named prefsName, so they survive a restart.
 */
public class AdConfig {

    /**
     * Read only by init, so changing it afterwards does not move prefs to another file.
     */
    public static String prefsName = "AdConfig";
    public static SharedPreferences prefs;

    /**
     * Opens the store on the application context. MyAppControl.onCreate calls this after it has
     * set its instance.
     */
    public static void init() {
        // MODE_PRIVATE limits the file to this app.
        prefs = MyAppControl.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply() changes the in-memory values at once, so a getter called right after sees the
        // new value; the disk write runs in the background and reports no result.
        prefs.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private static String getString(String key) {
        // An unset key reads "" instead of null.
        return prefs.getString(key, "");
    }

    private static int getInt(String key) {
        // An unset key reads 0, not 1, so no switch below reads as on until a 1 has been stored.
        return prefs.getInt(key, 0);
    }

    //------------------------------------------------Switches------------------------------------------------

    /** "IsAdShow": 1 turns ads on. */
    public static int getAdsEnabled() {
        return getInt("IsAdShow");
    }

    /** "IsCustomAdShow": 1 turns the custom ads from the custom list on. */
    public static int getCustomAdsEnabled() {
        return getInt("IsCustomAdShow");
    }

    /** "AdCount": every how many showInterstitial calls an interstitial is shown. */
    public static int getInterstitialInterval() {
        return getInt("AdCount");
    }

    /** "InterstitialLoader": 1 shows the loading overlay before an interstitial. */
    public static int getInterstitialLoaderEnabled() {
        return getInt("InterstitialLoader");
    }

    /** "InterstitialSecond" is in seconds; the overlay's delay in milliseconds. */
    public static long getInterstitialLoaderDelay() {
        // The 1000L literal makes the product a long, so a large second count cannot overflow int:
        // 3 gives 3000 ms, and an unset key gives 0.
        return getInt("InterstitialSecond") * 1000L;
    }

    //------------------------------------------------Platform sequences------------------------------------------------
    // Comma-separated platform codes; an unset sequence reads "", never null.

    public static String getNativePlatforms() {
        // Each sequence comes back unsplit; note that "".split(",") gives one empty entry, not
        // none.
        return getString("Native_sequence");
    }

    public static String getBannerPlatforms() {
        return getString("Banner_sequence");
    }

    public static String getInterstitialPlatforms() {
        return getString("Interstitial_sequence");
    }

    public static String getRewardPlatforms() {
        return getString("Rewarded_sequence");
    }

    //------------------------------------------------Admob ids------------------------------------------------

    public static String getAdmobBannerId() {
        // Each id getter returns the stored string unchanged, and the "2" variants read keys of
        // their own that fall back to "" independently.
        return getString("AdmobBanner");
    }

    public static String getBannerAdmobId2() {
        return getString("AdmobBanner2");
    }

    public static String getNativeAdmobId() {
        return getString("AdmobNative");
    }

    public static String getNativeAdmobId2() {
        return getString("AdmobNative2");
    }

    public static String getInterstitialAdmobId() {
        return getString("AdmobInterstitial");
    }

    public static String getInterstitialAdmobId2() {
        return getString("AdmobInterstitial2");
    }

    public static String getRewardAdmobId() {
        return getString("AdmobRewardedVideo");
    }

    public static String getRewardAdmobId2() {
        return getString("AdmobRewardedVideo2");
    }

    public static String getAppOpenId() {
        return getString("AdmobAppOpen");
    }

    //------------------------------------------------Ad Manager ids------------------------------------------------

    public static String getBannerAdManagerId() {
        return getString("AdmanagerBanner");
    }

    public static String getBannerAdManagerId2() {
        return getString("AdmanagerBanner2");
    }

    public static String getNativeAdManagerId() {
        return getString("AdmanagerNative");
    }

    public static String getNativeAdManagerId2() {
        return getString("AdmanagerNative2");
    }

    public static String getInterstitialAdManagerId() {
        return getString("AdmanagerInterstitial");
    }

    public static String getInterstitialAdManagerId2() {
        return getString("AdmanagerInterstitial2");
    }

    public static String getRewardAdManagerId() {
        return getString("AdmanagerRewardedVideo");
    }

    public static String getRewardAdManagerId2() {
        return getString("AdmanagerRewardedVideo2");
    }

    //------------------------------------------------Facebook ids------------------------------------------------

    public static String getBannerFbId() {
        return getString("fbBanner");
    }

    public static String getNativeFbId() {
        return getString("fbnative");
    }

    public static String getInterstitialFbId() {
        return getString("fbInterstitial");
    }

    public static String getRewardFbId() {
        return getString("fbreward");
    }

    //------------------------------------------------Other settings------------------------------------------------

    /** "NativeBGColor": background colour of the ad containers, e.g. "#FFFFFF". */
    public static String getBannerBackgroundColor() {
        return getString("NativeBGColor");
    }

    public static String getCheckUpdate() {
        return getString("checkupdate");
    }

    /** "Customlink": base URL of the custom-ads server. */
    public static String getCustomBaseUrl() {
        return getString("Customlink");
    }

    /** "Customphpfile": path of the custom list on that server. */
    public static String getCustomPhpFile() {
        return getString("Customphpfile");
    }

    public static String getOneSignalId() {
        return getString("Onesignal_ID");
    }

    public static String getPrivacyUrl() {
        return getString("privacy");
    }

    public static String getTermsUrl() {
        // The key is matched exactly as written here, so it must be spelled the same way by the
        // writer.
        return getString("terms_of_usea_greement");
    }
}

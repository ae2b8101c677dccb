/*
 * Tests the app's remote config start against the local ConfigServer. It covers what fetchConfig
 * stores in AdConfig and the custom ad list, and the checkupdate rule that keeps stored settings
 * when the value matches. It also covers the load failure dialog with its retry counter.
 * MyAppControl and the ad classes keep state in statics that outlive each test's Application, so
 * every test first clears them through freshStart. Replies come back asynchronously, so each check
 * waits through AppHost.await with the main looper pumped.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity.QR_MainActivity;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity.QR_SplashActivity;

import configserver.ConfigServer;
import unnamed.AdConfig;
import unnamed.AdGate;
import unnamed.AdManager;
import unnamed.AdSettings;
import unnamed.ApiClient;
import unnamed.ApiService;

/** App start with remote config, the config failure dialog; the checkupdate branch and the retry counter. */
@RunWith(RobolectricTestRunner.class)
public class MyAppControlTest {
    /**
     * Set by the first freshStart in this JVM; later calls skip the 1.5 s grace wait.
     */
    private static boolean settled;

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    /**
     * Clears the statics the config flow sets, as before the app's first start (each test has a new
     * Application, the statics stay). The first call lets a check sent by this JVM's first Application land.
     */
    public static void freshStart() {
        // Example: on the first call, end is now + 1500 and the looper is pumped until then. On
        // later calls end is now, so await returns after a single pass.
        long end = System.currentTimeMillis() + (settled ? 0 : 1500);
        settled = true;
        // A time-only condition turns await into a timed pump of the looper, not a wait for the
        // app.
        AppHost.await(() -> System.currentTimeMillis() >= end);
        // Each assignment restores the state before the first start. Any static added to the
        // config flow must be reset here too, or it leaks between tests.
        MyAppControl.shouldFetchData = true;
        MyAppControl.appOpenManager = null;
        MyAppControl.retryCount = 0;
        MyAppControl.adsInitialized = false;
        AdSettings.isAdShowing = false;
        AdGate.customAds.clear();
        AdManager.interstitial_cnt = 0;
        AdManager.useCustomInterstitial = false;
        AdManager.interstitialAd = null;
        AdManager.interstitialAdManager = null;
        AdManager.nativeAdManager = null;
    }

    /** The app's config start (what MyAppControl.onCreate runs), awaited until the custom list is in. */
    public static void fetchConfig() {
        MyAppControl.initialize();
        // Waits for appOpenManager and for exactly two custom ads. The count must equal what the
        // served config lists, or this assertion fails after 10 s.
        assertTrue(AppHost.await(() -> MyAppControl.appOpenManager != null && AdGate.customAds.size() == 2));
    }

    static JSONObject served() throws Exception {
        // The stub config holds a ${base} placeholder. Replacing it with the running server's URL
        // gives the JSON the server is expected to send.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), "UTF-8")
                .replace("${base}", "http://127.0.0.1:" + ConfigServer.port() + "/"));
    }

    @Before
    public void reset() {
        freshStart();
    }

    @Test
    public void startFetchesEveryServedSettingIntoAdConfigAndLoadsCustomList() throws Exception {
        fetchConfig();
        assertEquals("http://127.0.0.1:" + ConfigServer.port() + "/", MyAppControl.baseUrl);
        JSONObject app = served().getJSONObject("apps").getJSONObject("FreeQRScannerBarcodeScanner");
        // Everything stored in AdConfig's preferences, compared key by key with the served app
        // block.
        Map<String, ?> stored = AdConfig.prefs.getAll();
        for (Iterator<String> keys = app.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.endsWith("_AdStatus")) continue; // switches of the id blocks, not settings
            // Two keys are stored lower-cased, Privacy as privacy and Publication as publication;
            // all other keys keep their served names.
            String as = key.equals("Privacy") || key.equals("Publication") ? key.toLowerCase() : key;
            // String.valueOf turns a missing key into null, and the failure message names the key.
            assertEquals(key, app.getString(key), String.valueOf(stored.get(as)));
        }
        // The typed getters are checked against values the stub serves, so these numbers and ids
        // must change along with config.json.
        assertEquals(1, AdConfig.getAdsEnabled());
        assertEquals(2, AdConfig.getInterstitialInterval());
        assertEquals("1,2,3,4", AdConfig.getBannerPlatforms());
        assertEquals("admob-banner-2", AdConfig.getBannerAdmobId2());
        assertEquals(app.getString("Privacy"), AdConfig.getPrivacyUrl());
        assertEquals("custom.php", AdConfig.getCustomPhpFile());
        assertEquals("admob-appopen-1", MyAppControl.appOpenManager.appOpenId);
        JSONArray list = served().getJSONObject("custom").getJSONArray("Custom_List");
        for (int i = 0; i < list.length(); i++) {
            assertEquals(list.getJSONObject(i).getString("title"), AdGate.customAds.get(i).getTitle());
            assertEquals(list.getJSONObject(i).getString("link"), AdGate.customAds.get(i).getLink());
        }
    }

    @Test
    public void unchangedCheckupdateKeepsStoredSettingsChangedOneFetchesAll() {
        // A stored checkupdate of 3 equals the value this test later sees the server deliver. The
        // fetch is therefore expected to keep the stored banner id rather than overwrite it.
        AdConfig.putString("checkupdate", "3");
        AdConfig.putString("AdmobBanner", "stored-banner");
        fetchConfig();
        assertEquals("stored-banner", AdConfig.getAdmobBannerId());

        // The statics reset, but AdConfig's preferences stay. The mismatching checkupdate 2 must
        // then trigger the full fetch, which stores the served banner id and 3.
        freshStart();
        AdConfig.putString("checkupdate", "2");
        fetchConfig();
        assertEquals("admob-banner-1", AdConfig.getAdmobBannerId());
        assertEquals("3", AdConfig.getCheckUpdate());
    }

    @Test
    public void unreachableServerShowsLoadFailDialogOverScreenAndOkRetries() throws Exception {
        Activity splash = AppHost.startLauncher().get();
        int closed;
        // Binding port 0 and closing at once yields a port with nothing listening, so the check
        // fails with a connection error.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        MyAppControl.baseUrl = "http://127.0.0.1:" + closed + "/";
        MyAppControl.apiService = ApiClient.getClient().create(ApiService.class);
        MyAppControl.checkForUpdate();
        assertTrue(AppHost.await(() -> AppHost.latestDialog() != null));
        Dialog failed = AppHost.latestDialog();
        Context over = failed.getContext();
        while (!(over instanceof Activity)) over = ((ContextWrapper) over).getBaseContext();
        assertSame(splash, over);
        failed.findViewById(R.id.btappOk).performClick();
        assertFalse(failed.isShowing());
        assertEquals(1, MyAppControl.retryCount);
        // the retry goes to the native base URL again, where the server answers
        assertTrue(AppHost.await(() -> MyAppControl.appOpenManager != null));
        assertEquals("3", AdConfig.getCheckUpdate());
    }

    /**
     * Stops at any context that is not a wrapper and returns null when no Activity is found,
     * instead of failing on a cast.
     */
    static Activity owner(Dialog dialog) {
        Context over = dialog.getContext();
        while (over instanceof ContextWrapper && !(over instanceof Activity)) over = ((ContextWrapper) over).getBaseContext();
        return over instanceof Activity ? (Activity) over : null;
    }

    @Test
    public void errorReplyToTheCheckShowsLoadFailDialog() {
        Activity splash = AppHost.startLauncher().get();
        MyAppControl.baseUrl = "http://127.0.0.1:" + ConfigServer.port() + "/pages/"; // answers 404
        MyAppControl.apiService = ApiClient.getClient().create(ApiService.class);
        MyAppControl.checkForUpdate();
        assertTrue(AppHost.await(() -> AppHost.latestDialog() != null));
        assertSame(splash, owner(AppHost.latestDialog()));
        // The dialog is recognised by the OK button in its layout.
        assertTrue(AppHost.latestDialog().findViewById(R.id.btappOk) != null);
    }

    @Test
    public void startScreenShowsPrivacyOverTheScreenAndItsLinksOpen() {
        Activity splash = AppHost.startLauncher().get();
        // Stored under the keys that AdConfig's getters read, so each link click can be compared
        // with getPrivacyUrl and getTermsUrl.
        AdConfig.putString("privacy", "https://example.com/privacy");
        AdConfig.putString("terms_of_usea_greement", "https://example.com/terms");
        MyAppControl.showStartScreen();
        Dialog privacy = AppHost.latestDialog();
        assertSame(splash, owner(privacy));
        privacy.findViewById(R.id.link).performClick();
        // The link intents are expected on the application's shadow, not the splash's.
        assertEquals(AdConfig.getPrivacyUrl(), shadowOf(AppHost.app()).getNextStartedActivity().getDataString());
        privacy.findViewById(R.id.term).performClick();
        assertEquals(AdConfig.getTermsUrl(), shadowOf(AppHost.app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void currentActivityIsTheNewScreenAfterTheOldOneStopsAndIsDestroyed() {
        ActivityController<QR_SplashActivity> splash = AppHost.startLauncher();
        // The old screen pauses before the new one is set up, and is stopped and destroyed
        // afterwards. The old screen's later callbacks must not change currentActivity away from
        // the new screen.
        splash.pause();
        Activity main = Robolectric.buildActivity(QR_MainActivity.class).setup().get();
        splash.stop().destroy();
        assertSame(main, MyAppControl.currentActivity);
    }

    @Test
    public void secondFailedRetryResetsCounterAndRetriesNoMore() {
        AppHost.startLauncher();
        // With the server stopped, every request fails, so each retry should bring another failure
        // dialog.
        ConfigServer.stop();
        try {
            MyAppControl.initialize();
            // getShownDialogs keeps every dialog shown during the test, closed ones included, so
            // the counts 1 and then 2 are counts of failures.
            assertTrue(AppHost.await(() -> ShadowDialog.getShownDialogs().size() == 1));
            AppHost.latestDialog().findViewById(R.id.btappOk).performClick();
            assertEquals(1, MyAppControl.retryCount);
            assertTrue(AppHost.await(() -> ShadowDialog.getShownDialogs().size() == 2));
            AppHost.latestDialog().findViewById(R.id.btappOk).performClick();
            // After the second failed retry the counter is back at 0 and ads are initialized
            // anyway, so the app goes on without config.
            assertEquals(0, MyAppControl.retryCount);
            assertTrue(MyAppControl.adsInitialized);
            // A further second of pumping must bring no third dialog, since no further retry is
            // sent.
            long end = System.currentTimeMillis() + 1000;
            AppHost.await(() -> System.currentTimeMillis() >= end);
            assertEquals(2, ShadowDialog.getShownDialogs().size());
        } finally {
            // Restarted in finally, so later tests in this JVM find the server running even after
            // a failed assertion.
            AppHost.startServer();
        }
    }
}

/*
 * Runs the app's ad code against the stubbed Audience Network, where every load fails, and against
 * a server started once for the class. The tests check that each ad slot walks its configured
 * platform list, ends on the server's custom ads, and that navigation goes on whether or not an ad
 * is shown. Before each test, MyAppControlTest.freshStart and fetchConfig reset the app and reload
 * the config, so changes made through AdConfig.putInt or putString last for that test only. The
 * tests read AdManager's and AdGate's static fields directly, and they wait with AppHost.await
 * because no-fill answers arrive through the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.AppHost;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.MyAppControlTest;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity.QR_MainActivity;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity.QR_New_QR_Generator;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity.QR_Text_Generator;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

/** Ads: every network answers no fill, the fallback lists end on the server's custom ads. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Before
    public void reset() {
        MyAppControlTest.freshStart();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        MyAppControlTest.fetchConfig();
    }

    /** The server's entry shown in the view: its title, description and button text are all there. */
    static CustomApp shown(View ad) {
        // Returns the first entry of AdGate.customAds whose title, description and action text all
        // appear among the view's texts; if none match, the test fails and lists the texts it
        // found.
        List<String> texts = AppHost.texts(ad);
        for (CustomApp app : AdGate.customAds) {
            if (texts.containsAll(Arrays.asList(app.getTitle(), app.getDescription(), app.getActionText()))) return app;
        }
        throw new AssertionError("no custom ad in " + texts);
    }

    /**
     * Gives the class name for an explicit intent, or otherwise the data string, which is how an
     * ad's link shows up; it throws NullPointerException if nothing was started.
     */
    static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void noFillFallsBackToCustomBannerInterstitialAndNativeAndNavigationGoesOn() {
        AdConfig.prefs.edit().putBoolean("my_first_time", false).commit();
        Activity splash = AppHost.startLauncher().get(); // loads the interstitial list while counting down
        AppHost.advance(6);
        Activity main = AppHost.follow(splash);
        ViewGroup banner = main.findViewById(R.id.relAd_banner);
        assertTrue(AppHost.await(() -> banner.getChildCount() > 0));
        // No network filled the banner, so its list has moved on to code 4, the list's end.
        assertEquals("4", AdManager.nextBannerPlatform);
        // Clicking the custom banner must start that ad's own link.
        banner.getChildAt(0).performClick();
        assertEquals(shown(banner).getLink(), started(main));

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.qrgen, 0);
        // Picking the generator from the drawer first shows the custom interstitial; the
        // generator's start is checked after the close button is clicked.
        Dialog interstitial = AppHost.latestDialog();
        assertEquals(AdGate.customAds.get(AdManager.custome_interstitial_index), shown(interstitial.getWindow().getDecorView()));
        interstitial.findViewById(R.id.imgClose).performClick();
        // peek leaves the intent in place so that AppHost.follow can take it next.
        assertEquals(QR_New_QR_Generator.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());

        Activity generator = AppHost.follow(main);
        ViewGroup nativeAd = generator.findViewById(R.id.relAd_bignative);
        assertTrue(AppHost.await(() -> nativeAd.getChildCount() > 0));
        assertEquals("4", AdManager.nextNativePlatform);
        // The native ad's button view opens the link of the ad that is shown.
        nativeAd.getChildAt(0).findViewById(R.id.button).performClick();
        assertEquals(shown(nativeAd).getLink(), started(generator));
    }

    @Test
    public void listsAdvanceInConfiguredOrderToTheirLastCode() {
        AdConfig.putInt("IsCustomAdShow", 0);
        // Each list drops its codes as they fail: banner 3 and 2 leave [4], interstitial 2 and 3
        // leave [4], and the rewarded list 2, 1 empties, so 1 is its last code tried.
        AdConfig.putString("Banner_sequence", "3,2,4");
        AdConfig.putString("Rewarded_sequence", "2,1");
        AdConfig.putString("Interstitial_sequence", "2,3,4");
        Activity main = Robolectric.buildActivity(QR_MainActivity.class).setup().get(); // loads the banner
        AdManager.loadInterstitial(main);
        AdManager.loadRewardedAd(main);
        // No-fill answers are posted to the main looper, so the test waits until all three lists
        // have settled.
        assertTrue(AppHost.await(() -> AdManager.rewardPlatforms.isEmpty() && "4".equals(AdManager.nextBannerPlatform)
                && "4".equals(AdManager.nextInterstitialPlatform)));
        assertEquals(Arrays.asList("4"), AdManager.bannerPlatforms);
        assertEquals(View.GONE, main.findViewById(R.id.relAd_banner).getVisibility()); // custom ads off
        assertEquals("1", AdManager.nextRewardPlatform); // no custom rewarded: the list runs out on its last code
        assertTrue(AdManager.useCustomInterstitial);
        assertEquals(Arrays.asList("4"), AdManager.interstitialPlatforms);
        assertEquals(1, ShadowLog.getLogsForTag("#4inter_admbbb_2").size()); // each secondary id is asked once
        assertEquals(1, ShadowLog.getLogsForTag("#4inter_adman_2").size());
    }

    @Test
    public void interstitialShowsOnEveryAdCountthCallAndEachCallContinues() {
        // With AdCount 3, ads show on calls 1, 4 and 7, giving the expected pattern below: ad,
        // none, none, ad.
        AdConfig.putInt("AdCount", 3);
        Activity menu = Robolectric.buildActivity(QR_New_QR_Generator.class).setup().get();
        AdManager.loadPlatformLists(menu);
        AdManager.loadInterstitial(menu);
        assertTrue(AppHost.await(() -> AdManager.useCustomInterstitial));
        StringBuilder ads = new StringBuilder();
        for (int call = 1; call <= 4; call++) {
            // Counting the shown dialogs before the click tells whether this call opened an ad.
            int dialogs = ShadowDialog.getShownDialogs().size();
            menu.findViewById(R.id.text_gen).performClick();
            boolean ad = ShadowDialog.getShownDialogs().size() > dialogs;
            // Closing the ad dialog lets the call go on; every call must still start the text
            // generator.
            if (ad) AppHost.latestDialog().findViewById(R.id.imgClose).performClick();
            ads.append(ad ? "ad " : "- ");
            assertEquals(QR_Text_Generator.class.getName(), started(menu));
        }
        assertEquals("ad - - ad ", ads.toString());
        AdGate.customAds.clear(); // call 7 shows a custom ad: with an empty list it still goes on
        for (int call = 5; call <= 7; call++) {
            menu.findViewById(R.id.text_gen).performClick();
            assertEquals(QR_Text_Generator.class.getName(), started(menu));
        }
        AdConfig.putInt("AdCount", 0); // no interval set: the call goes on
        menu.findViewById(R.id.text_gen).performClick();
        assertEquals(QR_Text_Generator.class.getName(), started(menu));
    }

    @Test
    public void loadedFacebookInterstitialShowsAfterTheLoadingOverlay() {
        AdConfig.putString("Interstitial_sequence", "1,4"); // the config's overlay is on, for 1 s
        Activity menu = Robolectric.buildActivity(QR_New_QR_Generator.class).setup().get();
        AdManager.loadPlatformLists(menu);
        boolean[] shown = {false};
        // Replaces the stubbed ad, which never loads, with one that reports loaded and records
        // show(), so the Audience Network branch is taken.
        AdManager.interstitialAd = new InterstitialAd(menu, AdConfig.getInterstitialFbId()) { // a filled request
            @Override
            public boolean isAdLoaded() {
                return true;
            }

            @Override
            public boolean show() {
                return shown[0] = true;
            }
        };
        AdManager.showInterstitial(menu, () -> { });
        AppHost.advance(2);
        assertTrue(shown[0]);
    }
}

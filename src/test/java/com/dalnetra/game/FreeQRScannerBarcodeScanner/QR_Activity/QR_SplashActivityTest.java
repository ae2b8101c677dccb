/*
 * Runs the splash screen against a local config server and checks its order: the countdown, then
 * the app-open offer, then the privacy dialog on first run, then the main screen. Later launches
 * skip the privacy step. Each test starts from freshStart, and time moves only through
 * AppHost.advance, so the test sets how much of the countdown has passed.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.AppHost;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.MyAppControl;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.MyAppControlTest;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import configserver.ConfigServer;
import unnamed.AdConfig;

/** Splash and privacy. */
@RunWith(RobolectricTestRunner.class)
public class QR_SplashActivityTest {
    @BeforeClass
    public static void server() {
        // Started once for the class; the privacy and terms links point at its port.
        AppHost.startServer();
    }

    @Before
    public void reset() {
        // Each test begins from fresh app state.
        MyAppControlTest.freshStart();
    }

    @Test
    public void countdownThenAppOpenOfferThenPrivacyOnceThenMainAndLaterRunsStraightToMain() {
        MyAppControlTest.fetchConfig(); // an earlier run stored the config (ads on); privacy not yet accepted
        MyAppControlTest.freshStart();
        QR_SplashActivity splash = AppHost.startLauncher().get();
        MyAppControl.initialize(); // this run's check lands while the splash counts down
        // Waits until initialization has set up the app-open manager before time moves.
        assertTrue(AppHost.await(() -> MyAppControl.appOpenManager != null));
        // Two seconds in, the countdown is still running and nothing is shown.
        AppHost.advance(2);
        assertTrue(QR_SplashActivity.secondsRemaining > 0);
        assertNull(AppHost.latestDialog());
        AppHost.advance(4); // countdown over: the app-open offer answers no fill and the splash goes on
        // Six seconds in all bring the countdown to zero and open the privacy dialog.
        assertEquals(0, QR_SplashActivity.secondsRemaining);
        Dialog privacy = AppHost.latestDialog();
        assertTrue(privacy.isShowing());

        String base = "http://127.0.0.1:" + ConfigServer.port() + "/pages/";
        // Both links start a view intent for a page under the server's pages path.
        privacy.findViewById(R.id.link).performClick();
        assertEquals(base + "privacy.html", shadowOf(splash).getNextStartedActivity().getDataString());
        privacy.findViewById(R.id.term).performClick();
        assertEquals(base + "terms.html", shadowOf(splash).getNextStartedActivity().getDataString());
        // Done stores that privacy was accepted, starts the main screen and finishes the splash.
        privacy.findViewById(R.id.done).performClick();
        assertFalse(AdConfig.prefs.getBoolean("my_first_time", true));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(QR_MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        AppHost.advance(6); // the ad flow opens no second privacy dialog or main screen
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        // Only the one privacy dialog was ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // A second launch, with privacy already accepted, goes to the main screen after the wait
        // and shows no new dialog.
        QR_SplashActivity next = AppHost.startLauncher().get();
        AppHost.advance(6);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(QR_MainActivity.class.getName(),
                shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashLeftWithinTheWaitLaterOpensNothing() {
        for (int ads : new int[] {1, 0}) { // the countdown, then the plain delay
            AdConfig.putInt("IsAdShow", ads);
            ActivityController<QR_SplashActivity> splash = AppHost.startLauncher();
            AppHost.advance(2);
            splash.pause().stop().destroy(); // back pressed
            // Six more seconds cover the rest of either wait, and a destroyed splash must open
            // neither a dialog nor a screen.
            AppHost.advance(6);
            assertNull(AppHost.latestDialog());
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
        }
    }
}

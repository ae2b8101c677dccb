/*
 * Takes the same steps as AppStartTest, but prints each screen's visible texts instead of
 * asserting. It also tolerates a missing dialog or a missing next screen.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner;

import android.app.Activity;
import android.app.Dialog;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity.QR_SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): Robolectric is this app's host. It starts the manifest's Application and
 * launcher activity against the config server on loopback, lets the splash run out, accepts the privacy
 * dialog and prints each screen it reaches. Not a test: surefire runs it only when named (-Dtest=Launch).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void run() {
        Activity splash = AppHost.startLauncher().get();
        System.out.println("screen: " + AppHost.describe(splash));
        // The wait's result is ignored, so if the config never answers, the launch still goes on
        // and prints whatever screens follow.
        AppHost.await(() -> MyAppControl.appOpenManager != null);
        AppHost.advance(6);
        Dialog privacy = AppHost.latestDialog();
        // Only a dialog that is still showing is accepted; otherwise the splash is followed as it
        // is.
        if (privacy != null && privacy.isShowing()) {
            System.out.println("dialog: " + AppHost.texts(privacy.getWindow().getDecorView()));
            privacy.findViewById(R.id.done).performClick();
            // One more second lets work posted by the click run before the next screen is taken
            // from the splash's started intents.
            AppHost.advance(1);
        }
        Activity main = AppHost.follow(splash);
        System.out.println("screen: " + (main == null ? "none" : AppHost.describe(main)));
    }
}

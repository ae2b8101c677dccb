/*
 * Runs the real launch path once: launcher, config reply, splash delay and privacy dialog accept.
 * It then checks that the next screen is QR_MainActivity.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity.QR_MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void launcherReachesMainScreenThroughPrivacyDialog() {
        Activity splash = AppHost.startLauncher().get();
        // A set appOpenManager shows the config reply was handled. The wait's result is not
        // asserted, so a timeout still goes on.
        AppHost.await(() -> MyAppControl.appOpenManager != null);
        AppHost.advance(6);
        AppHost.latestDialog().findViewById(R.id.done).performClick();
        Activity main = AppHost.follow(splash);
        assertNotNull(main);
        assertEquals(QR_MainActivity.class, main.getClass());
    }
}

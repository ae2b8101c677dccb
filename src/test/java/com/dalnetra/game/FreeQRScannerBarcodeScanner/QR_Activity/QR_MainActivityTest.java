/*
 * Drives the scanner's main screen under Robolectric and checks where each scan or control leads.
 * Helpers build the activity, feed the shadow camera a made-up NV21 frame that holds a QR code,
 * step the looper and the drawer animation, and find and press dialogs. Routing is seen through
 * the next started activity. start() clears that queue first, so the permission request made at
 * creation is never taken for a route. Tests that finish the screen build a new one for each step.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.AppHost;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Camera scan and routing, and the main screen controls. */
@RunWith(RobolectricTestRunner.class)
public class QR_MainActivityTest {
    /**
     * Drawer gravity passed to openDrawer and isDrawerOpen in every drawer check here.
     */
    static final int START = 8388611;

    @Before
    public void sounds() {
        // Each media player gets a 100 ms clip with no preparation delay, so the beep and switch
        // sounds can prepare and report isPlaying.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** A 640x480 NV21 preview frame (the shadow camera's preview size) showing the text's QR code. */
    static byte[] frame(String text) throws Exception {
        // The code is drawn at 400x400 and centred, with (640-400)/2 = 120 columns and (480-400)/2
        // = 40 rows of margin.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        // NV21 holds a full 640x480 luma plane followed by interleaved chroma at quarter
        // resolution, so 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        // 128 is neutral chroma; the loop below writes only the first 307200 luma bytes, so the
        // chroma stays grey.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // Outside the 400x400 window the test stops before m.get, so the matrix is only
                // read at 0..399 and everything else counts as light.
                boolean dark = y >= 40 && y < 440 && x >= 120 && x < 520 && m.get(x - 120, y - 40);
                // Dark modules become luma 0 and the rest 255, a black-on-white image.
                nv21[y * 640 + x] = (byte) (dark ? 0 : 255);
            }
        }
        return nv21;
    }

    static ActivityController<QR_MainActivity> start() {
        // setup() runs create, start, post-create, resume and visible, so the scanner view already
        // holds its camera when this returns.
        ActivityController<QR_MainActivity> c = Robolectric.buildActivity(QR_MainActivity.class,
                new Intent(AppHost.app(), QR_MainActivity.class)).setup();
        // Drops whatever creation started, such as the permission request, so next() sees only
        // what the test causes.
        shadowOf(c.get()).clearNextStartedActivities();
        return c;
    }

    /** The main screen as the splash starts it; the permission request it starts at creation is dropped. */
    static QR_MainActivity main() {
        return start().get();
    }

    /** Shows a frame to the camera the scanner view opened, as the preview would. */
    static void show(QR_MainActivity main, String text) throws Exception {
        // The scanner view keeps its camera in a private field, which is null while the scanner is
        // stopped; the pause test relies on that.
        Camera camera = ReflectionHelpers.getField(main.scannerView, "camera");
        // The shadow camera passes the bytes to the registered preview callback.
        shadowOf(camera).invokePreviewCallback(frame(text));
        // Runs what the callback posted to the main thread, such as routing the result, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity a) {
        // Pops one started intent per call and gives null when nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Robolectric does not draw, so the drawer's slide animation is stepped here. */
    static void settle(DrawerLayout drawer) {
        // 20 steps of 50 ms give the drawer one second of simulated time, and computeScroll moves
        // its scroller on each step so the open or closed state is reached.
        for (int k = 0; k < 20; k++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    static Dialog dialogWith(String text) {
        // ShadowDialog keeps every dialog ever shown, dismissed ones too, so only dialogs still
        // showing count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppHost.texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        // Null means no showing dialog has the text, which tests use to assert that no dialog
        // appeared.
        return null;
    }

    /** Dialog buttons answer through the main looper. */
    static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        // Without idling, the click's handler would not have run by the time the caller checks
        // finishing or requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system permission dialog's answer to a request (dismissed, nothing granted). */
    static void answerPermissions(Activity a, int code) {
        // Activity routes a result with this who prefix to onRequestPermissionsResult;
        // RESULT_CANCELED with null data arrives as an answer with no grants.
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, code),
                ClassParameter.from(int.class, Activity.RESULT_CANCELED), ClassParameter.from(Intent.class, null),
                ClassParameter.from(String.class, "test"));
    }

    @Test
    public void cameraFrameIsDecodedAndRoutedToItsScreen() throws Exception {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        QR_MainActivity main = main();
        show(main, "https://example.com/page");
        // A decoded frame both beeps and hands off: main finishes and the result screen gets the
        // text as its qr extra.
        assertTrue(main.isFinishing());
        assertTrue(main.beepPlayer.isPlaying());
        // AppHost.follow returns the screen that main started, so that screen's own text view can
        // be checked.
        Activity screen = AppHost.follow(main);
        assertEquals(QR_Url_Activity.class, screen.getClass());
        assertEquals("https://example.com/page", screen.getIntent().getStringExtra("qr"));
        assertEquals("https://example.com/page", ((TextView) screen.findViewById(R.id.qr_txt)).getText().toString());
    }

    @Test
    public void routingFollowsTheOrderAndCaseRulesAsWritten() {
        // The cases pin the rules. A leading scheme or a bare domain reaches the URL screen, but a
        // URL later in the text does not. The phone screen takes 'tel:' and 'Tel ', while
        // upper-case 'TEL:' falls to plain text.
        Object[][] cases = {
                {"https://example.com/a", QR_Url_Activity.class},
                {"example.com", QR_Url_Activity.class},
                {"see https://example.com", QR_Text_Display.class},
                {"BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nTEL;TYPE=cell:tel:111\nEND:VCARD", QR_Contact.class},
                {"tel:+15550100", QR_Dial_Phonenumber.class},
                {"Tel 555 0100", QR_Dial_Phonenumber.class},
                {"TEL:5550100", QR_Text_Display.class},
                {"hello", QR_Text_Display.class},
        };
        QR_MainActivity main = main();
        // One screen serves every case: handleResult is called directly, without the camera, and
        // next() pops the intent that each call starts.
        for (Object[] c : cases) {
            main.handleResult(new Result((String) c[0], null, null, BarcodeFormat.QR_CODE));
            Intent routed = next(main);
            // The case text is the assertion message, so a failure names its input.
            assertEquals((String) c[0], ((Class<?>) c[1]).getName(), routed.getComponent().getClassName());
            assertEquals(c[0], routed.getStringExtra("qr"));
        }
    }

    @Test
    public void torchDrawerAndDrawerItemWork() {
        QR_MainActivity main = main();
        // The camera's parameters show the flash mode the toggle really set, not just its icon.
        Camera camera = ReflectionHelpers.getField(main.scannerView, "camera");
        // Each click flips the torch and its icon and plays the switch sound; a second click turns
        // it off.
        main.flashIcon.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertEquals(R.drawable.qr_icon_torch, shadowOf(main.flashIcon.getDrawable()).getCreatedFromResId());
        assertTrue(main.switchPlayer.isPlaying());
        main.flashIcon.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertEquals(R.drawable.qr_icon_torch_off, shadowOf(main.flashIcon.getDrawable()).getCreatedFromResId());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        View menu = null;
        // The navigation toggle is found as an ImageButton child of the toolbar; if there are
        // several, the loop keeps the last.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) menu = toolbar.getChildAt(i);
        }
        // The toggle opens a closed drawer and closes an open one; settle lets each slide finish
        // before the check.
        menu.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(START));
        menu.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(START));

        // With the drawer open again, picking scan history closes it, opens the history list and
        // finishes the main screen.
        menu.performClick();
        settle(drawer);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.scanhis, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(START));
        assertEquals(QR_Scanner_Display.class, AppHost.follow(main).getClass());
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerItemsReachTheirTargets() {
        // Items that leave the screen, paired by index with the class each must start.
        int[] leaving = {R.id.qrgen, R.id.genhis, R.id.gallery_icon};
        Class<?>[] targets = {QR_New_QR_Generator.class, QR_Display.class, QR_Gallery_operation.class};
        for (int i = 0; i < leaving.length; i++) {
            // A new screen for each item, since each of these finishes the one it is picked on.
            QR_MainActivity main = main();
            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(leaving[i], 0);
            // Idling runs anything the item posted before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(targets[i].getName(), next(main).getComponent().getClassName());
            assertTrue(main.isFinishing());
        }
        QR_MainActivity main = main();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The rate target is built from the package name, and the share text must end with the
        // same link after ' : '.
        String store = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        nav.getMenu().performIdentifierAction(R.id.rateus, 0);
        assertEquals(store, next(main).getDataString());
        nav.getMenu().performIdentifierAction(R.id.moreapps, 0);
        assertEquals("https://play.google.com/store/apps/developer?id=QRTools&hl=en", next(main).getDataString());
        nav.getMenu().performIdentifierAction(R.id.shareapp, 0);
        Intent share = next(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" : " + store));
        // Rate, more apps and share start outside intents but leave the main screen running.
        assertFalse(main.isFinishing());

        // With no active network, more apps starts nothing and only shows a toast.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        nav.getMenu().performIdentifierAction(R.id.moreapps, 0);
        assertNull(next(main));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannerStopsWhilePausedAndRestartsOnResumeAfterShareAppAndFromTheScanButton() throws Exception {
        // The controller is kept so the test can drive pause and resume itself.
        ActivityController<QR_MainActivity> c = start();
        QR_MainActivity main = c.get();
        c.pause();
        // Pausing releases the camera and resuming opens it again, as the null and then non-null
        // field show.
        assertNull(ReflectionHelpers.getField(main.scannerView, "camera"));
        c.resume();
        assertNotNull(ReflectionHelpers.getField(main.scannerView, "camera"));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.shareapp, 0);
        // Picking share stops the scanner at once, before any pause.
        next(main);
        assertNull(ReflectionHelpers.getField(main.scannerView, "camera"));
        // A pause and resume restarts scanning, so the first frame is routed.
        c.pause().resume();
        show(main, "first");
        assertEquals("first", next(main).getStringExtra("qr"));

        // After the first result, the scan button lets a second frame be routed too.
        main.scanButton.performClick();
        show(main, "second");
        assertEquals("second", next(main).getStringExtra("qr"));
    }

    @Test
    public void backKeyClosesTheDrawerFirstAndExitDialogFinishes() {
        QR_MainActivity main = main();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(START);
        settle(drawer);
        // With the drawer open, back only closes it and no exit dialog appears.
        back(main);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(START));
        assertNull(dialogWith("Exit?"));

        // With the drawer closed, back both shows a toast and opens the exit dialog.
        back(main);
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // The negative button leaves the screen running; a later back shows the dialog again and
        // the positive button finishes.
        press((AlertDialog) dialogWith("Exit?"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        back(main);
        press((AlertDialog) dialogWith("Exit?"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    /** The back key as the window hands it on: down, then up. */
    private static void back(QR_MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void firstRunAsksForPermissionsOnceAndRestartsOnTheAnswer() {
        QR_MainActivity main = main();
        // The request dialog is found by its full text, so any change to the wording breaks this
        // lookup.
        String ask = "To give better service you need to grant access to this permissions "
                + "CAMERA, WRITE CONTACT, WRITE EXTERNAL, SMS, LOCATION, READ CONTACT";
        AlertDialog dialog = (AlertDialog) dialogWith(ask);
        answerPermissions(main, 1); // the start-up request's system dialog comes first, as on a device
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The positive button requests permissions under code 124, seen both as the shadow's last
        // request and as the system request intent it starts.
        assertEquals(124, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(main).getAction());
        // An answer to 124, even with nothing granted, starts the main screen again and finishes
        // this one.
        answerPermissions(main, 124);
        assertEquals(QR_MainActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Dismissed so dialogWith cannot find it again; the next screen then shows no such dialog,
        // so the request is asked only once.
        dialog.dismiss();
        main();
        assertNull(dialogWith(ask));
    }

    @Test
    public void updateCheckRunsOncePerDayAndFindsNoUpdate() {
        QR_MainActivity first = main();
        // Idling runs the update check before the stored date is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(first.updateManager);
        // The check stores today's date as dd-MMM-yyyy under 'date' in the 'Update' preferences.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()),
                first.getSharedPreferences("Update", 0).getString("date", null));
        // No update found means no toast.
        assertNull(ShadowToast.getLatestToast());
        // A second screen on the same day finds that date and creates no update manager.
        assertNull(main().updateManager);
    }
}

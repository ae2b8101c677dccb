/*
 * Static helpers that drive the app inside Robolectric the way a device would. They start the
 * launcher activity resolved from the manifest, follow each started intent to the next activity,
 * pump the main looper while asynchronous replies post back, and read what a screen shows as text.
 * Tests and the start command share them, so a change here affects both. Results that arrive as
 * posted messages are only seen after await or advance has run the looper.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity.QR_SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

/** The host's part of a launch under Robolectric, shared by the start command and the tests. */
public final class AppHost {
    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, letting background replies (the config server) post back, until done or 10 s. */
    public static boolean await(BooleanSupplier done) {
        // This is wall-clock time, not the looper clock. idle() runs only tasks already posted,
        // and replies are produced elsewhere, so the loop sleeps 20 ms between passes to let them
        // arrive.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after each idle, so a reply posted during the pass is seen at once. A false
            // result means the condition never held within 10 s.
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up, which is reported as not done.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Moves the looper's clock forward and runs everything due in that span, without real waiting.
     */
    public static void advance(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Starts the launcher activity the way the launcher does. */
    public static ActivityController<QR_SplashActivity> startLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        // Asks the package manager which activity the manifest marks as launcher for this package.
        // resolveActivity gives null when nothing matches, so a manifest without such an entry
        // throws here.
        String launcher = app().getPackageManager().resolveActivity(main, 0).activityInfo.name;
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(QR_SplashActivity.class, main.setClassName(app(), launcher)).setup();
    }

    /** Starts the activity that the given one (or the application) asked for last, as Android would. */
    public static Activity follow(Activity from) {
        // With null, the intent the Application itself started is taken. Each call removes that
        // intent from the shadow's queue, so a second call sees the next one or null.
        Intent next = from == null ? shadowOf(app()).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void startServer() {
        try {
            ConfigServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("config server did not start", e);
        }
    }

    /** The texts shown in a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Views that are not VISIBLE, and all their children, are skipped, so INVISIBLE and GONE
        // views both count as hidden.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty text views are left out, so indexes into the result count only non-empty texts, in
        // depth-first order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The rows a list shows, laid out as the screen would. */
    public static List<View> rows(ListView list) {
        // populateItems makes the adapter's rows real children of the list before they are read;
        // without it the child count can be zero.
        shadowOf(list).populateItems();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** A horizontal finger swipe over a view. */
    public static void swipe(View area, float fromX, float toX) {
        // Down, move and up come 30 ms apart at the same height 60. For example, 60 to 250 moves
        // 190 pixels in 60 ms, enough for a GestureDetector to report a fling.
        long t = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 60, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 60, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 60, 0));
    }

    /**
     * The class name followed by every visible text of the window; this is the line printed for
     * each screen.
     */
    public static String describe(Activity a) {
        return a.getClass().getSimpleName() + " " + texts(a.getWindow().getDecorView());
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * One external storage, as on a device: Robolectric puts getExternalStorageDirectory() (external-cache) apart
     * from the public directories (external-files), so FileProvider's external-path roots would not contain Pictures.
     * Call it in @Before of a test that shares or crops through the app's FileProvider.
     */
    public static void oneExternalStorage() {
        // The root becomes the parent of the public Pictures directory, so Pictures lies inside
        // it.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        try { // FileProvider keeps the roots of an earlier test's storage in a static cache
            // The field is private, so it is reached by name through reflection. After clear(),
            // the next provider lookup builds its roots against the directory set above.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing field becomes an unchecked error and fails the test's setup, rather than
            // leaving old roots in place.
            throw new IllegalStateException(e);
        }
    }
}

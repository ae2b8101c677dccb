/*
 * Keeps ad state shared across screens in static fields, plus small helpers that the ad screens
 * call. customAds and the flags hold one value for the whole process and are read and written from
 * other classes directly. The overlay helpers work in pairs: showInterstitialLoading with
 * hideInterstitialLoading, and startNativeLoading with stopNativeLoading. Each pair shares one
 * static field holding the current dialog or view.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.BaseAdView;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.util.ArrayList;

/**
 * Gate and helpers around the ads: whether a screen may load ads, the custom-ads list and opening
 * its links, pausing the banner views with their screen, the config dialogs and the loading
 * overlays.
 */
public class AdGate {

    /**
     * Custom ads from the custom-ads server, in list order. MyAppControl.loadCustomApps appends to
     * it; AdManager picks random entries from it.
     */
    public static ArrayList<CustomApp> customAds = new ArrayList<>();

    /** Set by the splash once it has moved on from the app-open ad. */
    public static boolean blocked = false;
    /**
     * MyAppControl.startAdFlow opens its own start screen only while startEnabled is set and
     * nothing is pending; by default the splash screen does that job.
     */
    public static boolean startEnabled = false;
    public static boolean startPending = false;

    /**
     * The single interstitial overlay, null when none is up.
     */
    private static Dialog interstitialLoading;
    /**
     * The view last shown by startNativeLoading, kept so that stopNativeLoading can hide it
     * without being given the activity.
     */
    private static View nativeLoadingView;

    public interface DialogCallback {
        void onDialogReady(AlertDialog dialog);
    }

    /** Ads come over the network, so a screen loads its ads only while a network is connected. */
    public static boolean isAdAllowed(Context context) {
        return NetworkChecker.isNetworkAvailable(context);
    }

    /**
     * Opens a custom ad's link. With a package name the link opens in that app; when that app is
     * not installed, or none is given, in whatever handles the link.
     */
    public static void openAd(Context context, String packageName, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            if (packageName != null && !packageName.isEmpty()) {
                try {
                    // new Intent(intent) makes a copy, so setPackage leaves the intent used for
                    // the fallback without a package.
                    context.startActivity(new Intent(intent).setPackage(packageName));
                    return;
                } catch (ActivityNotFoundException e) {
                    // That app is not installed: the link opens in the default handler below.
                }
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app at all handles the link, the failure is logged and nothing opens.
            ErrorReporter.report(context, "openAd", e.getMessage());
        }
    }

    /** Pauses the banner views shown on this activity. */
    public static void pause(Activity activity) {
        for (BaseAdView banner : bannersOf(activity)) {
            banner.pause();
        }
    }

    /** Resumes the banner views shown on this activity. */
    public static void resume(Activity activity) {
        for (BaseAdView banner : bannersOf(activity)) {
            banner.resume();
        }
    }

    private static ArrayList<BaseAdView> bannersOf(Activity activity) {
        ArrayList<BaseAdView> banners = new ArrayList<>();
        for (BaseAdView banner : new BaseAdView[]{AdManager.mAdmobView, AdManager.mAdmanagerView}) {
            // Only banners whose context is this exact activity are included, so pausing one
            // screen leaves the banners of another screen running.
            if (banner != null && banner.getContext() == activity) {
                banners.add(banner);
            }
        }
        return banners;
    }

    /**
     * Shows a dialog with the given layout over the activity and hands it to the callback once it
     * is on screen, so the callback can look up the layout's views.
     */
    public static void showDialog(Activity activity, int layoutId, DialogCallback callback) {
        // With setCancelable(false), back presses and outside taps do not close the dialog, so the
        // callback's own code must dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(layoutId)
                .setCancelable(false)
                .create();
        dialog.show();
        callback.onDialogReady(dialog);
    }

    /** Covers the screen with a spinner while an interstitial is about to show. */
    public static void showInterstitialLoading(Activity activity) {
        // Hiding first means a second call replaces the overlay instead of stacking a new dialog
        // and losing the reference to the old one.
        hideInterstitialLoading();
        interstitialLoading = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
        interstitialLoading.setContentView(new ProgressBar(activity));
        interstitialLoading.setCancelable(false);
        interstitialLoading.show();
    }

    public static void hideInterstitialLoading() {
        if (interstitialLoading != null) {
            if (interstitialLoading.isShowing()) {
                interstitialLoading.dismiss();
            }
            // Cleared even when the dialog was no longer showing, so a later hide does nothing.
            interstitialLoading = null;
        }
    }

    /** Shows the activity's ad-loading text while a native ad is being put on screen. */
    public static void startNativeLoading(Activity activity) {
        // findViewById gives null when the layout has no such view; then nothing is shown and
        // stopNativeLoading has nothing to hide.
        nativeLoadingView = activity.findViewById(R.id.adloding_text);
        if (nativeLoadingView != null) {
            nativeLoadingView.setVisibility(View.VISIBLE);
        }
    }

    public static void stopNativeLoading() {
        if (nativeLoadingView != null) {
            nativeLoadingView.setVisibility(View.GONE);
            nativeLoadingView = null;
        }
    }
}

/*
 * Starts the app's ad and configuration setup when the process starts, then decides which screen
 * opens first. onCreate initializes the ad SDKs and calls initialize, which reads the base URL
 * from the native library and sends a check request. If the stored "checkupdate" value is out of
 * date, fetchAppData downloads the full config into AdConfig; otherwise the saved app-open id and
 * custom-ad settings are reused. Both paths end in continueAdFlow, which opens the first-run
 * privacy dialog or QR_MainActivity, and a failed request shows a retry dialog. The static fields
 * (currentActivity, appOpenManager, apiService, retryCount) are shared by the lifecycle callbacks,
 * the network callbacks and the app-open ad manager.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity.QR_MainActivity;

import java.io.IOException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdGate;
import com.google.android.gms.ads.LoadAdError;
import unnamed.AdManager;
import com.google.android.gms.ads.AdRequest;
import unnamed.AdSettings;
import com.google.android.gms.ads.AdError;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.CustomApp;
import unnamed.ErrorReporter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.appopen.AppOpenAd;
import okhttp3.ResponseBody;

/**
 * One object handles three kinds of event: the Application lifecycle, the per-activity callbacks,
 * and process foreground events through DefaultLifecycleObserver. Static methods reach this object
 * through instance.
 */
public class MyAppControl extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set in onCreate before anything else runs. Every static method here uses it as its Context,
     * so none of them can run before the Application is created.
     */
    public static MyAppControl instance;

    /**
     * Cleared by checkForUpdate. Later foreground events in this process then skip the config
     * request.
     */
    public static boolean shouldFetchData = true;
    /**
     * Overwritten with stringFromJNI() each time a fresh apiService is built.
     */
    public static String baseUrl;
    /**
     * apiService is built from the main client and handles both the check request and the full
     * config request. customApiService is built only when IsCustomAdShow is 1, from AdConfig's
     * custom base URL, and loadCustomApps uses it.
     */
    public static ApiService apiService, customApiService;
    /**
     * Read by the retry dialog, which returns early when it is true.
     */
    public static boolean retryPending = false;

    /**
     * Counts presses of the retry dialog's OK button. It goes back to 0 on the second press.
     */
    public static int retryCount = 0;
    /**
     * Set to true by startAdFlow and by the retry dialog on its second press.
     */
    public static boolean adsInitialized = false;
    static {
        // Runs when the class is loaded, so stringFromJNI can be called from onCreate onward.
        System.loadLibrary("FreeQRScannerBarcodeScanner");
    }
    /**
     * Implemented in the native library loaded above. Its result is stored as baseUrl before each
     * main API client is created.
     */
    public static native String stringFromJNI();

    /**
     * Instance field. Nothing in this class reads or writes it; app-open ads are held by
     * AppOpenAdManager.ad.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * The activity that dialogs and app-open ads use. The activity callbacks below keep it
     * updated, and showLoadFailDialog and showStartScreen build their windows on it.
     */
    public static Activity currentActivity;
    /**
     * Stays null until a config reply creates a manager. While it is null, onStart fetches config
     * instead of showing an ad, and showAdIfAvailable completes at once.
     */
    public static AppOpenAdManager appOpenManager = null;
    /**
     * Called once the app-open ad flow ends: the ad was dismissed, failed to show, or was not
     * ready.
     */
    public interface OnShowAdCompleteListener { void onAdComplete(); }

    @Override
    public void onCreate() {
        // super.onCreate must run first; the rest is wrapped in a try, so a failure only logs and
        // the app still starts.
        super.onCreate();
        try {
            Log.e("#00creeee", "muappp");
            instance = this;
            AdConfig.init();
            // The builder gets no detect calls, so this sets a VM policy with no checks enabled.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // Registered before any activity exists, so currentActivity is tracked from the first
            // screen on.
            registerActivityLifecycleCallbacks(this);
            try {
                // Initialize the Audience Network SDK
                AudienceNetworkAds.initialize(this);

                // The initialization-complete callback is left empty, so nothing here waits for
                // the SDK before loading ads.
                MobileAds.initialize(instance, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Foreground events reach onStart below. The first ON_START arrives when the first
            // activity starts, which is after this method returns.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(MyAppControl.this);
            // Runs the first check request. It clears shouldFetchData synchronously, so the first
            // onStart finds it false and does not send a second request.
            initialize();
        } catch (Exception e) {
            Log.e("#0expp", e.getMessage());
            e.printStackTrace();
        }

    }

     @Override
     public void onActivityCreated(Activity activity, Bundle bundle) {
         Log.e("#00creeee1111", "1111");
     }
     @Override
     public void onActivityDestroyed(Activity activity) {
         Log.e("#00desss", "destr");
         try {
             Log.e("#00desss", "" + activity);
             // A destroyed activity is let go. The stop and destroy of a left screen come after the
             // next screen has started, so they leave currentActivity on that next screen.
             if (currentActivity == activity) currentActivity = null;
             // AdGate is paused for the destroyed activity just as it is in onActivityPaused.
             AdGate.pause(activity);
         } catch (Exception e) {
             ErrorReporter.report(instance, "onActivityDestroyed", e.getMessage());
             Log.e("#00exx44", e.getMessage());
             e.printStackTrace();
         }
     }

     @Override
     public void onActivityPaused(Activity activity) {
        try {

            Log.e("#00pauu", "" + activity);
            // Paused and resumed activities both become currentActivity, so the value follows the
            // screen that most recently changed state.
            currentActivity = activity;
            AdGate.pause(activity);
        } catch (Exception e) {
            Log.e("#00exx22", e.getMessage());
            ErrorReporter.report(instance, "onActivityPaused", e.getMessage());
            e.printStackTrace();
        }
    }

     @Override
     public void onActivityResumed(Activity activity) {
        try {
            Log.e("#00resuu", "" + activity);
            // AdGate is resumed with the same activity that dialogs will now use.
            currentActivity = activity;
            AdGate.resume(activity);

        } catch (Exception e) {
            try {
                ErrorReporter.report(instance, "No Response 35.", e.getMessage());
                e.printStackTrace();
            } catch (Exception e2) {
                ErrorReporter.report(instance, "onActivityResumed", e2.getMessage());
                Log.e("#00exx11", e2.getMessage());
                e2.printStackTrace();
            }
        }

    }
     @Override
     public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

     }
    @Override
    public void onActivityStarted(Activity activity) {
        // While an app-open ad is showing, a newly started activity does not replace
        // currentActivity. Dialogs and the next ad then stay on the app's own screen.
        try {
            if (appOpenManager != null) {
                // This guard applies only when a manager exists. Without one, the else branch
                // always records the activity.
                if (!AdSettings.isAdShowing) {
                    currentActivity = activity;
                }
            } else {
                currentActivity = activity;
            }
        } catch (Exception e) {
            Log.e("#00cssss", "ssss");
            ErrorReporter.report(instance, "onActivityStarted", e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Logs only; currentActivity is not cleared on stop.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        Log.e("#00sopp", "stop");

    }
    /**
     * Called when the app comes to the foreground. The app-open ad is shown only after a config
     * reply has created appOpenManager.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        try {
            DefaultLifecycleObserver.super.onStart(owner);
            // showAd reloads instead of showing when no fresh ad is held; see showAdWithListener.
            if (appOpenManager != null) {
                appOpenManager.showAd(currentActivity);
            } else if (isNetworkConnected() && shouldFetchData) {
                baseUrl = stringFromJNI();
                Log.e("#BASE_URL_recall", stringFromJNI());

                apiService = ApiClient.getClient().create(ApiService.class);
                checkForUpdate();

            }
        } catch (Exception e) {
            Log.e("#00swe", "wwww");
            ErrorReporter.report(instance, "onStart", e.getMessage());
            e.printStackTrace();

        }
    }
    /**
     * Lets a screen show an app-open ad and continue in the listener. The manager path calls the
     * listener after the ad ends, or at once if no ad is ready.
     */
    public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        try {
            Log.e("#00shppppp", "ashowww");
            // Returns without calling the listener while another ad is on screen, so a caller that
            // waits on the listener does not proceed in that case.
            if (AdSettings.isAdShowing) {
                return;
            }
            // The ad is shown on the caller's activity, so that activity also becomes the one for
            // later dialogs.
            currentActivity = activity;
            if (appOpenManager != null) {
                appOpenManager.showAdWithListener(activity, onShowAdCompleteListener);
            } else {
                // No manager exists yet, so there is no ad, and the caller continues immediately.
                onShowAdCompleteListener.onAdComplete();
            }
        } catch (Exception e) {
            ErrorReporter.report(instance, "showAdIfAvailable", e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Downloads the list of custom ad entries and turns each one into a CustomApp. It then
     * preloads the custom interstitial, native and small native formats from that list. It needs
     * customApiService, which the config handlers create before calling loadCustomAds.
     */
    public static void loadCustomApps() {

        try {
            // The request is asynchronous; onResponse and onFailure run later on Retrofit's
            // callback thread.
            customApiService.getCustomList(AdConfig.getCustomPhpFile(), "Custom_List").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // string() reads the whole body. Malformed JSON is handled by the
                        // JSONException branch below and a read error by the IOException branch;
                        // both show the failure dialog.
                        JSONObject json = new JSONObject(response.body().string());

                        // A reply without a "CustomApps" array throws JSONException here, so no
                        // entries are added and no preloads run.
                        JSONArray array = json.getJSONArray("CustomApps");

                        //traversing through all the object
                        for (int i = 0; i < array.length(); i++) {

                            //getting the app object from the json array
                            JSONObject customapplist = array.getJSONObject(i);

                            // optString returns "" for a missing key, so an entry with missing
                            // fields is still added, with empty strings.
                            String logoUrl = customapplist.optString("logoUrl");
                            String name = customapplist.optString("btn_name");
                            String link = customapplist.optString("link");
                            String title = customapplist.optString("title");
                            String description = customapplist.optString("description");
                            String bannerUrl = customapplist.optString("bannerUrl");
                            String QurekaBrowser = customapplist.optString("Qureka_browser");
                            // Entries are appended to AdGate.customAds, and the list is not
                            // cleared first.
                            AdGate.customAds.add(new CustomApp(logoUrl, name, link, title,description, bannerUrl, QurekaBrowser));
                            // Priority 2 is Log.VERBOSE.
                            Log.println(2, "#logourl  " + i, logoUrl);
                            Log.println(2, "#name  " + i, name);
                            Log.println(2, "#link  " + i, link);
                            Log.println(2, "#title  " + i, title);
                            Log.println(2, "#description  " + i, description);
                            Log.println(2, "#bannerUrl  " + i, bannerUrl);
                            Log.println(2, "#Qureka_browser  " + i, QurekaBrowser);
                        }

                        // The preloads run only after every entry has been added, so they see the
                        // complete list.
                        AdManager.preloadCustomInterstitial(instance);
                        AdManager.preloadCustomNative(instance);
                        AdManager.preloadCustomSmallNative(instance);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ErrorReporter.report(instance, "No Response 40.", e.getMessage());
                        Log.println(Log.ASSERT, "#catch_execption", "" + e);
                        onLoadFailed();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ErrorReporter.report(instance, "No Response 41.", e.getMessage());
                        Log.println(Log.ASSERT, "catchexecption1", "" + e);
                        onLoadFailed();
                    }
                }

                // A network failure shows the same retry dialog as a parse failure.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    onLoadFailed();
                    ErrorReporter.report(instance, "No Response fail.", call.toString());
                }
            });
        } catch (Exception e) {
            ErrorReporter.report(instance, "GET_CUSTOMDATA_FROM_API", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Sends the check request only if a network is connected and no check has started in this
     * process yet. Otherwise it does nothing, and onStart may try again later.
     */
    public static void initialize() {
        if (isNetworkConnected() && shouldFetchData) {
            baseUrl = stringFromJNI();
            Log.e("#BASE_URL", stringFromJNI());
            apiService = ApiClient.getClient().create(ApiService.class);

            checkForUpdate();
        }
    }

    /**
     * Downloads the full config and writes it into AdConfig, key by key. It then starts the
     * custom-ads request when enabled, initializes OneSignal, creates a new AppOpenAdManager, and
     * continues to startAdFlow. refetchAppData calls it when checkForUpdate finds the stored
     * config out of date, and the retry dialog calls it on the first OK press.
     */
    public static void fetchAppData() {
        try {
            // This request uses the same script name as the check request; only the second
            // argument differs.
            apiService.getAppData("com.dalnetra.game.FreeQRScannerBarcodeScanner.php", "FreeQRScannerBarcodeScanner").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Stays null if the body cannot be read or has no "AppDataSet" object. The
                    // toast is the only notice in that case.
                    JSONObject jastatus = null;

                    try {
                        // Convert response to JSON
                        final JSONObject json = new JSONObject(response.body().string());
                        // Extract the app data object
                        JSONObject category = json.getJSONObject("AppDataSet");
                        jastatus = category;

                    } catch (Exception e) {
                        Toast.makeText(instance, "No Response 1..", Toast.LENGTH_LONG).show();
                    }
                    // Each group of keys has its own try, so a bad or missing value in one group
                    // does not stop the groups after it from being stored.
                    try {
                        // get status from json
                        if (jastatus.optString("admob_AdStatus").equals("1")) {
                            AdConfig.putString("AdmobInterstitial", jastatus.optString("AdmobInterstitial"));
                            AdConfig.putString("AdmobInterstitial2", jastatus.optString("AdmobInterstitial2"));
                            AdConfig.putString("AdmobNative", jastatus.optString("AdmobNative"));
                            AdConfig.putString("AdmobNative2", jastatus.optString("AdmobNative2"));
                            AdConfig.putString("AdmobBanner", jastatus.optString("AdmobBanner"));
                            AdConfig.putString("AdmobBanner2", jastatus.optString("AdmobBanner2"));
                            Log.println(Log.ASSERT, "banner ads rele", jastatus.optString("AdmobBanner") + "  " + jastatus.optString("AdmobBanner2"));

                            AdConfig.putString("AdmobRewardedVideo", jastatus.optString("AdmobRewardedVideo"));
                            AdConfig.putString("AdmobRewardedVideo2", jastatus.optString("AdmobRewardedVideo2"));

                        }
                        // The Ad Manager ids follow the same rule, keyed by admanager_AdStatus.
                        if (jastatus.optString("admanager_AdStatus").equals("1")) {
                            AdConfig.putString("AdmanagerInterstitial", jastatus.optString("AdmanagerInterstitial"));
                            AdConfig.putString("AdmanagerInterstitial2", jastatus.optString("AdmanagerInterstitial2"));
                            AdConfig.putString("AdmanagerNative", jastatus.optString("AdmanagerNative"));
                            AdConfig.putString("AdmanagerNative2", jastatus.optString("AdmanagerNative2"));
                            AdConfig.putString("AdmanagerBanner", jastatus.optString("AdmanagerBanner"));
                            AdConfig.putString("AdmanagerBanner2", jastatus.optString("AdmanagerBanner2"));
                            AdConfig.putString("AdmanagerRewardedVideo", jastatus.optString("AdmanagerRewardedVideo"));
                            AdConfig.putString("AdmanagerRewardedVideo2", jastatus.optString("AdmanagerRewardedVideo2"));
                        }
                        // The Audience Network ids are stored only when fb_AdStatus is "1".
                        if (jastatus.optString("fb_AdStatus").equals("1")) {
                            AdConfig.putString("fbBanner", jastatus.optString("fbBanner"));
                            AdConfig.putString("fbInterstitial", jastatus.optString("fbInterstitial"));
                            AdConfig.putString("fbnative", jastatus.optString("fbnative"));
                            AdConfig.putString("fbreward", jastatus.optString("fbreward"));
                        }

                    } catch (Exception e) {
                        ErrorReporter.report(instance, "No Response 7.", e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        // The stored "checkupdate" value is what checkForUpdate later compares the
                        // server's value against to decide whether to refetch.
                        AdConfig.putString("privacy", jastatus.optString("Privacy"));
                        AdConfig.putString("terms_of_usea_greement", jastatus.optString("terms_of_usea_greement"));
                        AdConfig.putString("checkupdate", jastatus.optString("checkupdate"));
                    } catch (Exception e) {
                        ErrorReporter.report(instance, "No Response 13.", e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        // A missing key gives "" and Integer.valueOf("") throws
                        // NumberFormatException. The catch reports it and the stored value is not
                        // changed.
                        AdConfig.putInt("IsAdShow", Integer.valueOf(jastatus.optString("IsAdShow")));

                    } catch (Exception e) {
                        ErrorReporter.report(instance, "No Response 2.", e.getMessage());
                        e.printStackTrace();
                    }
                    // The sequence strings are stored exactly as received; their format is read
                    // elsewhere.
                    try {
                        AdConfig.putString("Native_sequence", jastatus.optString("Native_sequence"));
                        AdConfig.putString("Banner_sequence", jastatus.optString("Banner_sequence"));
                        AdConfig.putString("Interstitial_sequence", jastatus.optString("Interstitial_sequence"));
                        AdConfig.putString("Rewarded_sequence", jastatus.optString("Rewarded_sequence"));

                    } catch (Exception e) {
                        ErrorReporter.report(instance, "No Response 3.", e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        // The app-open id is written twice: into AdConfig, and into the
                        // "IDDetails" prefs under "appopenid", which loadAd reads.
                        AdConfig.putString("AdmobAppOpen", jastatus.optString("AdmobAppOpen"));
                        try {

                            // apply() is asynchronous, but it updates the in-memory prefs right
                            // away. The loadAd call started by the next line therefore already
                            // reads the new id.
                            SharedPreferences.Editor AppOpenApp = instance.getSharedPreferences("IDDetails", MODE_PRIVATE).edit();
                            AppOpenApp.putString("appopenid", jastatus.optString("AdmobAppOpen"));
                            AppOpenApp.apply();
                            // A new manager replaces any earlier one and starts loading an ad at
                            // once. From then on onStart shows ads instead of fetching.
                            appOpenManager = new AppOpenAdManager(instance, jastatus.optString("AdmobAppOpen"));
                        } catch (Exception e) {
                            Toast.makeText(instance, "No Response 5_appopen..." , Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        ErrorReporter.report(instance, "No Response 5.", e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        // The native ad colors are stored as raw strings.
                        AdConfig.putString("NativeButtonColor", jastatus.optString("NativeButtonColor"));
                        AdConfig.putString("NativeButtonTextColor", jastatus.optString("NativeButtonTextColor"));
                        AdConfig.putString("NativeBGColor", jastatus.optString("NativeBGColor"));
                        AdConfig.putString("NativeBGTextColor", jastatus.optString("NativeBGTextColor"));

                    } catch (Exception e) {
                        ErrorReporter.report(instance, "No Response 8.", e.getMessage());
                        e.printStackTrace();
                    }
                    try {

                        // All three values share one try. If AdCount fails to parse,
                        // InterstitialLoader and InterstitialSecond are not stored either.
                        AdConfig.putInt("AdCount", Integer.valueOf(jastatus.optString("AdCount")));
                        AdConfig.putInt("InterstitialLoader", Integer.valueOf(jastatus.optString("InterstitialLoader")));
                        AdConfig.putInt("InterstitialSecond", Integer.valueOf(jastatus.optString("InterstitialSecond")));

                    } catch (Exception e) {
                        ErrorReporter.report(instance, "No Response 9.", e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        // The flag is stored before it is tested. If it is not a number, the link
                        // and script keys below are not stored and no custom request is made.
                        AdConfig.putInt("IsCustomAdShow", Integer.valueOf(jastatus.optString("IsCustomAdShow")));
                        AdConfig.putString("Customlink", jastatus.optString("Customlink"));
                        AdConfig.putString("Customphpfile", jastatus.optString("Customphpfile"));

                        // For example, IsCustomAdShow "1" builds customApiService and starts
                        // loadCustomApps. "0" or "" does neither.
                        if (Integer.valueOf(jastatus.optString("IsCustomAdShow")) == 1) {
                            customApiService = ApiClient.getCustomClient(AdConfig.getCustomBaseUrl()).create(ApiService.class);
                            loadCustomAds();
                        }
                    } catch (Exception e) {
                        ErrorReporter.report(instance, "No Response 10.", e.getMessage());
                        e.printStackTrace();
                    }
                    // OneSignal is initialized on every full fetch, using the id that was just
                    // stored.
                    try {
                        AdConfig.putString("EmailID", jastatus.optString("EmailID"));
                        AdConfig.putString("publication", jastatus.optString("Publication"));
                        AdConfig.putString("Onesignal_ID", jastatus.optString("Onesignal_ID"));

                        OneSignal.initWithContext(instance);
                        OneSignal.setAppId(AdConfig.getOneSignalId());
                    } catch (Exception e) {
                        ErrorReporter.report(instance, "No Response 11.", e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        // Stored in its own try, so a failure here still reaches continueAdFlow.
                        AdConfig.putString("category_ID", jastatus.optString("category_ID"));
                    } catch (Exception e) {
                        ErrorReporter.report(instance, "No Response 12.", e.getMessage());
                        e.printStackTrace();
                    }

                    // Runs after all the groups, whether or not they succeeded, so the start
                    // screen still opens when some keys were bad.
                    continueAdFlow(instance);
                }

                // A network failure shows the retry dialog; continueAdFlow is not called on this
                // path.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    onLoadFailed();
                    Log.e("#catch_onFailure11", call.toString());
                    ErrorReporter.report(instance, "GET_DATA_FROM_API", call.toString());

                }
            });
        } catch (Exception e) {
            ErrorReporter.report(instance, "No Response 30.", e.getMessage());
            e.printStackTrace();
        }
    }


    // ✅ Check whether the stored configuration is still current
    public static void checkForUpdate() {
        // Sends a light request with the "_check" key and compares the returned "checkupdate" with
        // the stored one. A mismatch triggers the full fetch. A match reuses the saved app-open id
        // and custom-ad keys, then continues the start flow.
        Log.println(Log.ASSERT, "2GET_DATA_FROM", "GET_DATA_FROM_API_Check");
        shouldFetchData = false; // Prevent repeated calls
        try {
            apiService.getAppData("com.dalnetra.game.FreeQRScannerBarcodeScanner.php", "FreeQRScannerBarcodeScanner_check").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Any error reading the body or the "GetResponse1" object returns early, so
                    // jastatus is never null past that point.
                    JSONObject jastatus = null;
                    try {
                        // Convert response to JSON
                        JSONObject json = new JSONObject(response.body().string());
                        // Extract the check response object
                        JSONObject category = json.getJSONObject("GetResponse1");
                        jastatus = category;

                    } catch (Exception e) {
                        ErrorReporter.report(instance, "responce Check", e.getMessage());
                        e.printStackTrace();
                        // An empty, failed or unreadable reply is a failed request.
                        onLoadFailed();
                        return;
                    }
                    // If no value has been stored yet, or the server changed it, they differ and
                    // the full config is fetched. For example, stored "3" and received "4" leads
                    // to refetchAppData.
                    if (!jastatus.optString("checkupdate").equals(AdConfig.getCheckUpdate())) {
                        // The client is rebuilt from a fresh native base URL before the full
                        // request.
                        baseUrl = stringFromJNI();
                        apiService = ApiClient.getClient().create(ApiService.class);
                        refetchAppData();
                    } else {
                        try {
                            Log.e("#11apicall_", String.valueOf(jastatus));
                            // On a match the app-open id comes from prefs. AdConfig's id is used
                            // only if "appopenid" was never saved.
                            SharedPreferences appOpenTime = instance.getSharedPreferences("IDDetails", MODE_PRIVATE);
                            String  savedAppOpenId = appOpenTime.getString("appopenid", AdConfig.getAppOpenId());
                            appOpenManager = new AppOpenAdManager(instance, savedAppOpenId);
                        } catch (Exception e) {
                            ErrorReporter.report(instance, "App open error Ads", e.getMessage());
                            e.printStackTrace();
                        }
                        try {
                            // Only the custom link and script keys are refreshed. The rest of the
                            // stored config is left as it was.
                            AdConfig.putString("Customlink", jastatus.optString("Customlink"));
                            AdConfig.putString("Customphpfile", jastatus.optString("Customphpfile"));

                            // IsCustomAdShow is read from this check reply, not from storage. A
                            // missing value throws, so custom ads are skipped for this run.
                            if (Integer.valueOf(jastatus.optString("IsCustomAdShow")) == 1) {
                                customApiService = ApiClient.getCustomClient(AdConfig.getCustomBaseUrl()).create(ApiService.class);
                                loadCustomAds();
                            }
                        } catch (Exception e) {
                            ErrorReporter.report(instance, "Castome Ads", e.getMessage());
                            e.printStackTrace();
                        }
                        // Reached on a match even when the two blocks above failed.
                        continueAdFlow(instance);
                    }
                }


                // ✅ Error Handling
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure shows the retry dialog; shouldFetchData stays false.
                    onLoadFailed();
                    Log.e("#catch_onFailure", call.toString());
                    ErrorReporter.report(instance, "onFailure", call.toString());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // ✅ Proceed with Ad Flow
    public static void startAdFlow(Context context) {
        // Marks ads as initialized. It opens the start screen only when AdGate allows a start and
        // none is already pending.
        Log.e("#00load", "" + context);
        adsInitialized = true;
        try {
            // For example, startEnabled true and startPending false opens the start screen. If
            // either fails, nothing happens here, and AdGate is left to start the app.
            if (AdGate.startEnabled == true && AdGate.startPending == false) {
                showStartScreen();
            }
        } catch (Exception e) {
            // If reading the AdGate flags throws, the start screen is opened anyway, so the app
            // does not stay on the launch screen.
            showStartScreen();
            ErrorReporter.report(instance, "LoadAll_Advertise", e.getMessage());
        }

    }

    // ✅ Fetch the full app data again
    public static void refetchAppData() {
        // Goes through fetchAppData directly, with whatever apiService is current.
        fetchAppData();
    }

    // ✅ Load Custom Ads (If Needed)
    public static void loadCustomAds() {
        // The caller must build customApiService first.
        loadCustomApps();
    }

    // ✅ Handle Successful Flow
    public static void continueAdFlow(Context context) {
        // The shared exit point of both successful config paths.
        startAdFlow(context);

    }

    // ✅ Handle API Failure
    public static void onLoadFailed() {
        // Every failed request ends here and shows the retry dialog on currentActivity.
        showLoadFailDialog();


    }

    /**
     * Returns true as soon as any network reports CONNECTED. If there is no ConnectivityManager or
     * no network, it returns false.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            // The list covers every network type the system reports, not only the active one.
            NetworkInfo[] ni = cm.getAllNetworkInfo();
            if (ni != null) {
                for (int n = 0; n < ni.length; n++)
                    if (ni[n].getState() == NetworkInfo.State.CONNECTED)
                        return true;
            }
        }
        return false;
    }



    // ✅ Show Fail Dialog
    public static void showLoadFailDialog() {
        // Shows the retry dialog. Each OK press counts a retry and rebuilds the API client from a
        // fresh native base URL.
        Log.e("#00cssddddd", "dsasasa");
        // The dialog is built on currentActivity, so it appears on whichever screen last resumed,
        // paused or started.
        AdGate.showDialog(currentActivity, R.layout.dilog_loadfail, new AdGate.DialogCallback() {
            @Override
            public void onDialogReady(AlertDialog dialog) {
                // The OK view is looked up only after the dialog is ready, because it comes from
                // the dialog's inflated layout.
                TextView btok = dialog.findViewById(R.id.btappOk);
                btok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The returned value, which is the count before the increment, is ignored;
                        // getRetryCount below reads the new count.
                        incrementRetryCount();
                        baseUrl = stringFromJNI();
                        apiService = ApiClient.getClient().create(ApiService.class);

                        // Starting from 0, the first press makes 1 and refetches. The second press
                        // makes 2, resets the count and does not refetch.
                        if (getRetryCount() == 2) {
                            Log.e("#inner", String.valueOf(getRetryCount()));
                            // Reset before anything else, so the next failure starts a fresh pair
                            // of presses.
                            setRetryCount(0); // ✅ Reset retry count
                            adsInitialized = true;

                            // ✅ Prevent multiple retries
                            if (isRetryPending()) return;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 5000);

                        } else {
                            // Only the full config request is retried here, not the check request.
                            refetchAppData();
                        }


                    }
                });

            }
        });

    }

    /**
     * Returns the same object that onCreate stored.
     */
    public static MyAppControl getInstance() { return instance; }

    // ✅ Getters and Setters for Retry Mechanism
    public static Activity setCurrentActivity(Activity currentActivity) { return MyAppControl.currentActivity = currentActivity; }
    /**
     * The retry count is static and shared by every showing of the retry dialog.
     */
    public static int getRetryCount() { return retryCount; }
    public static int setRetryCount(int retryCount) {return MyAppControl.retryCount = retryCount;}
    /**
     * Post-increment: for example, it returns 0 and leaves retryCount at 1.
     */
    public static int incrementRetryCount() { return MyAppControl.retryCount++; }
    /**
     * Read by the retry dialog before it posts its delayed task.
     */
    public static boolean isRetryPending() { return retryPending; }


    /**
     * Holds at most one app-open ad at a time and tracks when it loaded. It reloads after each
     * show or failed show.
     */
    public static class AppOpenAdManager {
        /**
         * Cleared after each show or failed show, so the same ad object is shown at most once.
         */
        public AppOpenAd ad = null;
        /**
         * Prevents a second load from starting while one is in flight.
         */
        public boolean isLoadingAd = false;
        public String appOpenId;
        /**
         * Time in milliseconds when the current ad finished loading. 0 until the first ad loads.
         */
        public long loadTime = 0;

        /**
         * Starts a load right away, so an ad may be ready by the next foreground event.
         */
        public AppOpenAdManager(MyAppControl myApplication, String appOpenId) {
            try {
                Log.e("#00cappcon", "addddd");
                this.appOpenId = appOpenId;

                loadAd(myApplication);
            } catch (Exception e) {
                ErrorReporter.report(instance, "No Response 36.", e.getMessage());
                e.printStackTrace();
            }

        }

        /**
         * For example, an ad loaded 5 hours ago gives false, so showAdWithListener loads a new one
         * instead of showing it.
         */
        public final boolean isAdAvailable() {
            // Held ads count only within 4 hours of loading.
            return ad != null && wasLoadedWithin(4);
        }

        /**
         * Starts one load unless one is already running or a fresh ad is held. The id comes from
         * the "IDDetails" prefs, and the constructor's id is the fallback.
         */
        public final void loadAd(Context context) {
            try {
                // Stops duplicate loads when showAdWithListener and the constructor both call
                // this.
                if (isLoadingAd || isAdAvailable()) {
                    return;
                }
                SharedPreferences appOpen = context.getSharedPreferences("IDDetails", MODE_PRIVATE);
                // An id saved by fetchAppData takes precedence over the one passed to the
                // constructor.
                String appOpenId2 = appOpen.getString("appopenid", appOpenId);
                Log.e("#APpID", appOpenId2);
                // Set before the load starts. Each callback clears it, so a failed load does not
                // block the next attempt.
                isLoadingAd = true;
                AppOpenAd.load(context, appOpenId2, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                        Log.e("#00AppOpenAdManager", "onAdFailedToLoad2: " + loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The outer field is written through AppOpenAdManager.this, because the
                        // callback's parameter has the same name.
                        AppOpenAdManager.this.ad = ad;
                        isLoadingAd = false;
                        // Starts the 4-hour window used by isAdAvailable.
                        loadTime = (new Date()).getTime();
                        Log.e("#00AppOpenAdManager", "onAdLoaded1.");
                    }
                });
            } catch (Exception e) {
                ErrorReporter.report(context, "Appopen_loadAd", e.getMessage());
                e.printStackTrace();
            }
        }

        /**
         * Shows an ad if one is ready, with a listener that does nothing. onStart uses it because
         * nothing waits on the result.
         */
        public final void showAd(Activity activity) {
            Log.e("#00showwww", "showwww");
            // The foreground activity becomes currentActivity before the ad is shown on it.
            setCurrentActivity(activity);
            showAdWithListener(activity, new OnShowAdCompleteListener() {
                @Override
                public void onAdComplete() {
                }
            });
        }

        /**
         * Shows the held ad if it is fresh. In every path that does not return early, the listener
         * is called and the next load is started.
         */
        public final void showAdWithListener(
                Activity activity, @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
            // Returns without calling the listener when an ad is already on screen, so a second
            // request cannot stack another ad.
            if (AdSettings.isAdShowing) {
                Log.e("#00AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            if (!isAdAvailable()) {
                Log.e("#00AppOpenAdManager", "The app open ad is not ready yet.");
                // The caller continues at once, and a load is started for next time.
                onShowAdCompleteListener.onAdComplete();
                loadAd(activity);
                return;
            }
                Log.e("#00AppOpenAdManager", "Will show ad.");
                // The callback is set before show(), so that dismiss and failure events are
                // handled.
                ad.setFullScreenContentCallback(
                        new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dismiss and failure both drop the ad, clear the shared flag,
                                // notify the caller and start a new load, in that order.
                                ad = null;
                                AdSettings.isAdShowing = false;
                                Log.e("#00AppOpenAdManager", "onAdDismissedFullScreenContent.");
                                onShowAdCompleteListener.onAdComplete();
                                loadAd(activity);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                ad = null;
                                AdSettings.isAdShowing = false;
                                Log.e(
                                        "#00AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                                onShowAdCompleteListener.onAdComplete();
                                loadAd(activity);
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.e("#00AppOpenAdManager", "onAdShowedFullScreenContent.");
                            }
                        });
                // Set before show(), so onActivityStarted keeps currentActivity on the app's
                // screen while the ad opens.
                AdSettings.isAdShowing = true;
                ad.show(activity);
        }

        /**
         * Compares the milliseconds since loadTime with the limit. For example, 4 hours is 4 ×
         * 3,600,000 = 14,400,000 ms.
         */
        public final boolean wasLoadedWithin(long numHours) {
            // While loadTime is 0 this difference is the full epoch time, so the result is false.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }
    }
    /**
     * On the first run, shows a privacy dialog that can't be cancelled; the done button records
     * acceptance and opens QR_MainActivity. On later runs it opens QR_MainActivity directly.
     */
    public static void showStartScreen() {
        // The prefs are reloaded here, so AdConfig.prefs is set even if nothing set it earlier.
        AdConfig.prefs = instance.getSharedPreferences(AdConfig.prefsName, Context.MODE_PRIVATE);
        // The flag defaults to true, so the dialog shows until done writes false.
        if (AdConfig.prefs.getBoolean("my_first_time", true)) {
            // Built on the screen on top: a dialog needs an activity's window.
            final Dialog dialog = new Dialog(currentActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The background is set to a transparent ColorDrawable, so only the layout's own shape
            // is visible.
            dialog.setContentView(R.layout.privacy_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // With cancel turned off, back and outside touches are ignored, and done is the only
            // way to close the dialog.
            dialog.setCancelable(false);
            dialog.show();
            Button done = (Button) dialog.findViewById(R.id.done);
            final TextView link = (TextView) dialog.findViewById(R.id.link);
            final TextView term = (TextView) dialog.findViewById(R.id.term);
            // Opens the stored privacy URL in an outside app. If nothing can handle it, the error
            // is caught and ignored.
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent in = new Intent(Intent.ACTION_VIEW);
                        in.setData(Uri.parse(AdConfig.getPrivacyUrl()));
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The activity is started from the Application context, which is why
                        // FLAG_ACTIVITY_NEW_TASK is set.
                        instance.startActivity(in);
                    } catch (Exception e) {

                    }
                }
            });
            term.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent in = new Intent(Intent.ACTION_VIEW);
                        in.setData(Uri.parse(AdConfig.getTermsUrl()));
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        instance.startActivity(in);
                    } catch (Exception e) {

                    }
                }
            });
            // Writes the flag first, then dismisses the dialog, then starts the main screen.
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commit() writes synchronously, so the flag is saved before the main screen
                    // opens.
                    AdConfig.prefs.edit().putBoolean("my_first_time", false).commit();
                    dialog.dismiss();
                    // Started from the Application context, so it needs FLAG_ACTIVITY_NEW_TASK.
                    Intent m = new Intent(instance, QR_MainActivity.class);
                    m.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    instance.startActivity(m);

                }
            });

        } else {
            // The same launch as done's, for runs after the first.
            Intent ma = new Intent(instance, QR_MainActivity.class);
            ma.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            instance.startActivity(ma);
        }
    }
}

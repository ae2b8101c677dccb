/*
 * Loads and shows banner, native, interstitial and rewarded ads from sources coded "1" to "4" in
 * comma-separated per-format lists from AdConfig: the Facebook ads SDK, Google ads under an AdMob
 * id, Google ads under an Ad Manager id, and in-house entries of AdGate.customAds drawn with
 * Glide. Each load method dispatches on the head of its list. A Google source retries once with a
 * secondary id, and a final failure makes the matching advance method drop the head and load the
 * next entry. Loaders leave ads and flags in static fields that the show methods read, attaching
 * views to containers found by id in the caller's Activity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedInterstitialAd;
import com.facebook.ads.RewardedInterstitialAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.MyAppControl;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Every field and method is static, so one set of ads, flags, counters and platform lists is
 * shared by all callers and all Activities. A view reference kept here belongs to whichever
 * Activity last loaded or showed that format, and the next load or show of that format replaces
 * it.
 */
@SuppressLint("WrongConstant")
public class AdManager {

    //Facebook Ads

    public static AdView fbBannerView;
    /**
     * Facebook interstitial from the latest loadInterstitialFb. showInterstitial tries it first
     * and shows it only while isAdLoaded reports true; otherwise it falls through to the Google ad
     * and then to the custom dialog.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Latest Facebook rewarded interstitial request from loadRewardedFb. This class only loads it;
     * no method here shows it or reads its state.
     */
    public static RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Facebook native of the latest loadNativeFb, assigned before the request starts. The load
     * callback compares the delivered ad against this field, so a result from a request that a
     * newer call has replaced is not shown.
     */
    public static NativeAd nativeAd;
    /**
     * Container and inflated layout of the Facebook native, both set again by each
     * populateFbNativeAd call.
     */
    public static NativeAdLayout fbNativeContainer;
    public static LinearLayout fbNativeLayout;

    /**
     * Log tags returned by the get*LogTag methods and used by the Facebook listeners for each
     * format.
     */
    public static String rewardedLogTag = "#rew_fb";
    public static String interstitialLogTag = "#4interstial_fb";
    public static String nativeLogTag = "#5native_fb";

    /**
     * Set true by loadBannerFb on load and cleared on its error. showBanner consumes it: it resets
     * the flag and moves fbBannerView into bannerNativeContainer, so a loaded banner is attached
     * once per load.
     */
    public static boolean bannerVisibility = false;
    /**
     * AdMob counterpart of bannerVisibility: set by loadBannerAdmob on load, cleared on failure
     * and again by showBanner once mAdmobView is attached to bannerContainer.
     */
    public static boolean admobBannerVisibility = false;
    /**
     * Ad Manager counterpart of bannerVisibility, set and cleared by loadBannerAdManager and
     * consumed by showBanner for mAdmanagerView.
     */
    public static boolean adManagerBannerVisibility = false;
    /**
     * When showBanner finds it true it clears it and draws an in-house banner. Each of the three
     * network branches in showBanner also clears it, so it only takes effect when no network
     * banner was flagged in the same call.
     */
    public static boolean bannerAdView_native_Visibility = false;
    /**
     * True from the moment a Google interstitial goes full screen until it is dismissed, written
     * through setInterstitialShowing by both Google interstitial loaders.
     */
    public static boolean interstitialShowing = false;
    /**
     * Set by loadInterstitial when the interstitial code is "4". showInterstitial falls back to
     * showCustomInterstitial only while it is true, and no method in this class sets it back to
     * false.
     */
    public static boolean useCustomInterstitial = false;
    /**
     * Read by showNativeAd to decide on drawing an in-house native. The Facebook and Google
     * branches of showNativeAd clear it when they render a network ad.
     */
    public static boolean customNativePending = false;
    /**
     * Written through setNativeAdLoaded by the Facebook native load callback: true for the current
     * ad, false for a stale one.
     */
    public static boolean isNativeAdLoaded = false;

    /**
     * Completion target for the interstitial flow now running. showInterstitial and
     * showCustomInterstitial overwrite it on each call, and the Facebook and Google dismissal
     * callbacks invoke whatever is stored here at dismissal time.
     */
    public static AdCallback callback;

    //Admob ads
    public static com.google.android.gms.ads.AdView mAdmobView;

    //AdManager ads
    public static AdManagerAdView mAdmanagerView;

    /**
     * The in-house banner view last inflated by loadCustomBanner; the next call replaces it.
     */
    public static View customBCView;

    //Admob Ad Interstitial
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAdManager;
    /**
     * One load callback shared by whichever Google interstitial loader ran last. The secondary-id
     * retry and the reload after dismissal both pass this field, so they run under the counter
     * logic of the loader that assigned it.
     */
    public static InterstitialAdLoadCallback interstitialAdManagerListener;

    //Admob Ad Reward
    public static RewardedAd rewardedAdAdManager;

    /**
     * Latest Google native from either loadNativeAdmob or loadNativeAdManager. Both loaders
     * destroy the previous value before replacing it, and showNativeAd renders whatever is stored
     * here.
     */
    public static com.google.android.gms.ads.nativead.NativeAd nativeAdManager;

    /**
     * Per-source failure counters. The matching load dispatcher resets them to 0, so each platform
     * starts fresh; the failure callbacks use the values 0, 1 and 3 to pick between a secondary-id
     * retry and moving to the next platform.
     */
    public static int nativeAdmob_fail_cnt = 0;
    public static int nativeAdManager_fail_cnt = 0;
    public static int bannerAdmob_fail_cnt = 0;
    public static int bannerAdManager_fail_cnt = 0;
    /**
     * Counts showInterstitial calls while ads are enabled; it is checked against
     * AdConfig.getInterstitialInterval() to space out interstitials.
     */
    public static int interstitial_cnt = 0;
    public static int rewardAdmob_fail_cnt = 0;
    public static int rewardAdManager_fail_cnt = 0;
    public static int interstitialAdmob_fail_cnt = 0;
    public static int interstitialAdManager_fail_cnt = 0;

    /**
     * Code of the source to load next for each format, copied from the head of the matching list
     * by loadPlatformLists and the advance methods. It keeps its old value when a list runs empty.
     */
    public static String nextNativePlatform = null;
    public static String nextBannerPlatform = null;
    public static String nextInterstitialPlatform = null;
    public static String nextRewardPlatform = null;

    //Random ads integration
    public static int custome_native_index = 0;
    /**
     * Random indexes into AdGate.customAds picked by preloadCustomNative; custome_native_index is
     * the entry loadCustomNativeAd draws next.
     */
    public static int custome_native_index2 = 0;

    /**
     * Indexes picked by preloadCustomSmallNative; custome_bannerNative_index is the entry
     * loadCustomBanner draws next.
     */
    public static int custome_bannerNative_index = 0;
    public static int custome_bannerNative_index2 = 0;

    /**
     * Indexes picked by preloadCustomInterstitial; custome_interstitial_index is the entry
     * showCustomInterstitial shows and opens.
     */
    public static int custome_interstitial_index = 0;
    public static int custome_interstitial_index2 = 0;

    /**
     * Remaining fallback order per format, as code strings. The head is the source now in use, an
     * advance method removes it on final failure, and loadPlatformLists refills the whole list
     * from AdConfig.
     */
    public static ArrayList<String> nativePlatforms = new ArrayList<>();
    public static ArrayList<String> bannerPlatforms = new ArrayList<>();
    public static ArrayList<String> interstitialPlatforms = new ArrayList<>();
    public static ArrayList<String> rewardPlatforms = new ArrayList<>();

    /**
     * Views looked up by id in the Activity passed in and cached here. Each load or show path
     * looks them up again before use, so these ids must exist in the layout of every Activity that
     * shows that format.
     */
    public static RelativeLayout bigNativeContainer;
    public static TextView loadingText;
    public static RelativeLayout bannerContainer;
    public static NativeAdLayout bannerNativeContainer;

    /**
     * Called once the current native source has failed for good. It drops the head, which is the
     * failed source, and loads from the new head; e.g. [2,3,4] becomes [3,4] and loadNativeAd runs
     * with "3". When the list empties it stops, and no native load starts again until
     * loadPlatformLists refills it.
     */
    public static void advanceNativePlatform(Activity activity){
        if (nativePlatforms.size() != 0) {
            nativePlatforms.remove(0);

            if (nativePlatforms.size() != 0) {

                Log.e("#5platform_next_native", nativePlatforms.get(0));
                nextNativePlatform = nativePlatforms.get(0);
                loadNativeAd(activity);
            }
        }
    }

    /**
     * Banner version of advanceNativePlatform; the size code is passed through so the next source
     * requests the same slot size, e.g. a "250" rectangle stays a rectangle.
     */
    public static void advanceBannerPlatform(Activity activity,String size){
        if (bannerPlatforms.size() != 0) {
            bannerPlatforms.remove(0);

            if (bannerPlatforms.size() != 0) {

                Log.println(Log.ASSERT,"#1platform_next_banner", bannerPlatforms.get(0));
                nextBannerPlatform = bannerPlatforms.get(0);
                loadBanner(activity,size);

            }
        }
    }
    /**
     * Interstitial version of advanceNativePlatform. It starts a new load but shows nothing;
     * showInterstitial decides when an ad appears.
     */
    public static void advanceInterstitialPlatform(Activity activity){
        if (interstitialPlatforms.size() != 0) {
            interstitialPlatforms.remove(0);

            if (interstitialPlatforms.size() != 0) {
                Log.e("#4platform_next_inters", "" + interstitialPlatforms.get(0));
                nextInterstitialPlatform = interstitialPlatforms.get(0);
                loadInterstitial(activity);
            }
        }
    }

    /**
     * Reward version of advanceNativePlatform. loadRewardedAd has no branch for "4", so a custom
     * entry that reaches the head starts no load.
     */
    public static void advanceRewardPlatform(Activity activity){
        if (rewardPlatforms.size() != 0) {
            rewardPlatforms.remove(0);

            if (rewardPlatforms.size() != 0) {
                Log.e( "#platform_next_reward","" + rewardPlatforms.get(0));
                nextRewardPlatform = rewardPlatforms.get(0);
                loadRewardedAd(activity);
            }
        }
    }
    //------------------------------------------------------------AdManager Banner--------------------------------------------------------------------------

    public static void loadBanner(Activity activity, String size) {
        // Dispatches on nextBannerPlatform: "1" Facebook, "2" AdMob with the primary banner id,
        // "3" Ad Manager with the primary id, "4" the in-house banner when custom ads are on,
        // otherwise relAd_banner is hidden. Null or any other code does nothing. Network banners
        // reach the screen later, through their load callbacks into showBanner. Exceptions, such
        // as a null size in the size comparisons, are logged and reported rather than thrown.
        try {
            Log.e("#1ban_load", nextBannerPlatform+"");

            if (AdConfig.getAdsEnabled() == 1) {
                // Both Google counters restart at 0 whenever a source is dispatched, including
                // after advanceBannerPlatform, so every new source gets its own
                // primary-then-secondary attempt.
                bannerAdmob_fail_cnt = 0;
                bannerAdManager_fail_cnt = 0;
                if (nextBannerPlatform != null) {
                    if (nextBannerPlatform.equals("1")) {
                        loadBannerFb(activity,size);
                    } else if (nextBannerPlatform.equals("2")) {
                        loadBannerAdmob(activity, AdConfig.getAdmobBannerId(),size);
                    } else if (nextBannerPlatform.equals("3")) {
                        loadBannerAdManager(activity, AdConfig.getBannerAdManagerId(),size);
                    } else if (nextBannerPlatform.equals("4")) {

                        Log.e("#1ban_4_plt", nextBannerPlatform+"");
                        if (AdConfig.getAdsEnabled() == 1 &&
                                AdConfig.getCustomAdsEnabled() == 1) {
                            // relAd_banner is made visible before the in-house view is inflated
                            // into it; GONE in the other branch keeps an empty slot from taking
                            // space.
                            bannerContainer = (RelativeLayout) activity.findViewById(R.id.relAd_banner);
                            bannerContainer.setVisibility(View.VISIBLE);
                            loadCustomBanner(activity,size);
                        } else {
                            bannerContainer = (RelativeLayout) activity.findViewById(R.id.relAd_banner);
                            bannerContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban",e.getMessage());
            ErrorReporter.report( activity, "BannerAd_Load",e.getMessage() );
            e.printStackTrace();
        }

    }

    /**
     * Attaches whichever loaded banner the visibility flags mark and clears each flag. The
     * Facebook banner goes into bannerNativeContainer and the Google banners into bannerContainer,
     * hiding the other container. If several flags are set, the branches run in order and the last
     * one leaves its container visible.
     */
    public static void showBanner(Activity activity,String size) {
        try {
            if (AdConfig.getAdsEnabled() == 1
            ) {


                bannerNativeContainer = (NativeAdLayout) activity.findViewById(R.id.native_banner_ad_container);
                bannerContainer = (RelativeLayout) activity.findViewById(R.id.relAd_banner);


                if (bannerVisibility) {
                    bannerVisibility = false;
                    bannerAdView_native_Visibility = false;
                    bannerNativeContainer.setVisibility(View.VISIBLE);
                    bannerContainer.setVisibility(View.GONE);
                    Log.e("#1banner_sh11","fb");
                    // A View can have only one parent, and addView throws IllegalStateException
                    // for a child that already has one, so the banner is detached from any
                    // container of an earlier call or Activity first.
                    try{
                    if (fbBannerView.getParent() != null) {
                        ((ViewGroup) fbBannerView.getParent()).removeView(fbBannerView);
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bannerNativeContainer.addView(fbBannerView);

                }
                if (admobBannerVisibility) {
                    admobBannerVisibility = false;
                    bannerAdView_native_Visibility = false;
                    bannerNativeContainer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);

                    // The same detach-before-add as the Facebook branch, for the AdMob view.
                    try{
                    if (mAdmobView.getParent() != null) {
                        ((ViewGroup) mAdmobView.getParent()).removeView(mAdmobView);
                    }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    bannerContainer.addView(mAdmobView);
                    Log.e("#1banner_show","admob-"+mAdmobView);
                }
                if (adManagerBannerVisibility) {
                    adManagerBannerVisibility = false;
                    bannerAdView_native_Visibility = false;
                    bannerNativeContainer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);

                    try{
                    if (mAdmanagerView.getParent() != null) {
                        ((ViewGroup) mAdmanagerView.getParent()).removeView(mAdmanagerView);
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    bannerContainer.addView(mAdmanagerView);
                    Log.e("#1banner_show","mAdmanagerView-mAdmanagerView");
                }
                // Reached only when the flag is still set after the network branches above, which
                // all clear it.
                if (bannerAdView_native_Visibility) {
                    Log.println(Log.ASSERT,"native ad load","native ad load"
                    );
                    bannerAdView_native_Visibility=false;
                    loadCustomBanner(activity,size);
                }

            }
        } catch (Exception e) {
            Log.e("#1catch_bann01",e.getMessage());
            ErrorReporter.report( activity, "BannerAd_Show",e.getMessage() );
            e.printStackTrace();
        }
    }


    //------------------------------------------------All ads custom------------------------------------------------------


    public static void preloadCustomInterstitial(Activity activity) {
        // Picks the entry the next showCustomInterstitial will use and warms Glide's cache with
        // its logo and banner, so the dialog can draw them sooner. With an empty AdGate.customAds,
        // Random.nextInt throws IllegalArgumentException before any index is assigned; the catch
        // logs and reports it, and the indexes keep their old values.
        try {
            if (AdConfig.getAdsEnabled() == 1
                        && AdConfig.getCustomAdsEnabled() == 1
            ) {
                Random r = new Random();
                // nextInt(n) returns 0 to n-1, so with 5 entries the index is 0 to 4 and always
                // valid for get().
                custome_interstitial_index = r.nextInt(AdGate.customAds.size());
                custome_interstitial_index2 = r.nextInt(AdGate.customAds.size());
                Glide.with(activity).load(AdGate.customAds.get(custome_interstitial_index).getLogoUrl()).preload();
                Glide.with(activity).load(AdGate.customAds.get(custome_interstitial_index).getBannerUrl()).preload();
            }
        } catch (Exception e) {
            Log.e("#catch_ad55",e.getMessage());
            Log.println(Log.ASSERT,"error1",""+e
            );
            ErrorReporter.report( activity, "CustomInterstitialAd_Load",e.getMessage() );
            e.printStackTrace();
        }
    }



    /**
     * Context overload of the same preload, for callers that hold a Context rather than an
     * Activity; the index rules and the error handling are identical.
     */
    public static void preloadCustomInterstitial(Context activity) {
        try {
            if (AdConfig.getAdsEnabled() == 1
                        && AdConfig.getCustomAdsEnabled() == 1
            ) {
                Random r = new Random();
                custome_interstitial_index = r.nextInt(AdGate.customAds.size());
                custome_interstitial_index2 = r.nextInt(AdGate.customAds.size());
                Glide.with(activity).load(AdGate.customAds.get(custome_interstitial_index).getLogoUrl()).preload();
                Glide.with(activity).load(AdGate.customAds.get(custome_interstitial_index).getBannerUrl()).preload();
            }
        } catch (Exception e) {
            Log.e("#catch_ad55",e.getMessage());
            Log.println(Log.ASSERT,"error111",""+e
            );
            ErrorReporter.report( activity, "CustomInterstitialAd_Load",e.getMessage() );
            e.printStackTrace();
        }
    }


    /**
     * Chooses the entry for the next loadCustomNativeAd and preloads its images.
     * loadCustomNativeAd calls this right after drawing, so each in-house native is a fresh random
     * pick, which may repeat the previous one.
     */
    public static void preloadCustomNative(Activity activity) {
        try {
            if (AdConfig.getAdsEnabled() == 1
                        && AdConfig.getCustomAdsEnabled() == 1
            ) {
                Random r = new Random();
                custome_native_index = r.nextInt(AdGate.customAds.size());
                custome_native_index2 = r.nextInt(AdGate.customAds.size());
                Glide.with(activity).load(AdGate.customAds.get(custome_native_index).getLogoUrl()).preload();
                Glide.with(activity).load(AdGate.customAds.get(custome_native_index).getBannerUrl()).preload();
            }
        } catch (Exception e) {
            Log.e("#catch_ad12",e.getMessage());
            ErrorReporter.report( activity, "CustomNativeAd_Load",e.getMessage() );
            e.printStackTrace();
        }
    }


    /**
     * Context overload of preloadCustomNative with the same behavior.
     */
    public static void preloadCustomNative(Context activity) {
        try {
            if (AdConfig.getAdsEnabled() == 1
                        && AdConfig.getCustomAdsEnabled() == 1
            ) {
                Random r = new Random();
                custome_native_index = r.nextInt(AdGate.customAds.size());
                custome_native_index2 = r.nextInt(AdGate.customAds.size());
                Glide.with(activity).load(AdGate.customAds.get(custome_native_index).getLogoUrl()).preload();
                Glide.with(activity).load(AdGate.customAds.get(custome_native_index).getBannerUrl()).preload();
            }
        } catch (Exception e) {
            Log.e("#catch_ad12",e.getMessage());
            ErrorReporter.report( activity, "CustomNativeAd_Load",e.getMessage() );
            e.printStackTrace();
        }
    }


    /**
     * Same preload for the in-house banner that loadCustomBanner draws; loadCustomBanner calls it
     * after each draw.
     */
    public static void preloadCustomSmallNative(Activity activity) {
        try {
            if (AdConfig.getAdsEnabled() == 1
                        && AdConfig.getCustomAdsEnabled() == 1
            ) {
                Random r = new Random();
                custome_bannerNative_index = r.nextInt(AdGate.customAds.size());
                custome_bannerNative_index2 = r.nextInt(AdGate.customAds.size());
                Glide.with(activity).load(AdGate.customAds.get(custome_bannerNative_index).getLogoUrl()).preload();
                Glide.with(activity).load(AdGate.customAds.get(custome_bannerNative_index).getBannerUrl()).preload();
            }
        } catch (Exception e) {
            Log.e("#catch_ad14",e.getMessage());
            Log.e("#custom_smllnat",e.getMessage());
            ErrorReporter.report( activity, "CustomSmallNativeAd_Load",e.getMessage() );
            e.printStackTrace();
        }
    }



    /**
     * Context overload of preloadCustomSmallNative with the same behavior.
     */
    public static void preloadCustomSmallNative(Context activity) {
        try {
            if (AdConfig.getAdsEnabled() == 1
                        && AdConfig.getCustomAdsEnabled() == 1
            ) {
                Random r = new Random();
                custome_bannerNative_index = r.nextInt(AdGate.customAds.size());
                custome_bannerNative_index2 = r.nextInt(AdGate.customAds.size());
                Glide.with(activity).load(AdGate.customAds.get(custome_bannerNative_index).getLogoUrl()).preload();
                Glide.with(activity).load(AdGate.customAds.get(custome_bannerNative_index).getBannerUrl()).preload();
            }
        } catch (Exception e) {
            Log.e("#catch_ad14",e.getMessage());
            Log.e("#custom_smllnat",e.getMessage());
            ErrorReporter.report( activity, "CustomSmallNativeAd_Load",e.getMessage() );
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-screen custom ad dialog using a random layout and the entry at
     * custome_interstitial_index. callback runs on each dismissing path, or at once when ads or
     * custom ads are disabled. An exception inside (an empty custom list, say) is reported and
     * callback runs, so the caller goes on.
     */
    @SuppressLint("ResourceType")
    public static void showCustomInterstitial(Activity activity, AdCallback callback) {
        try {
            new AdManager();
            // The dialog listeners call the parameter directly; the static copy is what the
            // network dismissal callbacks invoke if one of their ads is dismissed later.
            AdManager.callback = callback;
            if (AdConfig.getAdsEnabled() == 1
            ) {
                if (AdConfig.getCustomAdsEnabled() == 1
                      ) {
                    int layouts[] = new int[]{
                            R.layout.item_custom_interstitial,
                            R.layout.item_custom_interstitial_2,
                            R.layout.item_custom_interstitial_3,
                            R.layout.item_custom_interstitial_4,
                            R.layout.item_custom_interstitial_5,
                            R.layout.item_custom_interstitial_6,
                            R.layout.item_custom_interstitial_7,
                            R.layout.item_custom_interstitial_8,
                            R.layout.item_custom_interstitial_9,
                            R.layout.item_custom_interstitial_10,
                            R.layout.item_custom_interstitial_11};


                    //Get a random layout from array

                    Random random = new Random();
                    // nextInt(11) yields 0 to 10, one per entry of the 11-layout array; the bound
                    // must match the array length for every layout to be reachable without an
                    // out-of-range index.
                    int randomInteger = random.nextInt(11);

                    // A full-window, untitled dialog theme; the transparent window background lets
                    // the chosen layout draw its own backdrop.
                    final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
                    dialog.setContentView(layouts[randomInteger]);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Not cancelable, so back presses and outside touches do not dismiss it; the
                    // only exits are the close icon and the open targets below, each of which
                    // calls callback.
                    dialog.setCancelable(false);

                    dialog.show();

                    // Every layout in the array must contain the ids looked up below; a missing
                    // one throws a NullPointerException, which the catch reports before calling
                    // callback.
                    Button button = (Button) dialog.findViewById(R.id.button);

                    button.setText(AdGate.customAds.get(custome_interstitial_index).getActionText());
                    ImageView closebtn = (ImageView) dialog.findViewById(R.id.imgClose);
                    closebtn.setVisibility(View.VISIBLE);
                    // The close icon is the only path that picks the next entry through
                    // preloadCustomInterstitial; the open paths leave custome_interstitial_index
                    // unchanged.
                    dialog.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            callback.onComplete();
                            preloadCustomInterstitial(activity);

                        }
                    });
                    ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                            .load(AdGate.customAds.get(custome_interstitial_index).getBannerUrl()).centerCrop())
                            .thumbnail(Glide.with(activity).load(R.drawable.loader_ban))
                            .error(R.mipmap.ic_launcher))
                            .into((ImageView) dialog.findViewById(R.id.imgBanner));

                    ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                            .load(AdGate.customAds.get(custome_interstitial_index).getLogoUrl()).centerCrop())
                            .thumbnail(Glide.with(activity).load(R.drawable.sqr_loader))
                            .error(R.mipmap.ic_launcher))
                            .into((ImageView) dialog.findViewById(R.id.imgLogo));

                    Log.println(Log.ERROR,"#title "+custome_interstitial_index+"---", AdGate.customAds.get(custome_interstitial_index).getTitle());

                    String title = AdGate.customAds.get(custome_interstitial_index).getTitle();
                    String description = AdGate.customAds.get(custome_interstitial_index).getDescription();
                    TextView gameName = (TextView) dialog.findViewById(R.id.tvTitle);
                    // The title goes into both tvTitle and tvTitle1, so each layout variant can
                    // place it where it wants.
                    gameName.setText(title);
                    TextView gameNamemoreapps = (TextView) dialog.findViewById(R.id.tvTitle1);
                    gameNamemoreapps.setText(title);
                    TextView gameDescription = (TextView) dialog.findViewById(R.id.tvDescription);
                    gameDescription.setText(description);

                    // Each open target reads custome_interstitial_index at click time, not when
                    // the dialog was built; nothing in this dialog changes it before a click, so
                    // the shown entry is opened. callback runs before AdGate.openAd.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            callback.onComplete();
                            String link = AdGate.customAds.get(custome_interstitial_index).getLink();
                            AdGate.openAd(activity, AdGate.customAds.get(custome_interstitial_index).getPackageName(), link);
                        }
                    });
                    dialog.findViewById(R.id.googleplay).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            callback.onComplete();
                            String link = AdGate.customAds.get(custome_interstitial_index).getLink();
                            AdGate.openAd(activity, AdGate.customAds.get(custome_interstitial_index).getPackageName(), link);
                        }
                    });
                    dialog.findViewById(R.id.imgBanner).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            callback.onComplete();
                            String link = AdGate.customAds.get(custome_interstitial_index).getLink();
                            AdGate.openAd(activity, AdGate.customAds.get(custome_interstitial_index).getPackageName(), link);
                        }
                    });
                    dialog.findViewById(R.id.imgLogo).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            callback.onComplete();
                            String link = AdGate.customAds.get(custome_interstitial_index).getLink();
                            AdGate.openAd(activity, AdGate.customAds.get(custome_interstitial_index).getPackageName(), link);
                        }
                    });
                    RelativeLayout google_play = dialog.findViewById(R.id.googleplay);
                    ImageView iconDrawerMenu = (ImageView) dialog.findViewById(R.id.adtp_icon);
                    TextView etDrawerMenu = (TextView) dialog.findViewById(R.id.adtype_name);
                    final String actionAdType = AdGate.customAds.get(custome_interstitial_index).getActionText();
                    // Maps the entry's action text to the store row: "Play Now" shows a game icon,
                    // "Install" or "Open" a store icon, "Visit" a web icon, each with its label;
                    // any other text hides the row. The comparisons are exact and case-sensitive.
                    if (actionAdType.equals("Play Now")) {
                        google_play.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(R.drawable.icongame).into(iconDrawerMenu);
                        etDrawerMenu.setText("Play Game");

                    } else if (actionAdType.equals("Install") || actionAdType.equals("Open")) {
                        google_play.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(R.drawable.googleicn).into(iconDrawerMenu);
                        etDrawerMenu.setText("Google Play");
                    } else if (actionAdType.equals("Visit")) {
                        google_play.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(R.drawable.iconweb).into(iconDrawerMenu);
                        etDrawerMenu.setText("Visit");
                    } else {
                        google_play.setVisibility(View.GONE);
                        etDrawerMenu.setText("Open");
                    }
                    TextView tv_adv = dialog.findViewById(R.id.tvadv);
                } else {
                    callback.onComplete();
                }
            } else {
                callback.onComplete();
            }

        } catch (Exception e) {
            Log.e("#catch_ad66",e.getMessage());
            ErrorReporter.report( activity, "customInterstitialAd_Show_Intent",e.getMessage() );
            e.printStackTrace();
            callback.onComplete();

        }

    }

    /**
     * Draws one in-house native into relAd_bignative from the entry at custome_native_index,
     * replacing anything already there, then preloads the next pick. AdGate.startNativeLoading and
     * stopNativeLoading bracket the work, and the catch also calls stop, so an exception, such as
     * an empty custom list, does not leave the loading state on.
     */
    public static void loadCustomNativeAd(Activity activity) {
        // Looked up and hidden before the try and before the enabled checks, so this runs even
        // when ads are disabled.
        loadingText = ((TextView) activity.findViewById(R.id.adloding_text));
        loadingText.setVisibility(View.GONE);

        try {
            Log.println(Log.ASSERT,"castome ads load ","castome ads load");
            Log.e("#cusre_sss",""+activity);
            if (AdConfig.getAdsEnabled() == 1
                  && AdConfig.getCustomAdsEnabled() == 1
            ) {
                int layouts[] = new int[]{
                        R.layout.item_custom_native};


                //Get a random layout from array

                Random random = new Random();
                // With a single layout, nextInt(1) always returns 0; the bound must equal the
                // array length for every layout to be reachable.
                int randomInteger = random.nextInt(1);
                AdGate.startNativeLoading(activity);

                bigNativeContainer = (RelativeLayout) activity.findViewById(R.id.relAd_bignative);

                // Cleared first so repeated calls keep a single native view in the container.
                try{
                bigNativeContainer.removeAllViews();
                 } catch( Exception e){
                     e.printStackTrace(); }
                LayoutInflater factory = activity.getLayoutInflater();


                // Inflated with a null root, so the root's layout params from XML are not applied,
                // and addView below gives it the container's default params.
                View view = factory.inflate(layouts[randomInteger], null);
                LinearLayout native_bg;
                native_bg = (LinearLayout) view.findViewById(R.id.native_bg);
                native_bg.setBackgroundColor(Color.parseColor("#D6CFCF"));

                Button button = (Button) view.findViewById(R.id.button);
                button.setText(AdGate.customAds.get(custome_native_index).getActionText());

                ((RequestBuilder) Glide.with(activity)
                        .load(AdGate.customAds.get(custome_native_index).getBannerUrl())
                        .placeholder(R.drawable.loader_ban))
                        .into((ImageView) view.findViewById(R.id.imgBanner));

                ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                        .load(AdGate.customAds.get(custome_native_index).getLogoUrl()).centerCrop())
                        .thumbnail(Glide.with(activity).load(R.drawable.sqr_loader))
                        .error(R.mipmap.ic_launcher))
                        .into((ImageView) view.findViewById(R.id.imgLogo));

                TextView title = (TextView) view.findViewById(R.id.tvTitle);
                title.setText(AdGate.customAds.get(custome_native_index).getTitle());
                Log.println(Log.ERROR,"#title",AdGate.customAds.get(custome_native_index).getTitle());
                TextView desc = (TextView) view.findViewById(R.id.tvDescription);
                desc.setText(AdGate.customAds.get(custome_native_index).getDescription());


                // The clicks open the entry shown here; preloadCustomNative below picks the next one.
                int shownIndex = custome_native_index;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = AdGate.customAds.get(shownIndex).getLink();
                        AdGate.openAd(activity, AdGate.customAds.get(shownIndex).getPackageName(), url);
                    }
                });
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String link = AdGate.customAds.get(shownIndex).getLink();
                        AdGate.openAd(activity, AdGate.customAds.get(shownIndex).getPackageName(), link);
                    }
                });


                // Added only after every field is filled, so a failure above leaves nothing
                // half-drawn in the container.
                bigNativeContainer.addView(view);
                Log.e("#cusre_lative_Nat",""+bigNativeContainer);

                AdGate.stopNativeLoading();
                preloadCustomNative(activity);


            }
        } catch (Exception e) {
            Log.e("#cusre_natsho_fail",e.getMessage());
            AdGate.stopNativeLoading();
            ErrorReporter.report( activity, "customNativeAd",e.getMessage() );
            e.printStackTrace();
        }

    }

    /**
     * Renders a loaded Facebook native into native_ad_container: inflates native_ad_layout_fb,
     * adds the AdChoices view, fills the text fields, then registers the layout so the SDK tracks
     * impressions and clicks. Only the title and the call-to-action are passed as clickable; the
     * media and icon views are handed over separately for the SDK to fill.
     */
    public static void populateFbNativeAd(Activity activity, NativeAd nativeAd) {

        // Detaches the ad from views registered on an earlier call, since it is registered again
        // below with a freshly inflated layout.
        nativeAd.unregisterView();
        fbNativeContainer = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);

        // attachToRoot is false, so the container only supplies layout params; the view is added
        // explicitly after the old content is cleared.
        fbNativeLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_fb, fbNativeContainer, false);
        fbNativeContainer.removeAllViews();
        fbNativeContainer.addView(fbNativeLayout);

        // Found through the Activity after fbNativeLayout has been attached, so the id is
        // reachable whether it sits in that layout or in the Activity's own layout.
        ViewGroup adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, fbNativeContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = fbNativeLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = fbNativeLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = fbNativeLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = fbNativeLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = fbNativeLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = fbNativeLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = fbNativeLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call-to-action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registration comes last, after all text is set, so the views the SDK tracks already show
        // this ad's content.
        nativeAd.registerViewForInteraction(
                fbNativeLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    //--------------------------------------------loading and showing-----------------------------------------------------------------------

    public static void loadPlatformLists(Activity activity){
        // Rebuilds the four fallback lists from AdConfig and points each next*Platform at its
        // first entry, undoing the removals the advance methods made. Entries are split on commas
        // without trimming: "2,3" gives ["2","3"], while "2, 3" gives ["2"," 3"], and " 3" matches
        // no dispatcher code. An empty string gives one empty entry, which also matches nothing.
        // showInterstitial calls this on each shown round, so all lists restart there.
        nativePlatforms.clear();
        String[] languagesArray = AdConfig.getNativePlatforms().split(",");
        for(int j = 0; j < languagesArray.length; j++){

            nativePlatforms.add(languagesArray[j]);
        }
        bannerPlatforms.clear();
        String[] languagesArray1 = AdConfig.getBannerPlatforms().split(",");
        for(int j = 0; j < languagesArray1.length; j++){

            bannerPlatforms.add(languagesArray1[j]);
        }
        interstitialPlatforms.clear();
        String[] languagesArray2 = AdConfig.getInterstitialPlatforms().split(",");
        for(int j = 0; j < languagesArray2.length; j++){

            interstitialPlatforms.add(languagesArray2[j]);
        }
        rewardPlatforms.clear();
        String[] languagesArray3 = AdConfig.getRewardPlatforms().split(",");
        for(int j = 0; j < languagesArray3.length; j++){

            rewardPlatforms.add(languagesArray3[j]);
        }

        Log.e("#platform",nativePlatforms+"-"+bannerPlatforms+"-"+interstitialPlatforms+"-"+rewardPlatforms);

        // A value made only of commas, such as ",", splits into zero entries; that list stays
        // empty and its next*Platform keeps its previous value.
        if (nativePlatforms.size() != 0) {
            nextNativePlatform = nativePlatforms.get(0);
            Log.e("#platformnext_native1", "" + nextNativePlatform);
        }
        if (bannerPlatforms.size() != 0) {
            nextBannerPlatform = bannerPlatforms.get(0);
            Log.e("#platformnext_banner", "" + nextBannerPlatform);
        }
        if (interstitialPlatforms.size() != 0) {
            nextInterstitialPlatform = interstitialPlatforms.get(0);
            Log.e("#platformnext_inte", "" + nextInterstitialPlatform);
        }
        if (rewardPlatforms.size() != 0) {
            nextRewardPlatform = rewardPlatforms.get(0);
            Log.e("#platformnext_reward", "" + nextRewardPlatform);
        }

    }

    /**
     * Puts the ready native on screen. A loaded Facebook native goes into native_ad_container and
     * relAd_bignative is hidden; a Google native in nativeAdManager is inflated from ad_unified
     * into relAd_bignative; a pending in-house native is drawn last. The branches do not exclude
     * one another, so when both network ads exist the Google branch runs after the Facebook one
     * and shows relAd_bignative again.
     */
    public static void showNativeAd(Activity activity) {
        try {

            if (AdConfig.getAdsEnabled() == 1
            ) {
                bigNativeContainer = (RelativeLayout) activity.findViewById(R.id.relAd_bignative);
                // Add ad view to your view hierarchy.
                fbNativeContainer = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);

                loadingText = (TextView) activity.findViewById(R.id.adloding_text);
                loadingText.setVisibility(View.GONE);
                loadingText = (TextView) activity.findViewById(R.id.adloding_text);
                loadingText.setVisibility(View.GONE);

                // isAdLoaded is required so a request that is still pending or has failed is not
                // populated.
                if (nativeAd != null && nativeAd.isAdLoaded()) {

                    if (nativeAd != null) {
                        Log.e("#5native_FBshow", "-" + nativeAd);
                        fbNativeContainer.setVisibility(View.VISIBLE);
                        bigNativeContainer.setVisibility(View.GONE);
                        customNativePending = false;
                        populateFbNativeAd(activity,nativeAd);
                    }
                }
                // nativeAdManager stays set after display, so every later call re-renders the same
                // Google native until a loader replaces it.
                if (nativeAdManager != null) {
                    Log.println(Log.ASSERT,"native call 11","native call 11"
                    );
                    Log.e("#5native_Admshow", "-" + nativeAdManager);
                    bigNativeContainer.setVisibility(View.VISIBLE);
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.ad_unified, null);
                    // Populated before the container is cleared; populateAdManagerNativeView
                    // catches its own exceptions, so the view is added even if some assets could
                    // not be bound.
                    populateAdManagerNativeView(activity, nativeAdManager, adView);
                    try{
                    bigNativeContainer.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    customNativePending = false;
                    bigNativeContainer.addView(adView);

                }


                // Checked after the network branches, which clear the flag, so an in-house native
                // is drawn only when neither network ad was rendered in this call.
                if (customNativePending) {
                    Log.println(Log.ASSERT,"catomecall","catome call"
                    );
                    if (AdConfig.getAdsEnabled() == 1
                            && AdConfig.getCustomAdsEnabled() == 1
                    ) {
                        bigNativeContainer.setVisibility(View.VISIBLE);
                        loadCustomNativeAd(activity);
                    } else {
                        bigNativeContainer.setVisibility(View.GONE);
                    }
                }


            }
        } catch (Exception e) {
            Log.e("#5catch_ad11",e.getMessage());
            ErrorReporter.report( activity, "NativeAd_Show",e.getMessage() );
            e.printStackTrace();

        }

    }
    /**
     * Binds the asset views of ad_unified to the NativeAdView, fills each asset the ad provides
     * and hides the ones it lacks, then hands the ad to the view with setNativeAd. Missing
     * optional assets become INVISIBLE, keeping the layout's shape, except the icon, which becomes
     * GONE. Exceptions, such as an id missing from the layout, are reported and the method returns
     * normally.
     */
    public static void populateAdManagerNativeView(Activity activity, com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        try {
        // Set the media view.
        adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Each optional asset may be null in a Google native; the check keeps a stale value from
        // an earlier ad out of a reused view by hiding it.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }


        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon alone is set to GONE, so its space collapses when the ad has none.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Hands the populated view over to the ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Video callbacks are attached only when the ad has video content; the end callback defers
        // to the default behavior.
        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {

            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    } catch (Exception e) {
        e.printStackTrace();
        ErrorReporter.report( activity, "RefPopulate_Unified_NativeAdView",e.getMessage() );
    }

    }


    /**
     * Dispatches a native request on nextNativePlatform: "1" Facebook, "2" AdMob primary id, "3"
     * Ad Manager primary id, "4" an in-house native drawn at once, or relAd_bignative hidden when
     * custom ads are off. Network results reach the screen through their load callbacks into
     * showNativeAd.
     */
    public static void loadNativeAd(Activity activity) {
        try {
            Log.println(Log.ASSERT,"native ads"," native ads "+nextNativePlatform);
            // Reset before the enabled check, so any source dispatched here, the first one or one
            // reached by advanceNativePlatform, starts with its primary id.
            nativeAdmob_fail_cnt = 0;
            nativeAdManager_fail_cnt = 0;
            if (AdConfig.getAdsEnabled() == 1
            ) {
                Log.e("#5native_platform_1", nextNativePlatform);

                if (nextNativePlatform != null) {
                    if (nextNativePlatform.equals("1")) {
                        Log.e("#5nativeAdmob_cnt_1",nativeAdmob_fail_cnt+"");
                        loadNativeFb(activity);
                    } else if (nextNativePlatform.equals("2")) {
                        loadNativeAdmob(activity, AdConfig.getNativeAdmobId());
                    } else if (nextNativePlatform.equals("3")) {
                        loadNativeAdManager(activity, AdConfig.getNativeAdManagerId());
                    } else if (nextNativePlatform.equals("4")) {
                        if (AdConfig.getAdsEnabled() == 1 &&
                                AdConfig.getCustomAdsEnabled() == 1) {
                            bigNativeContainer = (RelativeLayout) activity.findViewById(R.id.relAd_bignative);
                            bigNativeContainer.setVisibility(View.VISIBLE);
                            loadCustomNativeAd(activity);
                        } else {
                            bigNativeContainer = (RelativeLayout) activity.findViewById(R.id.relAd_bignative);
                            bigNativeContainer.setVisibility(View.GONE);
                        }
                    }
                }

            }
        } catch (Exception e) {
            Log.e("#catch_ad10",e.getMessage());
            ErrorReporter.report( activity, "NativeAd_Load",e.getMessage() );
            e.printStackTrace();

        }

    }

    /**
     * Starts a Facebook native request and stores it in nativeAd at once, replacing any earlier
     * request. On load it records the state and calls showNativeAd; on error it moves to the next
     * native source without a retry.
     */
    public static void loadNativeFb(Activity activity) {
        nativeAd = new NativeAd(activity, AdConfig.getNativeFbId());

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(getNativeLogTag(), "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(getNativeLogTag(), "Native ad failed to load: " + adError.getErrorMessage());
                advanceNativePlatform(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.e(getNativeLogTag(), "Native ad is loaded and ready to be displayed!");
                // A newer loadNativeFb call may have replaced the field before this callback
                // arrives; only the still-current ad is shown, and a stale one marks the state as
                // not loaded.
                if (nativeAd == null || nativeAd != ad) {
                    setNativeAdLoaded(false);
                    return;
                }
                setNativeAdLoaded(true);
                showNativeAd(activity);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.e(getNativeLogTag(), "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(getNativeLogTag(), "Native ad impression logged!");
            }
        };


        // load the ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build());
    }

    public static String getNativeLogTag() {
        return nativeLogTag;
    }

    /**
     * Assigns and returns the new value, so a caller can use the result inline.
     */
    public static boolean setNativeAdLoaded(boolean nativeAdLoaded) {
        return isNativeAdLoaded = nativeAdLoaded;
    }

    public static String getInterstitialLogTag() {
        return interstitialLogTag;
    }

    /**
     * Same assign-and-return form as setNativeAdLoaded, for interstitialShowing.
     */
    public static boolean setInterstitialShowing(boolean showing) {
        return interstitialShowing = showing;
    }

    /**
     * Starts a Facebook interstitial request into interstitialAd. Loading only stores it;
     * showInterstitial decides when to show it. Dismissal completes the static callback, and a
     * load error moves to the next interstitial source, with no secondary id.
     */
    public static void loadInterstitialFb(Activity activity) {
        interstitialAd = new InterstitialAd(activity, AdConfig.getInterstitialFbId());

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(getInterstitialLogTag(), "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(getInterstitialLogTag(), "Interstitial ad dismissed.");
                // callback was stored by the showInterstitial call that showed this ad, so the
                // caller resumes when the user closes it.
                callback.onComplete();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(getInterstitialLogTag(), "Interstitial ad failed to load: " + adError.getErrorMessage());
                advanceInterstitialPlatform(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.e(getInterstitialLogTag(), "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.e(getInterstitialLogTag(), "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.e(getInterstitialLogTag(), "Interstitial ad impression logged!");
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    public static String getRewardedLogTag() {
        return rewardedLogTag;
    }


    /**
     * Starts a Facebook rewarded interstitial into rewardedInterstitialAd. Only a load error does
     * more than log: it moves to the next reward source at once.
     */
    public static void loadRewardedFb(Activity activity) {

        rewardedInterstitialAd = new RewardedInterstitialAd(activity, AdConfig.getRewardFbId());

            RewardedInterstitialAdListener rewardedInterstitialAdLoadListener = new RewardedInterstitialAdListener() {

                @Override
                public void onRewardedInterstitialCompleted() {
                }

                @Override
                public void onRewardedInterstitialClosed() {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Rewarded video ad impression has been logged.
                    Log.e(getRewardedLogTag(), "Rewarded video ad impression logged!");
                }

                @Override
                public void onError(Ad ad, AdError error) {
                    // Rewarded video ad failed to load.
                    Log.e(
                            getRewardedLogTag(), "Rewarded video ad failed to load: " + error.getErrorMessage());
                    advanceRewardPlatform(activity);

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Rewarded video ad is loaded and ready to be displayed!
                    Log.e(getRewardedLogTag(), "Rewarded video ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Rewarded video ad clicked!
                    Log.e(getRewardedLogTag(), "Rewarded video ad clicked!");
                }
            };

            rewardedInterstitialAd.loadAd(
                    rewardedInterstitialAd.buildLoadAdConfig()
                            .withAdListener(rewardedInterstitialAdLoadListener)
                            .build());

    }

    /**
     * Maps the size code to a Facebook size: "50" to height 50, "100" to height 90, "250" to a
     * 250-high rectangle, anything else to height 50. Each call builds a new AdView into
     * fbBannerView. On load it flags the banner and calls showBanner; on error it advances without
     * a retry.
     */
    public static void loadBannerFb(Activity activity, String size) {
        if (size.equals("50")) {
            fbBannerView = new AdView(activity, AdConfig.getBannerFbId(), AdSize.BANNER_HEIGHT_50);
        } else if (size.equals("100")) {
            fbBannerView = new AdView(activity, AdConfig.getBannerFbId(), AdSize.BANNER_HEIGHT_90);
        } else if (size.equals("250")) {
            fbBannerView = new AdView(activity, AdConfig.getBannerFbId(), AdSize.RECTANGLE_HEIGHT_250);
        } else {
            fbBannerView = new AdView(activity, AdConfig.getBannerFbId(), AdSize.BANNER_HEIGHT_50);
        }

        fbBannerView.loadAd(fbBannerView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                bannerVisibility = true;
                Log.e("#1ban_FBload", String.valueOf(ad));
                showBanner(activity, size);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("#1ban_FBfail", String.valueOf(ad));
                // Cleared so a later showBanner call does not attach this failed view.
                bannerVisibility = false;
                advanceBannerPlatform(activity, size);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Draws an in-house banner into relAd_banner from the entry at custome_bannerNative_index,
     * hiding the Facebook banner container and clearing old content first, then preloads the next
     * entry. The size code picks the layout: "50", "100" and "250" their matching layout, anything
     * else the generic small native. Exceptions, such as an empty custom list, are reported.
     */
    public static void loadCustomBanner(Activity activity,String size) {

        try {
            Log.e("#1cusre_sss11",""+activity);
            if (AdConfig.getAdsEnabled() == 1
                    && AdConfig.getCustomAdsEnabled() == 1
            ) {
                bannerContainer = (RelativeLayout) activity.findViewById(R.id.relAd_banner);
                bannerNativeContainer = (NativeAdLayout) activity.findViewById(R.id.native_banner_ad_container);
                bannerContainer.setVisibility(View.VISIBLE);
                // Only one banner container is shown at a time; the in-house banner uses the same
                // container as the Google banners.
                bannerNativeContainer.setVisibility(View.GONE);

                try{
                bannerContainer.removeAllViews();
                 } catch( Exception e){
                     e.printStackTrace(); }
                LayoutInflater factory = activity.getLayoutInflater();

                if(size.equals("50")){
                    customBCView = factory.inflate(R.layout.item_custom_small_50, null);
                }else if(size.equals("100")){
                    customBCView = factory.inflate(R.layout.item_custom_small_100, null);
                }else if(size.equals("250")){
                    customBCView = factory.inflate(R.layout.item_custom_small_250, null);
                }else{
                    customBCView = factory.inflate(R.layout.item_custom_small_native, null);
                }

                ImageView customModels = (ImageView) customBCView.findViewById(R.id.imgBackground);
                LinearLayout native_bg;
                native_bg = (LinearLayout) customBCView.findViewById(R.id.native_bg);
                native_bg.setBackgroundColor(Color.parseColor("#D6CFCF"));

                Button button = (Button) customBCView.findViewById(R.id.button);
                button.setText(AdGate.customAds.get(custome_bannerNative_index).getActionText());
                ((RequestBuilder) Glide.with(activity)
                        .load(AdGate.customAds.get(custome_bannerNative_index).getBannerUrl())
                        .placeholder(R.drawable.loader_ban))
                        .into((ImageView) customBCView.findViewById(R.id.imgBanner));

                ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                        .load(AdGate.customAds.get(custome_bannerNative_index).getLogoUrl()).centerCrop())
                        .thumbnail(Glide.with(activity).load(R.drawable.sqr_loader))
                        .error(R.mipmap.ic_launcher))
                        .into((ImageView) customBCView.findViewById(R.id.imgLogo));


                String gameTitle = AdGate.customAds.get(custome_bannerNative_index).getTitle();
                TextView gameNamemoreapps = (TextView) customBCView.findViewById(R.id.tvTitlesml);
                gameNamemoreapps.setText(gameTitle);
                Log.println(Log.ERROR,"#title11",AdGate.customAds.get(custome_bannerNative_index).getTitle());
                String description = AdGate.customAds.get(custome_bannerNative_index).getDescription();
                TextView gameDescription = (TextView) customBCView.findViewById(R.id.tvDescriptionsml);
                gameDescription.setText(description);

                String pckgname = AdGate.customAds.get(custome_bannerNative_index).getPackageName();
                // The clicks open the entry shown here; preloadCustomSmallNative below picks the next one.
                int shownIndex = custome_bannerNative_index;
                customBCView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = AdGate.customAds.get(shownIndex).getLink();
                        AdGate.openAd(activity, AdGate.customAds.get(shownIndex).getPackageName(), url);

                    }
                });
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String link = AdGate.customAds.get(shownIndex).getLink();
                        AdGate.openAd(activity, AdGate.customAds.get(shownIndex).getPackageName(), link);
                    }
                });

                // Added after all fields and listeners are set, so the container never holds a
                // half-filled view.
                bannerContainer.addView(customBCView);

                // Run after drawing, so the entry now shown is fixed before the next index is
                // picked; the click listeners captured shownIndex for that reason.
                preloadCustomSmallNative(activity);


            }
        } catch (Exception e) {
            ErrorReporter.report( activity, "CustomSmallNativeAd",e.getMessage() );

            e.printStackTrace();

        }

    }




    //------------------------------------------------Rewarded ads------------------------------------------------------------------------

    public static void loadRewardedAd(Activity activity) {
        // Dispatches a reward request on nextRewardPlatform: "1" Facebook, "2" AdMob primary id,
        // "3" Ad Manager primary id. There is no in-house branch, so "4" or any other value starts
        // nothing. Loaded Google rewards are stored in rewardedAdAdManager; this class does not
        // show them.
        try {
            if (AdConfig.getAdsEnabled() == 1) {
                rewardAdmob_fail_cnt = 0;
                rewardAdManager_fail_cnt = 0;
                if (nextRewardPlatform != null) {
                    if (nextRewardPlatform.equals("1")) {
                        loadRewardedFb(activity);
                    } else if (nextRewardPlatform.equals("2")) {
                        loadRewardedAdmob(activity, AdConfig.getRewardAdmobId());
                    } else if (nextRewardPlatform.equals("3")) {
                        loadRewardedAdManager(activity, AdConfig.getRewardAdManagerId());
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.report( activity, "RewardedVideoAd_Load",e.getMessage() );

            e.printStackTrace();
        }

    }

    /**
     * Secondary-id retry used by the AdMob reward failure callback; it starts a fresh load with
     * the given id and the same callback logic.
     */
    public static void retryRewardedAdmob(Activity activity, String rewardVideoAdmob) {
        loadRewardedAdmob(activity, rewardVideoAdmob);
    }

    /**
     * Ad Manager counterpart of retryRewardedAdmob.
     */
    public static void retryRewardedAdManager(Activity activity, String rewardVideoAdManager) {
        loadRewardedAdManager(activity, rewardVideoAdManager);
    }

    //------------------------------------------------Interstitial ads------------------------------------------------------------------------

    public static void loadInterstitial(Activity activity) {
        // Dispatches an interstitial load on nextInterstitialPlatform. Codes "1" to "3" start a
        // request; "4" loads nothing and only lets showInterstitial fall back to the custom
        // dialog. The counters restart at 0 here, which the Google failure callbacks rely on to
        // retry the secondary id once.
        try {
            if (AdConfig.getAdsEnabled() == 1) {
                interstitialAdmob_fail_cnt = 0;
                interstitialAdManager_fail_cnt = 0;
                if (nextInterstitialPlatform != null) {
                    if (nextInterstitialPlatform.equals("1")) {
                        loadInterstitialFb(activity);
                    } else if (nextInterstitialPlatform.equals("2")) {
                        loadInterstitialAdmob(activity);
                    } else if (nextInterstitialPlatform.equals("3")) {
                        loadInterstitialAdManager(activity);
                    } else if (nextInterstitialPlatform.equals("4")) {
                        useCustomInterstitial = true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("#4catch_ad110", e.getMessage());
            ErrorReporter.report( activity, "Interstitial_Ad_Load", e.getMessage() );
            e.printStackTrace();
        }
    }

    /**
     * Shows at most one interstitial per call, in priority order: a loaded Facebook ad, then the
     * Google ad in interstitialAdManager, then the custom dialog when code "4" was reached, else
     * it completes at once. callback runs when the shown ad is dismissed, or directly when nothing
     * is shown. On each round that passes the interval check, it then refills the lists and starts
     * the next interstitial load.
     */
    public static void showInterstitial(Activity activity, AdCallback callback) {
        try {
            new AdManager();
            AdManager.callback = callback;
            if (AdConfig.getAdsEnabled() == 1
            ) {
                // interstitial_cnt is raised only after this check, so the first call shows an ad.
                // With an interval of 3, the counter values 0, 3 and 6 (calls 1, 4 and 7) show
                // one, and every other call completes at once. An interval of 0 makes % throw
                // ArithmeticException, which is reported, and callback runs from the catch.
                if (interstitial_cnt % AdConfig.getInterstitialInterval() == 0) {
                    Log.e("#4counttt111", AdConfig.getInterstitialInterval() + "-" + nextInterstitialPlatform);
                    // The Facebook ad is preferred; the Google ad is tried when the Facebook ad is
                    // absent or not loaded.
                    if (interstitialAd != null) {

                        if (interstitialAd.isAdLoaded()) {

                            if (AdConfig.getInterstitialLoaderEnabled() == 1
                            ) {
                                AdGate.showInterstitialLoading(activity);
                                // The loading overlay is shown for the configured delay first, and
                                // isAdLoaded is checked again afterwards, so the ad is shown only
                                // if it is still loaded at that moment. Copied into a local, as the
                                // loadInterstitial below replaces the field with a new request.
                                InterstitialAd ad1 = interstitialAd;
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdGate.hideInterstitialLoading();
                                        if (ad1.isAdLoaded()) {
                                            ad1.show();
                                        }
                                    }
                                }, AdConfig.getInterstitialLoaderDelay());
                            } else {
                                if (interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                }
                            }
                        } else {
                            Log.e("#4interstitl_ad_show", "" + AdManager.interstitialAdManager);
                            if (AdManager.interstitialAdManager != null) {
                                // Copied into a local because onAdShowedFullScreenContent clears
                                // the field and the reload below replaces it; the local keeps the
                                // delayed show pointed at this ad.
                                com.google.android.gms.ads.interstitial.InterstitialAd ad2 = AdManager.interstitialAdManager;
                                if (AdConfig.getInterstitialLoaderEnabled() == 1) {
                                    AdGate.showInterstitialLoading(activity);
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdGate.hideInterstitialLoading();
                                            ad2.show(activity);
                                        }
                                    }, AdConfig.getInterstitialLoaderDelay());
                                } else {
                                    AdGate.hideInterstitialLoading();
                                    ad2.show(activity);
                                }
                            } else if (AdConfig.getAdsEnabled() == 1
                                    && AdConfig.getCustomAdsEnabled() == 1
                            ) {
                                if (useCustomInterstitial) {
                                    // Wrapped so that showCustomInterstitial, which stores its own
                                    // argument in AdManager.callback, still ends in this caller's
                                    // callback.
                                    showCustomInterstitial(activity, new AdCallback() {
                                        @Override
                                        public void onComplete() {
                                            callback.onComplete();
                                        }
                                    });

                                } else {
                                    callback.onComplete();
                                }
                            } else {
                                callback.onComplete();
                            }
                        }

                    } else {
                        Log.e("#4interstitl_ad_show11", "" + AdManager.interstitialAdManager);
                        if (AdManager.interstitialAdManager != null) {
                            com.google.android.gms.ads.interstitial.InterstitialAd ad2 = AdManager.interstitialAdManager;
                            // Same delayed-show path as the Google branch above, reached when no
                            // Facebook interstitial exists at all.
                            if (AdConfig.getInterstitialLoaderEnabled() == 1
                            ) {
                                AdGate.showInterstitialLoading(activity);
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdGate.hideInterstitialLoading();
                                        ad2.show(activity);
                                    }
                                }, AdConfig.getInterstitialLoaderDelay());
                            } else {
                                AdGate.hideInterstitialLoading();
                                ad2.show(activity);
                            }
                        } else {
                            Log.e("#4interstitl_cus_show", ""+AdConfig.getCustomAdsEnabled());
                            if (AdConfig.getAdsEnabled() == 1
                                    && AdConfig.getCustomAdsEnabled() == 1
                            ) {
                                if (useCustomInterstitial) {
                                    showCustomInterstitial(activity, new AdCallback() {
                                        @Override
                                        public void onComplete() {
                                            callback.onComplete();
                                        }
                                    });
                                } else {
                                    callback.onComplete();
                                }
                            } else {
                                callback.onComplete();
                            }
                        }

                    }

                    // Runs after the show calls were issued or posted; the delayed runnables hold
                    // their own references, so refreshing the fields here does not change which ad
                    // they show. The lists are refilled first so loadInterstitial dispatches on
                    // the first configured source.
                    loadPlatformLists(activity);

                    loadInterstitial(activity);
                } else {
                    callback.onComplete();
                }
                // Raised on every call while ads are enabled, including calls that show nothing,
                // so the interval counts calls, not shown ads. An exception above skips the
                // increment.
                interstitial_cnt++;
            } else {
                callback.onComplete();
            }
        } catch (Exception e) {
            Log.e("#4catch_ad33",e.getMessage());
            ErrorReporter.report( activity, "Interstitial_Ad_Show_Count_Clicks",e.getMessage() );
            e.printStackTrace();
            callback.onComplete();

        }
    }

    /**
     * Loads a Google interstitial with an Ad Manager request under the primary id and retries once
     * with the secondary id. The loaded ad is stored in interstitialAdManager and given a
     * full-screen callback that tracks interstitialShowing, completes the caller on dismissal and
     * at once requests a replacement under the primary id. Loads use MyAppControl.getInstance() as
     * the Context rather than the Activity.
     */
    public static void loadInterstitialAdManager(Activity activity) {

        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        // Stored in a field so the secondary-id retry and the reload after dismissal pass this
        // same callback object.
        interstitialAdManagerListener = new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the failure by logging, altering the UI, and so on.
                Log.e("#4inter_admang_fail",interstitialAdManager_fail_cnt+"-"+AdConfig.getInterstitialAdManagerId());
                // Counter walk from the reset to 0 in loadInterstitial. The first failure skips
                // this check, goes to 1 and retries with the secondary id. A failure of that retry
                // sees 1 here and advances the platform, which owns the counters from then on.
                // The threshold here is 1, not the 3 used by the other formats.
                if (interstitialAdManager_fail_cnt == 1) {
                    advanceInterstitialPlatform(activity);
                    return;
                }
                interstitialAdManager_fail_cnt++;
                if (interstitialAdManager_fail_cnt == 1) {
                    Log.e("#4interadman_2",interstitialAdManager_fail_cnt+"");
                    AdManagerAdRequest adRequestAdManager = new AdManagerAdRequest.Builder().build();
                    Log.e("#4inter_adman_2",AdConfig.getInterstitialAdManagerId2());
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getInstance(), AdConfig.getInterstitialAdManagerId2(), adRequestAdManager, interstitialAdManagerListener);
                }
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                Log.e("#4inter_admanager", interstitialAdManager_fail_cnt + "-"+AdConfig.getInterstitialAdManagerId());
                // Set to 1 after a success, so a later failure of the reload after dismissal skips
                // the secondary id and goes straight to advanceInterstitialPlatform.
                interstitialAdManager_fail_cnt = 1;
                interstitialAdManager = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        AdManager.setInterstitialShowing(false);
                        // Null only before any showInterstitial or showCustomInterstitial call has
                        // stored a callback.
                        if (AdManager.callback != null) {
                            AdManager.callback.onComplete();
                        }

                        AdManagerAdRequest adRequestAdManager = new AdManagerAdRequest.Builder().build();
                        // Requests a replacement right after dismissal with the primary id; the
                        // listener is read from the field, so it is whichever loader assigned it
                        // last.
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getInstance(), AdConfig.getInterstitialAdManagerId(), adRequestAdManager, interstitialAdManagerListener);

                    }


                    @Override
                    public void onAdShowedFullScreenContent() {

                        // Cleared as soon as the ad is on screen, so showInterstitial does not
                        // pick the same ad object again; the field is filled again when the reload
                        // finishes.
                        AdManager.setInterstitialShowing(true);
                        AdManager.interstitialAdManager = null;
                    }
                });
            }
        };

        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getInstance(), AdConfig.getInterstitialAdManagerId(), adRequest, interstitialAdManagerListener);
    }

    /**
     * AdMob twin of loadInterstitialAdManager: a plain AdRequest, the AdMob ids and
     * interstitialAdmob_fail_cnt, with the same stored field, shared listener, single secondary
     * retry and reload on dismissal.
     */
    public static void loadInterstitialAdmob(Activity activity) {

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAdManagerListener = new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the failure by logging, altering the UI, and so on.
                Log.e("#4inter_admob_fail",interstitialAdmob_fail_cnt+"-"+AdConfig.getInterstitialAdmobId());
                // The walk matches the Ad Manager loader: the first failure goes 0 to 1 and
                // retries id2, and a failure of that retry sees 1 and advances. After a success
                // the counter is 1, so any later failure advances directly.
                if (interstitialAdmob_fail_cnt == 1) {
                    advanceInterstitialPlatform(activity);
                    Log.e("#4intercutrom","#4inter.customNativeAd(activity)");
                    return;
                }
                interstitialAdmob_fail_cnt++;
                if (interstitialAdmob_fail_cnt == 1) {
                    Log.e("#4interadmob_2",interstitialAdmob_fail_cnt+"");
                    AdRequest adRequestAdManager = new AdRequest.Builder().build();
                    Log.e("#4inter_admbbb_2",AdConfig.getInterstitialAdmobId2());
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getInstance(), AdConfig.getInterstitialAdmobId2(), adRequestAdManager, interstitialAdManagerListener);
                }
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                Log.e("#4inter_admobload_", interstitialAdmob_fail_cnt + "-"+AdConfig.getInterstitialAdmobId());
                interstitialAdmob_fail_cnt = 1;
                interstitialAdManager = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        AdManager.setInterstitialShowing(false);
                        if (AdManager.callback != null) {
                            AdManager.callback.onComplete();
                        }

                        AdRequest adRequestAdManager = new AdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getInstance(), AdConfig.getInterstitialAdmobId(), adRequestAdManager, interstitialAdManagerListener);

                    }


                    @Override
                    public void onAdShowedFullScreenContent() {

                        AdManager.setInterstitialShowing(true);
                        AdManager.interstitialAdManager = null;
                    }
                });
            }
        };

        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getInstance(), AdConfig.getInterstitialAdmobId(), adRequest, interstitialAdManagerListener);
    }


    /**
     * Requests a Google rewarded ad into rewardedAdAdManager with the given id: the primary id
     * from loadRewardedAd, or the secondary id from retryRewardedAdmob.
     */
    public static void loadRewardedAdmob(Activity activity, String rewardVideoAdmob) {
        // Create the ad request and load the rewarded ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, rewardVideoAdmob, adRequest, new RewardedAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Handle the failure.
                Log.e("#rewaradmob_fail", adError.getMessage() + "");

                // Cleared on every failure, so no reward from an earlier load stays in the field
                // after this request fails.
                rewardedAdAdManager = null;
                // Counter walk from the 0 set in loadRewardedAd: the first failure takes the else
                // branch to 1, and the check below retries with id2 and lifts the counter to 3.
                // When that retry fails, 3 selects advanceRewardPlatform, and the counter stays 3,
                // which skips the retry. A success does not reset it here.
                if (rewardAdmob_fail_cnt == 3) {
                    advanceRewardPlatform(activity);
                    Log.e("#rewcutrom","#rew.reward(activity)");
                } else {
                    rewardAdmob_fail_cnt++;
                }
                if (rewardAdmob_fail_cnt == 1) {
                    Log.e("#rewadmob_2",rewardAdmob_fail_cnt+"");
                    retryRewardedAdmob(activity, AdConfig.getRewardAdmobId2());
                    // Two increments after the retry starts bring the counter from 1 to 3, the
                    // value the next failure treats as final.
                    rewardAdmob_fail_cnt++;
                    rewardAdmob_fail_cnt++;
                }
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                Log.e("#rewardmob_load", ad + "-" + rewardAdmob_fail_cnt);
                rewardedAdAdManager = ad;
            }
        });
    }


    /**
     * Ad Manager twin of loadRewardedAdmob using rewardAdManager_fail_cnt, with the same 0, 1, 3
     * walk, the same secondary-id retry and the same clearing of rewardedAdAdManager; failures and
     * loads are also sent to ErrorReporter.
     */
    public static void loadRewardedAdManager(Activity activity, String rewardVideoAdman) {

        // Create the ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, rewardVideoAdman, adRequest, new RewardedAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Handle the failure.
                ErrorReporter.report( activity, "#rewar_admanager_fail",adError.getMessage()+"" );
                rewardedAdAdManager = null;
                if (rewardAdManager_fail_cnt == 3) {
                    advanceRewardPlatform(activity);
                    ErrorReporter.report( activity, "#rewcutromadmm","#rew.adman(activity)" );
                } else {
                    rewardAdManager_fail_cnt++;
                }
                if (rewardAdManager_fail_cnt == 1) {
                    Log.e("#rewadmann_2",rewardAdManager_fail_cnt+"");
                    ErrorReporter.report( activity, "reward_admanager_fail","reward_admanager" );
                    retryRewardedAdManager(activity, AdConfig.getRewardAdManagerId2());
                    rewardAdManager_fail_cnt++;
                    rewardAdManager_fail_cnt++;
                }
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                // The ad was loaded successfully.
                ErrorReporter.report( activity, "onAdLoaded",""+ad );
                Log.e("#rewardedAd", ad + "-" + rewardAdManager_fail_cnt);

                rewardedAdAdManager = ad;

            }


        });

    }

    /**
     * Requests a Google native with an Ad Manager request under the given id, with video starting
     * muted. A loaded ad replaces nativeAdManager and goes straight to showNativeAd. Failures
     * follow the same 0, 1, 3 walk as the other Google loaders, retrying once with
     * getNativeAdManagerId2 before advanceNativePlatform.
     */
    public static void loadNativeAdManager(Activity activity, String nativeAdmanager) {
        Log.println(Log.ASSERT,"native admanager load 1","natove admanager load ");



        AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdmanager);
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
                Log.e("#5nativeAdmanager_load", nativeAdManager_fail_cnt+"="+nativeAdmanager);

                // An ad that arrives while the activity is finishing, destroyed or being recreated
                // is not shown; it is destroyed and the method returns.
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    ad.destroy();
                    return;
                }
                // The previous ad in nativeAdManager is destroyed before the field is replaced.
                if (nativeAdManager != null) {
                    nativeAdManager.destroy();
                }

                // A success resets the counter, so a later failure under this loader starts the
                // primary-then-secondary walk again.
                nativeAdManager_fail_cnt = 0;
                nativeAdManager = ad;
                showNativeAd(activity);
                new AdManager();
            }
        });

        // Video assets of every native from this loader start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        builder.withAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the failure by logging, altering the UI, and so on.
                Log.e("#5Admanager_fail", nativeAdManager_fail_cnt+"="+nativeAdmanager);

                // First failure: the else raises 0 to 1, the retry below starts and the counter
                // becomes 3. The retry reports later through its own listener, sees 3, advances
                // and starts no further retry.
                if (nativeAdManager_fail_cnt == 3) {
                    advanceNativePlatform(activity);
                    Log.e("#5admncutrom","Admanage.customNativeAd(activity)");
                } else {
                    nativeAdManager_fail_cnt++;
                }
                if (nativeAdManager_fail_cnt == 1) {
                    Log.e("#5Admanage_2",nativeAdManager_fail_cnt+"="+nativeAdmanager);

                    loadNativeAdManager(activity, AdConfig.getNativeAdManagerId2());
                    nativeAdManager_fail_cnt++;
                    nativeAdManager_fail_cnt++;

                }
            }
        }).build().loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * AdMob twin of loadNativeAdManager: the same lifecycle guard, destroy-and-replace into the
     * shared nativeAdManager field, muted video, and the same counter walk on nativeAdmob_fail_cnt
     * with getNativeAdmobId2 as the retry id.
     */
    public static void loadNativeAdmob(Activity activity, String nativeAdmob) {
        Log.println(Log.ASSERT,"native ads ",""+nativeAdmob);

        AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdmob);
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
                Log.e("#5nativAdmob_loadSqe", nativeAdmob_fail_cnt+"="+nativeAdmob);
                Log.println(Log.ASSERT,"admob load 1","admob ad load");

                // Same lifecycle guard as loadNativeAdManager; the Activity checked is the one
                // that started this request.
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    ad.destroy();
                    return;
                }
                if (nativeAdManager != null) {
                    nativeAdManager.destroy();
                }

                nativeAdmob_fail_cnt = 0;
                nativeAdManager = ad;
                showNativeAd(activity);
                new AdManager();
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        builder.withAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("#5admob_fail", nativeAdmob_fail_cnt+"="+nativeAdmob);
                Log.println(Log.ASSERT,"admob load Fail 1","admob ad load fail");

                // First failure: 0 to 1, then a retry with getNativeAdmobId2 and the counter at 3;
                // the retry's failure sees 3 and advances.
                if (nativeAdmob_fail_cnt == 3) {
                    advanceNativePlatform(activity);
                    Log.e("#5cutrom","AdManager.customNativeAd(activity)");
                } else {
                    nativeAdmob_fail_cnt++;
                }
                if (nativeAdmob_fail_cnt == 1) {
                    Log.println(Log.ASSERT,"admob load second ad 1","load fail second ad");
                    Log.e("#5admob_2",nativeAdmob_fail_cnt+"");

                    loadNativeAdmob(activity, AdConfig.getNativeAdmobId2());
                    nativeAdmob_fail_cnt++;
                    nativeAdmob_fail_cnt++;
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a new Ad Manager banner view into mAdmanagerView, mapping the size code "50" to
     * BANNER, "100" to LARGE_BANNER, "250" to MEDIUM_RECTANGLE and anything else to BANNER. On
     * load it flags the banner and calls showBanner; on failure it follows the 0, 1, 3 walk with
     * getBannerAdManagerId2 as the retry id.
     */
    public static void loadBannerAdManager(Activity activity, String bannerAdManager,String size) {
        mAdmanagerView = new AdManagerAdView(activity);

        if(size.equals("50")){
            mAdmanagerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }else if(size.equals("100")){
            mAdmanagerView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        }else if(size.equals("250")){
            mAdmanagerView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        }else{
            mAdmanagerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }



        mAdmanagerView.setAdUnitId(bannerAdManager);

        AdManagerAdRequest adRequestAdManager = new AdManagerAdRequest.Builder().build();
        mAdmanagerView.loadAd(adRequestAdManager);

        // Listen to ad events
        mAdmanagerView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // This gets triggered when an ad fails to load.
                super.onAdFailedToLoad(adError);
                adManagerBannerVisibility = false;
                // The secondary-id retry builds another view, which replaces mAdmanagerView, and
                // the counter reaches 3; that view's own listener then sees 3 on failure and
                // advances the banner platform.
                if (bannerAdManager_fail_cnt == 3) {
                    advanceBannerPlatform(activity,size);
                    Log.e("#1banadm","admbanner.banner_cnt(activity)");
                } else {
                    bannerAdManager_fail_cnt++;
                }
                Log.println(Log.ASSERT,"admbanner_cnt",""+bannerAdManager_fail_cnt);
                if (bannerAdManager_fail_cnt == 1) {
                    Log.e("#1banadmn_2",bannerAdManager_fail_cnt+"");
                    Log.println(Log.ASSERT,"admbanner_cnt11",""+bannerAdManager_fail_cnt);
                    loadBannerAdManager(activity, AdConfig.getBannerAdManagerId2(),size);

                    bannerAdManager_fail_cnt++;
                    bannerAdManager_fail_cnt++;
                }
            }

            @Override
            public void onAdLoaded() {
                // Triggered when an ad has loaded into this ad view.
                super.onAdLoaded();
                Log.e("#1ban_adman_load",bannerAdManager_fail_cnt+"-"+AdConfig.getBannerAdManagerId());
                // Reset on load so the counter walk starts over for this source.
                bannerAdManager_fail_cnt = 0;
                adManagerBannerVisibility = true;

                // showBanner reads the flag set just above and attaches mAdmanagerView, the view
                // of the latest call.
                showBanner(activity,size);
                new AdManager();
            }
        });

    }

    /**
     * AdMob twin of loadBannerAdManager with the same size mapping, a plain AdRequest,
     * bannerAdmob_fail_cnt and getBannerAdmobId2 as the retry id.
     */
    public static void loadBannerAdmob(Activity activity, String mAdmobBanner,String size) {

        mAdmobView = new com.google.android.gms.ads.AdView(activity);
        if(size.equals("50")){
            mAdmobView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }else if(size.equals("100")){
            mAdmobView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);

        }else if(size.equals("250")){
            mAdmobView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);

        }else{
            mAdmobView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

        }

        Log.println(Log.ASSERT,"#Admob ads",bannerAdmob_fail_cnt+"-"+mAdmobBanner);
        mAdmobView.setAdUnitId(mAdmobBanner);


        AdRequest adRequestAdmobb = new AdRequest.Builder().build();
        // Load the banner view with the ad request.
        mAdmobView.loadAd(adRequestAdmobb);

        // Listen to ad events
        mAdmobView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // This gets triggered when an ad fails to load.
                super.onAdFailedToLoad(adError);
                admobBannerVisibility = false;
                Log.println(Log.ASSERT,"#1ban_adbb_fail",bannerAdmob_fail_cnt+"-"+mAdmobBanner);


                // Same walk: 0 to 1 and a retry with getBannerAdmobId2, which raises the counter
                // to 3; then 3 advances the banner platform.
                if (bannerAdmob_fail_cnt == 3) {
                    Log.e("#1ban_next","nextttt");
                    advanceBannerPlatform(activity,size);
                } else {
                    bannerAdmob_fail_cnt++;
                }
                Log.println(Log.ASSERT,"#1ban_1",bannerAdmob_fail_cnt+"");
                Log.println(Log.ASSERT,"#1ban_2",bannerAdmob_fail_cnt+"");

                if (bannerAdmob_fail_cnt == 1) {
                    Log.e("#1banadmob_2",bannerAdmob_fail_cnt+"");
                    loadBannerAdmob(activity, AdConfig.getBannerAdmobId2(),size);
                    bannerAdmob_fail_cnt++;
                    bannerAdmob_fail_cnt++;
                }
            }

            @Override
            public void onAdLoaded() {
                // Triggered when an ad has loaded into this ad view.
                super.onAdLoaded();
                Log.e("#1ban_admob_load1",mAdmobView+"");
                bannerAdmob_fail_cnt = 0;
                admobBannerVisibility = true;

                showBanner(activity,size);

                new AdManager();

            }
        });

    }

    /**
     * Completion signal for interstitial flows: called when a shown ad is dismissed, when a click
     * target closes the custom dialog, or directly when no ad is shown.
     */
    public interface AdCallback {
        void onComplete();
    }

}

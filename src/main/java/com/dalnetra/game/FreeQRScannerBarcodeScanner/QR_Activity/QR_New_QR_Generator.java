/*
 * Presents the generator menu, offering text, URL, contact and location choices, and may fill a
 * native ad slot. In onCreate, when AdGate allows ads, it sets AdSettings.adsEnabled to false,
 * loads the platform lists and calls loadNativeAd, which picks a loader from the shared code in
 * AdManager.nextNativePlatform. The text, URL and contact choices first go through
 * AdManager.showInterstitial, and only its onComplete callback finishes this screen and starts the
 * chosen generator. The location choice opens the Maps app directly, and both the back arrow and
 * the back key return to QR_MainActivity.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import unnamed.AdConfig;
import unnamed.AdGate;
import unnamed.AdManager;
import unnamed.AdSettings;

public class QR_New_QR_Generator extends Activity {
    public TextView textButton,urlButton,contactButton,locationButton;
    public ImageView backArrowButton;

    // Loads the native ad from the platform selected by the ad configuration
    public static void loadNativeAd(Activity activity) {
        try {
            // Both shared failure counters are set to zero before any load, so a load started here
            // counts failures from zero, even when ads are disabled.
            AdManager.nativeAdmob_fail_cnt = 0;
            AdManager.nativeAdManager_fail_cnt = 0;

            // Only a value of exactly 1 loads an ad; any other value hides the rlay_native
            // container.
            if (AdConfig.getAdsEnabled()==1) {

                Log.e("#5native_platform", AdManager.nextNativePlatform);
                // A null platform code loads nothing and leaves the container's colour untouched;
                // an unmatched code such as "5" also loads nothing but still recolours the
                // container below.
                if (AdManager.nextNativePlatform!=null) {

                    if (AdManager.nextNativePlatform.equals("1")) {
                        Log.e("#5nativeAdmob_cnt", String.valueOf(AdManager.nativeAdmob_fail_cnt));
                        AdManager.loadNativeFb(activity);
                    } else if (AdManager.nextNativePlatform.equals("2")) {
                        AdManager.loadNativeAdmob(activity, AdConfig.getNativeAdmobId());
                    } else if (AdManager.nextNativePlatform.equals("3")) {
                        AdManager.loadNativeAdManager(activity, AdConfig.getNativeAdManagerId());
                    } else if (AdManager.nextNativePlatform.equals("4")) {
                        AdManager.customNativePending = true;
                        AdManager.showNativeAd(activity);
                    }

                    // Color.parseColor throws IllegalArgumentException on a string it can't parse;
                    // the catch below logs it, so the screen still opens.
                    activity.findViewById(R.id.rlay_native).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
                }
            } else {
                activity.findViewById(R.id.rlay_native).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Every exception in the ad setup, such as a missing rlay_native view, is logged and
            // swallowed here rather than ending onCreate.
            Log.e("#catch_ad10", e.getMessage());
            e.printStackTrace();
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_activity_new__qr__generator);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ad setup runs before the views are bound, so an exception in it would stop the
        // buttons from getting listeners; loadNativeAd catches its own exceptions.
        if (AdGate.isAdAllowed(this)) {
            AdSettings.adsEnabled = false;
            AdManager.loadPlatformLists(this);
            loadNativeAd(this);
        }

        textButton=(TextView)findViewById(R.id.text_gen);
        urlButton=(TextView)findViewById(R.id.url_gen);
        contactButton=(TextView)findViewById(R.id.con_gen);
        locationButton=(TextView)findViewById(R.id.location_gen);
        backArrowButton=(ImageView)findViewById(R.id.backarrow_New_gen);

        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() comes before startActivity so this screen is not left behind the main
                // screen.
                Intent goto_next=new Intent(QR_New_QR_Generator.this,QR_MainActivity.class);
                finish();
                startActivity(goto_next);
            }
        });

        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text generator opens only when AdManager invokes onComplete; if the callback
                // never runs, the tap does nothing.
                AdManager.showInterstitial(QR_New_QR_Generator.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent txt=new Intent(QR_New_QR_Generator.this, QR_Text_Generator.class);
                        finish();
                        startActivity(txt);
                    }
                });


            }
        });

        urlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.showInterstitial(QR_New_QR_Generator.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {

                        Intent url=new Intent(QR_New_QR_Generator.this, QR_Url_Generator.class);
                        finish();
                        startActivity(url);
                        Log.d("TAG", "The ad was dismissed.");

                    }
                });

            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.showInterstitial(QR_New_QR_Generator.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {

                        Intent con=new Intent(QR_New_QR_Generator.this, QR_Contact_subproject.class);
                        finish();
                        startActivity(con);

                    }
                });

            }
        });

        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // setPackage limits the intent to the Maps app; if that app is absent,
                    // startActivity throws ActivityNotFoundException and the catch shows the toast
                    // instead.
                    Uri gmmIntentUri = Uri.parse("geo:0,0?q=");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                } catch (Exception e) {
                    Toast.makeText(QR_New_QR_Generator.this,"Please install Google maps",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void onDestroy() {

        // The native ad is a static field on AdManager, so it is null-checked, since no native ad
        // may have loaded, and destroyed when this screen goes away.
        if (AdManager.nativeAdManager != null) {
            AdManager.nativeAdManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Back opens QR_MainActivity and finishes this screen, then the super call still runs and
        // its result is returned.
        if (key == KeyEvent.KEYCODE_BACK) {
            Intent gotomain = new Intent(QR_New_QR_Generator.this, QR_MainActivity.class);
            finish();
            startActivity(gotomain);
        }
        return super.onKeyDown(key, event);
    }

}

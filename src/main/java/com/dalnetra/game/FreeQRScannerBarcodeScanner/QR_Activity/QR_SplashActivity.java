/*
 * Shows a splash screen for five seconds and then moves on to the privacy step. With ads enabled,
 * a countdown runs and, when it finishes, MyAppControl is asked to show an ad if one is available;
 * with ads disabled, a plain delayed post is used instead. Every path ends in continueToNext,
 * which calls showPrivacyDialog: on first launch a dialog with privacy and terms links waits for
 * Done, and later launches go straight to QR_MainActivity. onCreate also starts loading ad
 * platform lists, an interstitial and a rewarded ad, and onDestroy cancels whichever wait is
 * pending.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.MyAppControl;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.util.concurrent.TimeUnit;

import unnamed.AdConfig;
import unnamed.AdGate;
import unnamed.AdManager;
import unnamed.AdSettings;
import androidx.appcompat.app.AppCompatActivity;

public class QR_SplashActivity extends AppCompatActivity {
    public Activity activity;
    /**
     * Remaining whole seconds of the countdown, written on every tick and set to 0 when it
     * finishes; it is static, so it is shared by all instances.
     */
    public static long secondsRemaining;
    /** The 5 s wait (countdown or delayed post), cancelled when the splash is destroyed. */
    private CountDownTimer countdown;
    private final Handler handler = new Handler();

    public static long setCountdown(long duration) {
        return secondsRemaining = duration;
    }
    /**
     * Counts down from duration in milliseconds, ticking every 1000 ms and storing the seconds
     * left on each tick.
     */
    public void startCountdown(long duration) {
        countdown = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // toSeconds truncates, so adding 1 rounds up: with 4999 ms left this gives 4 + 1 =
                // 5, so a 5000 ms countdown starts by reporting 5 rather than 4.
                long secondsRemaining1 = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) +1;
                setCountdown(secondsRemaining1);
            }

            @Override
            public void onFinish() {
                long secondsRemaining1 = 0;
                setCountdown(secondsRemaining1);

                Application application = getApplication();

                // When the application is not a MyAppControl no ad can be requested, so
                // AdGate.blocked is set and the flow moves on at once.
                if (!(application instanceof MyAppControl)) {
                    Log.e("#AppOpLOG_TAG", "Failed to cast application to MyApplication.");
                    AdGate.blocked = true;
                    continueToNext(QR_SplashActivity.this);
                    return; // Prevent further execution in this case
                }

                ((MyAppControl) application).showAdIfAvailable(QR_SplashActivity.this, new MyAppControl.OnShowAdCompleteListener() {
                    @Override
                    public void onAdComplete() {
                        Log.e("#AppOpLOG_TAG", "show");
                        AdGate.blocked = true;
                        continueToNext(QR_SplashActivity.this);
                    }
                });

            }
        }.start();

    }
    public static void continueToNext(QR_SplashActivity activity) {
        activity.showPrivacyDialog(); // show terms
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.qr_activity_splash);
        try {
            AdSettings.adsEnabled = false;
            // A builder with no detections enabled replaces any VM policy already in force.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            activity = this;

            // Reset the app open ad manager
            MyAppControl.appOpenManager = null;

            // Check if ads are enabled
            if (AdConfig.getAdsEnabled() == 1) {
                // Start a countdown timer before showing the app open ad
                startCountdown(5 * 1000); // 5 seconds
            } else {
                // If ads are not enabled, directly proceed to the next screen after a delay
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        continueToNext(QR_SplashActivity.this);
                    }
                }, 5000); // 5 seconds
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("#exx_splash", e.getMessage());
        }

        // These calls sit outside the try block, so ad preloading starts even if the setup above
        // threw.
        AdManager.loadPlatformLists(this);
        AdManager.loadInterstitial(this);
        AdManager.loadRewardedAd(this);
    }

    @Override
    protected void onDestroy() {
        // A splash left within the wait opens neither the privacy dialog nor the main screen.
        if (countdown != null) {
            countdown.cancel();
        }
        // A null token removes every pending post on this handler, including the delayed
        // continueToNext.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The preference key my_first_time defaults to true, so a missing key counts as a first launch
     * and the dialog is shown.
     */
    public final void showPrivacyDialog() {
        AdConfig.prefs = getSharedPreferences(AdConfig.prefsName, Context.MODE_PRIVATE);
        boolean firstTime = AdConfig.prefs.getBoolean("my_first_time", true);
        if (firstTime) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.privacy_dialog);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The dialog cannot be cancelled, so Back and outside taps leave it open and Done is
            // the only way forward.
            dialog.setCancelable(false);
            dialog.show();

            final Button doneButton = dialog.findViewById(R.id.done);
            final TextView linkButton = dialog.findViewById(R.id.link);
            final TextView termsButton = dialog.findViewById(R.id.term);

            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("#getPrivacy", AdConfig.getPrivacyUrl());
                    // Any exception, such as no app being able to open the link, is swallowed and
                    // the dialog stays open.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(AdConfig.getPrivacyUrl()));
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            });

            termsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(AdConfig.getTermsUrl()));
                        startActivity(i);
                    } catch (Exception e) {
                    }

                }
            });

            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commit writes synchronously, so the flag is stored before the dialog closes
                    // and the main screen starts.
                    AdConfig.prefs.edit().putBoolean("my_first_time", false).commit();
                    dialog.dismiss();
                    Intent intent = new Intent(QR_SplashActivity.this, QR_MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

        } else {
            Intent intent = new Intent(QR_SplashActivity.this, QR_MainActivity.class);
            startActivity(intent);
            finish();
        }

    }
}

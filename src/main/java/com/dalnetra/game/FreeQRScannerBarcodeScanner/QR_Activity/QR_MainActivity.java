/*
 * Runs the main QR scanning screen: a ZXing camera view decodes codes and passes each result to
 * handleResult, which sorts it by content and opens a matching display screen after stopping the
 * camera and finishing this one. On creation it checks and requests permissions, loads a banner
 * when the ad gate allows, runs an in-app update check at most once per calendar day through the
 * Play Core update manager, wires the torch toggle and navigation drawer, and creates two history
 * tables and three picture folders. The camera opens in onCreate and onResume and is released in
 * onPause, and the ad views held in static AdManager fields follow the same pause, resume and
 * destroy calls. Permission requests with code 124 restart the screen through restartActivity,
 * update flows use code 123, and a static PreferenceHelper keeps the "versioning" and "Start"
 * flags that link the permission dialog, the share item and onResume.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.google.android.gms.ads.BaseAdView;
import unnamed.AdGate;
import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.AdSettings;
import androidx.appcompat.app.AppCompatActivity;
import com.google.zxing.Result;
import androidx.appcompat.app.ActionBarDrawerToggle;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import androidx.core.app.ActivityCompat;
import unnamed.PreferenceHelper;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import androidx.core.content.ContextCompat;

public class QR_MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ZXingScannerView.ResultHandler {
    /**
     * Because this is false, the scan button's check reduces to scannerView being non-null.
     */
    public static final boolean DEBUG_MODE = false;
    public MediaPlayer beepPlayer;
    public SQLiteDatabase database;
    public ImageView flashIcon;
    public TextView scanButton;
    public ZXingScannerView scannerView;
    public InstallStateUpdatedListener installListener;
    public AppUpdateManager updateManager;
    public int backPressCount = 0;
    public MediaPlayer switchPlayer;
    /**
     * Static, so every instance shares it; it is assigned in onCreate only after
     * checkPermissionsOnStart, and every method that reads or writes a flag through it depends on
     * that assignment having happened.
     */
    public static PreferenceHelper prefs;
    /**
     * Chooses which clip playSwitchSound plays: true picks switchon, false picks switchoff.
     */
    public boolean soundOn = true;
    /**
     * Per-instance flag, so a restarted screen shows the back hint once more.
     */
    public boolean exitHintShown = false;

    /**
     * Loads a banner into rlay_ad for any activity whose layout has that view, using the platform
     * code held in AdManager.nextBannerPlatform; size is passed through unchanged, as "50" from
     * onCreate. Any exception, including one from parsing a bad colour string, is logged and ends
     * the method, leaving the ad area as it was.
     */
    public static void loadBannerAd(Activity activity,String size) {
        try {
            @SuppressLint("WrongConstant") String platform= AdManager.nextBannerPlatform;
            Log.println(Log.ASSERT, "#platformnext_banner", String.valueOf(platform));

            // Only the value 1 enables ads; any other value hides the ad container instead.
            if (AdConfig.getAdsEnabled() == 1) {
                // Both failure counters start again from zero on every banner load, before a
                // platform is chosen.
                AdManager.bannerAdmob_fail_cnt=0;
                AdManager.bannerAdManager_fail_cnt=0;


                // A null platform skips loading but still reaches the colour step below; a code
                // other than "1" to "4" also loads nothing.
                if (AdManager.nextBannerPlatform!=null) {
                    Log.println(Log.ASSERT, "banner ads 1", AdConfig.getAdmobBannerId());

                    if (AdManager.nextBannerPlatform.equals("1")) {
                        AdManager.loadBannerFb(activity, size);
                    } else if (AdManager.nextBannerPlatform.equals("2")) {
                        AdManager.loadBannerAdmob(activity, AdConfig.getAdmobBannerId(), size);
                    } else if (AdManager.nextBannerPlatform.equals("3")) {
                        AdManager.loadBannerAdManager(activity, AdConfig.getBannerAdManagerId(), size);
                    } else if (AdManager.nextBannerPlatform.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(AdManager.nextBannerPlatform));
                        AdManager.bannerAdView_native_Visibility = true;
                        AdManager.showBanner(activity, size);
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
                }



                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
            } else {
                // With ads disabled, the container is removed from layout rather than just made
                // invisible.
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());

            e.printStackTrace();
        }
    }

    /**
     * Handles every drawer item and always returns true so the item shows as selected. The three
     * history and generator items wait for AdManager.showInterstitial to call onComplete before
     * they navigate; rate, more apps, gallery and share act at once.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.qrgen) {
            AdManager.showInterstitial(QR_MainActivity.this, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    Intent intentdhel = new Intent(QR_MainActivity.this, QR_New_QR_Generator.class);
                    // Each navigating branch releases the camera and finishes this screen before
                    // starting the next one, so only one screen keeps the scanner running.
                    scannerView.stopCamera();
                    finish();
                    startActivity(intentdhel);
                }
            });
        } else if (itemId == R.id.scanhis) {
            AdManager.showInterstitial(QR_MainActivity.this, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    Intent intentdhel = new Intent(getApplicationContext(), QR_Scanner_Display.class);
                    scannerView.stopCamera();
                    finish();
                    startActivity(intentdhel);
                    Log.d("TAG", "The ad was dismissed.");
                }
            });
        }else if (itemId == R.id.genhis) {
            AdManager.showInterstitial(QR_MainActivity.this, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    Intent intentdhel = new Intent(QR_MainActivity.this, QR_Display.class);
                    scannerView.stopCamera();
                    finish();
                    startActivity(intentdhel);
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                }
            });
        } else if (itemId == R.id.rateus) {
            // Opens the store listing for this app's own package name; unlike more apps, this
            // branch neither checks the network nor catches a missing handler.
            Intent rateIntent = new Intent("android.intent.action.VIEW");
            rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
            startActivity(rateIntent);
        } else if (itemId == R.id.moreapps) {
            // The store page opens only when a network is reported. A missing handler is caught
            // and shown as a long toast.
            if (hasInternetConnection()) {
                Uri developerUri = Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.publication) + "&hl=en");
                Intent storeIntent = new Intent("android.intent.action.VIEW", developerUri);
                try {
                    startActivity(storeIntent);
                } catch (ActivityNotFoundException notFound) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
            }
        } else if (itemId == R.id.gallery_icon) {
            // The gallery item navigates without an interstitial.
            Intent intent_gal = new Intent(this, QR_Gallery_operation.class);
            scannerView.stopCamera();
            finish();
            startActivity(intent_gal);
        } else if (itemId == R.id.shareapp) {
            Intent intent_share = new Intent();
            intent_share.setAction("android.intent.action.SEND");
            intent_share.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
            intent_share.putExtra("android.intent.extra.TEXT", getString(R.string.app_name) + " : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            scannerView.stopCamera();
            // This screen is not finished here: onResume opens the camera again once the share
            // sheet returns, and clears "Start".
            prefs.putInt(getApplicationContext(), "Start", 1);
            intent_share.setType("text/plain");
            startActivity(intent_share);
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(8388611);
        return true;
    }

    /**
     * Returns true when the permission is already granted; otherwise appends it to list and
     * returns false, so the caller can pair each false with a readable label. The rationale call's
     * result is discarded and has no effect on the return value.
     */
    @SuppressLint("WrongConstant")
    @TargetApi(23)
    public final boolean addPermissionIfMissing(List<String> list, String permission) {
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        list.add(permission);
        shouldShowRequestPermissionRationale(permission);
        return false;
    }

    /**
     * Called first in onCreate; if any required permission is missing it requests the whole set
     * with code 1, and any exception is only printed.
     */
    public final void checkPermissionsOnStart() {
        try {
            if (!hasAllPermissions()) {
                requestCameraPermissions();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The required set depends on the API level: on API 33 and above five runtime permissions must
     * all be granted, below it four storage, camera and contacts permissions. Any exception counts
     * as not granted, which makes checkPermissionsOnStart request again.
     */
    public final boolean hasAllPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int notifications = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
                int media = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                int video = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
                int contacts = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
                return notifications == PackageManager.PERMISSION_GRANTED
                        && media == PackageManager.PERMISSION_GRANTED
                        && camera == PackageManager.PERMISSION_GRANTED
                        && video == PackageManager.PERMISSION_GRANTED
                        && contacts == PackageManager.PERMISSION_GRANTED;
            } else {
                int storageWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int storageRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                int contacts = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
                return storageWrite == PackageManager.PERMISSION_GRANTED
                        && storageRead == PackageManager.PERMISSION_GRANTED
                        && camera == PackageManager.PERMISSION_GRANTED
                        && contacts == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * updateManager is created only in onCreate on the first launch of a calendar day, so this
     * must only run after that; the result is handled in onUpdateStatus on success, and failures
     * are not listened for.
     */
    public final void checkForUpdate() {
        updateManager.getAppUpdateInfo().addOnSuccessListener(updateInfo -> onUpdateStatus(updateInfo));
    }

    /**
     * Collects the six permissions not yet granted and, when some are missing, shows a dialog
     * naming them; pressing YES requests them with code 124. When nothing is missing the screen
     * restarts directly.
     */
    @TargetApi(23)
    public final void requestAllPermissions() {
        // Set to 1 before asking, so later launches skip this flow; only the Cancel button in
        // showPermissionDialog puts it back to 0.
        prefs.putInt(getApplicationContext(), "versioning", 1);
        ArrayList<String> permissionNames = new ArrayList<>();
        ArrayList<String> missingPermissions = new ArrayList<>();
        if (!addPermissionIfMissing(missingPermissions, "android.permission.CAMERA")) {
            permissionNames.add("CAMERA");
        }
        if (!addPermissionIfMissing(missingPermissions, "android.permission.WRITE_CONTACTS")) {
            permissionNames.add("WRITE CONTACT");
        }
        if (!addPermissionIfMissing(missingPermissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            permissionNames.add("WRITE EXTERNAL");
        }
        if (!addPermissionIfMissing(missingPermissions, "android.permission.SEND_SMS")) {
            permissionNames.add("SMS");
        }
        if (!addPermissionIfMissing(missingPermissions, "android.permission.ACCESS_FINE_LOCATION")) {
            permissionNames.add("LOCATION");
        }
        if (!addPermissionIfMissing(missingPermissions, "android.permission.READ_CONTACTS")) {
            permissionNames.add("READ CONTACT");
        }
        // The two lists grow together in addPermissionIfMissing, so their sizes always match.
        if (missingPermissions.size() <= 0) {
            restartActivity();
        } else if (permissionNames.size() > 0) {
            // For example, with CAMERA and SMS missing the message ends "permissions CAMERA, SMS":
            // the first label is appended directly and each later label after a comma.
            String message = "To give better service you need to grant access to this permissions " + permissionNames.get(0);
            for (int i = 1; i < permissionNames.size(); i++) {
                message = message + ", " + permissionNames.get(i);
            }
            showPermissionDialog(message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 124);
                }
            });
        } else {
            requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 124);
        }
    }

    /**
     * Uses the active network only; null, meaning no network, returns false, and a network that is
     * still connecting counts as connected.
     */
    public boolean hasInternetConnection() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The pattern must match the whole string, so text with a URL inside other words is not
     * treated as a URL.
     */
    public final boolean isValidUrl(String str) {
        return Patterns.WEB_URL.matcher(str).matches();
    }

    /**
     * Creates a new player on every call and releases it from its own completion callback.
     */
    public final void playSwitchSound() {
        if (soundOn) {
            switchPlayer = MediaPlayer.create(this, R.raw.switchon);
        } else {
            switchPlayer = MediaPlayer.create(this, R.raw.switchoff);
        }
        switchPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        switchPlayer.start();
    }

    /**
     * Routes a decoded code by testing in a fixed order: web URL, then the vCard marker, then
     * phone text, with plain text as the fallback for everything else. Each branch passes the raw
     * text as the "qr" extra, stops the camera, finishes, beeps and starts the screen.
     */
    @Override
    public void handleResult(Result result) {
        String contents = result.getText();
        // The URL test comes first, so a URL wins even if the text also contains "tel:" or
        // "BEGIN:VCARD".
        if (isValidUrl(contents)) {
            Intent urlIntent = new Intent(this, QR_Url_Activity.class);
            urlIntent.putExtra("qr", contents);
            scannerView.stopCamera();
            finish();
            playBeep();
            startActivity(urlIntent);
        } else if (contents.contains("BEGIN:VCARD")) {
            Intent vcardIntent = new Intent(this, QR_Contact.class);
            vcardIntent.putExtra("qr", contents);
            scannerView.stopCamera();
            finish();
            playBeep();
            startActivity(vcardIntent);
        } else if (!contents.contains("Tel") && !contents.contains("tel:")) {
            Intent textIntent = new Intent(this, QR_Text_Display.class);
            textIntent.putExtra("qr", contents);
            scannerView.stopCamera();
            finish();
            playBeep();
            startActivity(textIntent);
        } else {
            Intent dialIntent = new Intent(getApplicationContext(), QR_Dial_Phonenumber.class);
            dialIntent.putExtra("qr", contents);
            scannerView.stopCamera();
            finish();
            playBeep();
            startActivity(dialIntent);
        }
    }

    /**
     * Replaces the beepPlayer field with a new player on each call; the completion callback
     * releases whatever player the field holds when playback ends.
     */
    public final void playBeep() {
        beepPlayer = MediaPlayer.create(this, R.raw.short_beeb);
        beepPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                beepPlayer.release();
            }
        });
        beepPlayer.start();
    }

    /**
     * 123 is the code given to startUpdateFlow. A result that is neither RESULT_OK nor
     * RESULT_CANCELED runs the update check again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode != RESULT_CANCELED && resultCode != RESULT_OK) {
            checkForUpdate();
        }
    }

    /**
     * Asks before leaving and never calls super, so back alone does not close the screen. The
     * dialog cannot be dismissed by touching outside it; Yes finishes this activity and No only
     * closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog exitDialog = new AlertDialog.Builder(this).setMessage("Exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        }).create();
        exitDialog.setTitle(R.string.app_name);
        exitDialog.show();
    }

    /**
     * Sets up the screen in order: permission check, optional banner, preference helper and the
     * "versioning" flow, daily update check, scanner, torch, toolbar and drawer, then database
     * tables and picture folders.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.qr_activity_main);
        checkPermissionsOnStart();

        // The platform lists are loaded before the banner, since loadBannerAd chooses its platform
        // from AdManager state.
        if (AdGate.isAdAllowed(this)) {
            AdSettings.adsEnabled=false;
            AdManager.loadPlatformLists(this);

            loadBannerAd(QR_MainActivity.this, "50");
        }

        prefs = new PreferenceHelper();
        // A stored value of 0 means the full permission dialog has not been accepted yet, or was
        // cancelled last time.
        if (prefs.getInt(this, "versioning") == 0) {
            requestAllPermissions();
        }
        FirebaseAnalytics.getInstance(this);
        Calendar calendar = Calendar.getInstance();
        // The date is stored as day, abbreviated month and year; the check runs only when this
        // string differs from the stored one.
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(calendar.getTime());
        // The default text can never equal a formatted date, so a first launch with nothing stored
        // always runs the check.
        String savedDate = getSharedPreferences("Update", 0).getString("date", "No name defined");
        Log.println(Log.ASSERT, savedDate, today);
        if (!savedDate.equals(today)) {
            SharedPreferences.Editor editor = getSharedPreferences("Update", 0).edit();
            editor.putString("date", today);
            editor.apply();
            // The manager and its install listener exist only on launches that pass the date
            // check; on other launches both stay null, which is why unregisterUpdateListener and
            // onInstallClick test for null.
            updateManager = AppUpdateManagerFactory.create(getApplicationContext());
            installListener = installState -> handleInstallState(installState);
            updateManager.registerListener(installListener);
            checkForUpdate();
        }
        scanButton = (TextView) findViewById(R.id.scann);
        scannerView = (ZXingScannerView) findViewById(R.id.scan_view1);
        // The scan button opens the camera again and re-attaches this activity as the result
        // handler.
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DEBUG_MODE || scannerView != null) {
                    scannerView.startCamera();
                    scannerView.setResultHandler(QR_MainActivity.this);
                }
            }
        });
        // The camera opens here at creation and again in onResume, so it is open after every
        // return to this screen.
        scannerView.startCamera();
        scannerView.setResultHandler(this);
        flashIcon = (ImageView) findViewById(R.id.flash_img);
        // Each tap plays a switch sound, then reads the current torch state and sets the opposite
        // state and matching icon; the early return stops the off branch from running after the
        // torch is turned on.
        flashIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSwitchSound();
                if (!scannerView.getFlash()) {
                    scannerView.setFlash(true);
                    flashIcon.setImageResource(R.drawable.qr_icon_torch);
                    return;
                }
                scannerView.setFlash(false);
                flashIcon.setImageResource(R.drawable.qr_icon_torch_off);
            }
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().setFlags(1024, 1024);
        final DrawerLayout fdrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, fdrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The default drawer icon is turned off and a custom menu icon used, so the toggle's own
        // click handling is replaced by the listener below.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setHomeAsUpIndicator(R.drawable.qr_icon_menu);
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fdrawer.isDrawerOpen(8388611)) {
                    fdrawer.closeDrawer(8388611);
                } else {
                    fdrawer.openDrawer(8388611);
                }
            }
        });
        fdrawer.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        // The two history tables hold the same columns, but date, type and img_name are in a
        // different order in each; any code that reads them by position must follow each table's
        // own order.
        SQLiteDatabase qrDatabase = openOrCreateDatabase("Qrdb", 0, null);
        database = qrDatabase;
        qrDatabase.execSQL("CREATE TABLE IF NOT EXISTS SQRIDT(id INTEGER PRIMARY KEY AUTOINCREMENT,scandata VARCHAR,qr_image BLOB,date VARCHAR,type VARCHAR,img_name VARCHAR)");
        database.execSQL("CREATE TABLE IF NOT EXISTS GQRIDT(id INTEGER PRIMARY KEY AUTOINCREMENT,scandata VARCHAR,qr_image BLOB,date VARCHAR,img_name VARCHAR,type VARCHAR)");
        // Three folders under the public Pictures directory are created if absent, and a failed
        // creation is not reported.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Free_gen_storage");
        if (!file.exists()) {
            file.mkdir();
        }
        File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Free_QR_Images");
        if (!file2.exists()) {
            file2.mkdir();
        }
        File file3 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Free_storage");
        if (!file3.exists()) {
            file3.mkdir();
        }
    }

    @Override
    public void onDestroy() {
        // Either controller may be null. Both are destroyed, and the database closed, before super.onDestroy.
        BaseAdView adController = AdManager.mAdmobView;
        if (adController != null) {
            adController.destroy();
        }
        BaseAdView adController2 = AdManager.mAdmanagerView;
        if (adController2 != null) {
            adController2.destroy();
        }
        database.close();
        super.onDestroy();
    }

    /**
     * Handles only key code 4; every other key goes to the default handling. For code 4 an open
     * drawer is closed first, and otherwise the exit dialog is shown.
     */
    @Override
    @SuppressLint("WrongConstant")
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawer(8388611);
        } else {
            backPressCount++;
            // The hint shows once per instance; onBackPressed() then asks with the exit dialog.
            if (!exitHintShown) {
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                exitHintShown = true;
            }
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPause() {
        // Ad controllers are paused and the camera released before super.onPause.
        BaseAdView aController = AdManager.mAdmobView;
        if (aController != null) {
            aController.pause();
        }
        BaseAdView abController = AdManager.mAdmanagerView;
        if (abController != null) {
            abController.pause();
        }
        scannerView.stopCamera();
        super.onPause();
    }

    /**
     * Handles only request code 124, from the permission dialog; results for code 1, from
     * requestCameraPermissions, return at the check below. For code 124 the screen restarts
     * whatever the user chose.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 124) {
            return;
        }
        // CAMERA and WRITE_EXTERNAL_STORAGE start as granted, so they keep that value unless this
        // request returned a result for them.
        Map<String, Integer> map = new HashMap<>();
        map.put("android.permission.CAMERA", PackageManager.PERMISSION_GRANTED);
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
        // This screen makes way for the fresh instance, so only one holds the camera.
        finish();
        restartActivity();

        // permissions and grantResults have matching indexes, so each name is paired with its own
        // result.
        for (int i = 0; i < permissions.length; i++) {
            map.put(permissions[i], grantResults[i]);
        }

        // SEND_SMS is only present when it was part of this request
        Integer smsResult = map.get("android.permission.SEND_SMS");
        if (smsResult != null && smsResult == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < permissions.length; i++) {
                map.put(permissions[i], grantResults[i]);
            }
        }
    }

    @Override
    public void onResume() {
        BaseAdView aController = AdManager.mAdmobView;
        if (aController != null) {
            aController.resume();
        }
        BaseAdView abController = AdManager.mAdmanagerView;
        if (abController != null) {
            abController.resume();
        }
        super.onResume();
        // The camera released in onPause opens again.
        scannerView.startCamera();
        // Set by the share item; the camera is already open again above, so only the flag is cleared.
        if (prefs.getInt(getApplicationContext(), "Start") == 1) {
            prefs.putInt(getApplicationContext(), "Start", 0);
        }
    }

    /**
     * Removes the install listener on every stop; since it is registered only in onCreate, install
     * updates no longer reach this instance after it has been stopped once.
     */
    @Override
    public void onStop() {
        super.onStop();
        unregisterUpdateListener();
    }

    /**
     * An available update that allows the immediate type starts the full-screen flow; otherwise an
     * update already downloaded gets the install snackbar.
     */
    private void onUpdateStatus(AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            startUpdateFlow(updateInfo);
        } else if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
        }
    }

    /**
     * A downloaded update asks the user to install, and an installed one ends listening.
     */
    private void handleInstallState(InstallState installState) {
        int status = installState.installStatus();
        if (status == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
        } else if (status == InstallStatus.INSTALLED) {
            unregisterUpdateListener();
        } else {
            // Every other status shows its raw number in a long toast.
            Toast.makeText(getApplicationContext(), "InstallStateUpdatedListener: state: " + status, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The snackbar stays until acted on; its Install action completes the downloaded update
     * through onInstallClick.
     */
    public final void showUpdateSnackbar() {
        Snackbar.make(findViewById(android.R.id.content).getRootView(), "New app is ready!", Snackbar.LENGTH_INDEFINITE).setAction("Install", new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onInstallClick(view);
            }
        }).setActionTextColor(getResources().getColor(R.color.black)).show();
    }

    public final void unregisterUpdateListener() {
        if (updateManager != null) {
            updateManager.unregisterListener(installListener);
        }
    }

    private void onInstallClick(View view) {
        if (updateManager != null) {
            updateManager.completeUpdate();
        }
    }

    /**
     * Requests the same set that hasAllPermissions checks for the running API level, with request
     * code 1.
     */
    public final void requestCameraPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_CONTACTS
                }, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_CONTACTS
                }, 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the given message with YES running okListener; Cancel resets "versioning" to 0 so the
     * next onCreate shows the dialog again.
     */
    public final void showPermissionDialog(String msg, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("YES", okListener).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.putInt(QR_MainActivity.this.getApplicationContext(), "versioning", 0);
            }
        }).create().show();
    }

    /**
     * Starts a new instance of this screen with request code 0, which onActivityResult does not
     * act on; the caller decides whether the current instance finishes.
     */
    public final void restartActivity() {
        Intent intent = new Intent(this, QR_MainActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * Request code 123 ties the flow's result to onActivityResult; a failed send is only printed.
     */
    public final void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 123);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Turns a piece of contact text into a QR code and keeps a record of it. onCreate reads the
 * "gen_info" extra into scanData, encodes it as a 400 by 400 QR bitmap and shows the code beside
 * the text. On a first creation, saveQrImage writes a row to the GQRIDT table of the private
 * "Qrdb" database and passes the bitmap to ImageCache under a timestamped imageName. The three
 * share buttons rebuild a picture path from imageName and send it through FileProvider, and
 * onSaveInstanceState carries imageName across recreation so the row is not inserted twice. The
 * back arrow and the back key both finish and open QR_New_QR_Generator, and the lifecycle
 * callbacks pause, resume and destroy the static ad views in AdManager and close the database.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;

import unnamed.AdGate;
import unnamed.AdManager;
import com.google.zxing.WriterException;
import unnamed.AdConfig;
import unnamed.DateHelper;
import unnamed.ImageCache;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.QRCodeWriter;
import unnamed.AdSettings;

public class QR_Contact_Generator extends Activity {

    /**
     * Opened in onCreate and closed in onDestroy; saveQrImage inserts through it, so it must be
     * open before that call.
     */
    public SQLiteDatabase db;

    public ImageView qr_gen_contact_ImageView;
    /**
     * The encoded text, which is also stored in the scandata column and sent as the body of every
     * share.
     */
    public String scanData;
    public TextView qr_gen_contact_TextView;

    public ImageView shareButton,gmailShare,backButton,whatAppShare;

    /**
     * The QR bitmap that saveQrImage hands to imageCache, so it must be set before that call.
     */
    public Bitmap bmp;
    public ImageCache imageCache;
    public DateHelper dateHelper;
    public String date;
    /**
     * Shared key for the database row, the cached image and the shared file name
     * "<imageName>.png"; after a recreation it comes back from the saved state instead of being
     * regenerated.
     */
    public String imageName;

    /**
     * The helpers are built in the constructor so they already exist when onCreate calls
     * saveQrImage.
     */
    public QR_Contact_Generator() {
        dateHelper = new DateHelper();
        imageCache = new ImageCache();
    }

    /**
     * Static, so other screens can call it with their own activity; it expects that activity's
     * layout to contain R.id.rlay_ad.
     */
    public static void loadBannerAd(final Activity activity, final String placementID) {
        try {
            Log.println(Log.ASSERT, "#platformnext_banner", String.valueOf(AdManager.nextBannerPlatform));
            if (AdConfig.getAdsEnabled() == 1) {
                // Both failure counters are reset before each new load attempt for this screen.
                AdManager.bannerAdmob_fail_cnt = 0;
                AdManager.bannerAdManager_fail_cnt = 0;
                // With no platform chosen nothing is loaded, but the container still gets the
                // configured background colour below.
                if (AdManager.nextBannerPlatform != null) {
                    Log.println(Log.ASSERT, "banner ads 1", AdConfig.getAdmobBannerId());
                    String platform = AdManager.nextBannerPlatform;
                    // Dispatch on the platform code: "1", "2", "3" and "4" each go to a different
                    // AdManager call, and any other value loads nothing.
                    if (platform.equals("1")) {
                        AdManager.loadBannerFb(activity, placementID);
                    } else {
                        if (!platform.equals("2")) {
                            if (platform.equals("3")) {
                                AdManager.loadBannerAdManager(activity, AdConfig.getBannerAdManagerId(), placementID);
                            } else if (platform.equals("4")) {
                                Log.e("#1ban_4_pltactt", String.valueOf(AdManager.nextBannerPlatform));
                                AdManager.bannerAdView_native_Visibility = true;
                                AdManager.showBanner(activity, placementID);
                            }
                        }else {
                            AdManager.loadBannerAdmob(activity, AdConfig.getAdmobBannerId(), placementID);
                        }
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
                }
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
            } else {
                // When ads are switched off in AdConfig, the ad container is hidden so it takes no
                // space.
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * PackageManager.getPackageInfo throws NameNotFoundException for a package it cannot see,
     * which this turns into false.
     */
    private boolean isAppInstalled(String packageName) {
        try {

            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Depends on scanData, bmp and an open db, so onCreate calls it only after all three are set;
     * the byte array holds the PNG form of the same code.
     */
    public void saveQrImage(byte[] qrByteArray){

            date = dateHelper.getCurrentDate();
            // The name comes from the current time in milliseconds, so a clock reading of 1234
            // gives "gen_img_1234".
            imageName = "gen_img_" + Calendar.getInstance().getTimeInMillis();

            ContentValues values = new ContentValues();
            values.put("scandata", scanData);
            values.put("qr_image", qrByteArray);
            values.put("date", date);
            values.put("img_name", imageName);
            values.put("type", "CONTACT");
            // SQLiteDatabase.insert returns -1 on failure rather than throwing, so the image is
            // cached even when the row is not written.
            db.insert("GQRIDT", null, values);
            imageCache.saveImage(imageName,bmp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_activity_contact__generator);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // loadPlatformLists runs before loadBannerAd, which reads AdManager.nextBannerPlatform.
        if (AdGate.isAdAllowed(this)) {
            AdSettings.adsEnabled = false;
            AdManager.loadPlatformLists(this);
            loadBannerAd(this, "100");
        }

        db = this.openOrCreateDatabase("Qrdb", Context.MODE_PRIVATE, null);

        qr_gen_contact_ImageView = findViewById(R.id.con_gen_img);
        qr_gen_contact_TextView = findViewById(R.id.con_gen_txt);
        shareButton = findViewById(R.id.share_gen_con);
        whatAppShare = findViewById(R.id.share_whatsapp_con);
        gmailShare = findViewById(R.id.share_gmail_con);
        backButton = findViewById(R.id.backarrow_gen_con);

        // Expects extras carrying a "gen_info" string, which QR_Contact_subproject fills with the
        // contact name and number on separate lines.
        Bundle bundle = getIntent().getExtras();
        scanData = bundle.getString("gen_info");

        try {
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // Width and height in pixels of the generated code.
            int size = 400;
            BarcodeEncoder bc = new BarcodeEncoder();
            // The encoded bitmap is kept in bmp for saveQrImage and also shown in the image view.
            Bitmap bitmap = bmp = bc.createBitmap(qrCodeWriter.encode(scanData, BarcodeFormat.QR_CODE,size,size));
            qr_gen_contact_ImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            // Too long for one code: nothing is stored, and the screen goes back as the back
            // arrow does.
            Toast.makeText(this, "Too long for a QR code", Toast.LENGTH_SHORT).show();
            finish();
            startActivity(new Intent(this, QR_New_QR_Generator.class));
            return;
        }

        qr_gen_contact_TextView.setText(scanData);

        // Reads back the same bitmap just put into the image view.
        bmp = ((BitmapDrawable)qr_gen_contact_ImageView.getDrawable()).getBitmap();
        Bitmap qrBitmap = ((BitmapDrawable)qr_gen_contact_ImageView .getDrawable()).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 50 does not change the encoded bytes.
        qrBitmap .compress(Bitmap.CompressFormat.PNG, 50, stream);
        byte[] qrByteArray = stream.toByteArray();

        // Stored on the first onCreate only; a recreated activity takes back the stored image name.
        if (savedInstanceState == null) {
            saveQrImage(qrByteArray);
        } else {
            imageName = savedInstanceState.getString("imageName");
        }


        whatAppShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The WhatsApp share runs only when the package "com.whatsapp" is visible on the
                // device; otherwise a toast is shown.
                if (isAppInstalled("com.whatsapp")) {
                    try {
                        // Create an intent and set the action ACTION_SEND
                        File shareFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/Free_gen_storage/", imageName + ".png");
                        // Wraps the file in a content URI under the app's provider authority; a
                        // path outside the provider's configured roots makes this throw, and the
                        // catch below then swallows it, so no share appears.
                        Uri contentUri = FileProvider.getUriForFile(
                                getApplicationContext(),
                                "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider",shareFile);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        // Limits the send to the "com.whatsapp" package.
                        share.setPackage("com.whatsapp");

                        share.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        share.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                        share.putExtra(Intent.EXTRA_TEXT, scanData +
                                "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                        // Lets the receiving app read the content URI without having storage
                        // access of its own.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.putExtra(Intent.EXTRA_STREAM, contentUri);
                        QR_Contact_Generator.this.startActivity(Intent.createChooser(share, "Share with..."));
                    /*Intent.createChooser() is used to show the ChooseApp dialog to the user;
                                                       which gives user to select from their installed apps to send the message.
                                                       This block of code will display the dialog with title “Share with…"*/
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    Toast.makeText(QR_Contact_Generator.this,
                            "Whatsapp not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        gmailShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Create an intent and set the action ACTION_SEND
                    File shareFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/Free_gen_storage/", imageName + ".png");
                    // Unlike the WhatsApp handler, there is no install check before the send is
                    // limited to "com.google.android.gm".
                    Uri contentUri = FileProvider.getUriForFile(
                            getApplicationContext(),
                            "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider",shareFile);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.setPackage("com.google.android.gm");

                    share.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    share.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                    share.putExtra(Intent.EXTRA_TEXT, scanData +
                            "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                    QR_Contact_Generator.this.startActivity(Intent.createChooser(share, "Share with..."));
                /*Intent.createChooser() is used to show the ChooseApp dialog to the user;
                                                       which gives user to select from their installed apps to send the message.
                                                       This block of code will display the dialog with title “Share with…"*/
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    // Same file and extras as the other two shares, but with no target package, so
                    // the chooser lists every app that accepts image sends.
                    File shareFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/Free_gen_storage/", imageName + ".png");
                    Uri contentUri = FileProvider.getUriForFile(
                            getApplicationContext(),
                            "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider",shareFile);

                    // Create an intent and set the action ACTION_SEND
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    share.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                    share.putExtra(Intent.EXTRA_TEXT, scanData +
                            "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                    QR_Contact_Generator.this.startActivity(Intent.createChooser(share, "Share with..."));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes first and then starts the generator menu, so this screen is not left in
                // the back stack.
                Intent intent = new Intent(QR_Contact_Generator.this, QR_New_QR_Generator.class);
                QR_Contact_Generator.this.finish();
                QR_Contact_Generator.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only imageName is saved; onCreate reads it back in place of calling saveQrImage again.
        outState.putString("imageName", imageName);
    }

    @Override
    public void onDestroy() {

        if(AdManager.mAdmobView != null){
            AdManager.mAdmobView.destroy();
        }
        if(AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.destroy();
        }
        // Closes the connection opened in onCreate; a failed encode has already opened it, so it
        // is open on every path.
        db.close();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the same menu screen as the back arrow, and the event still goes on
        // to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(QR_Contact_Generator.this, QR_New_QR_Generator.class);
            QR_Contact_Generator.this.finish();
            QR_Contact_Generator.this.startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {

        // The ad views are static in AdManager, so each screen pauses them on leaving and resumes
        // them on return.
        if(AdManager.mAdmobView != null){
            AdManager.mAdmobView.pause();
        }
        if(AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if(AdManager.mAdmobView != null){
            AdManager.mAdmobView.resume();
        }
        if(AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.resume();
        }
        super.onResume();
    }
}

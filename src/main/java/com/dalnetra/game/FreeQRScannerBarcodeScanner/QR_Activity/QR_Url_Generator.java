/*
 * Lets the user type a web address, or receive one shared from another app, and turn it into a QR
 * code that is shown, stored and can be shared. The generate button validates the text, encodes it
 * as a 300 by 300 bitmap and calls saveQrImage, which writes a history row to the private "Qrdb"
 * database. saveQrImage also hands the bitmap to ImageCache. The url, date and imageName fields
 * carry state from the generate click to saveQrImage and to the share and open buttons. Editing
 * the text clears the result and re-enables generating. Ad banner views held statically by
 * AdManager are resumed, paused and destroyed along with the activity's lifecycle.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AdConfig;
import unnamed.AdGate;
import unnamed.AdManager;
import unnamed.AdSettings;
import unnamed.DateHelper;
import unnamed.ImageCache;
import unnamed.NetworkChecker;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;

/**
 * Screen for building a QR code from a URL; every view and piece of shared state is a public field
 * wired up in onCreate.
 */
public class QR_Url_Generator extends Activity {

    public EditText urlEdit;
    public TextView  generateButton, titleText;
    public ImageView qrImageView, backButton, openButton;
    public SQLiteDatabase database;
    /**
     * Bitmap of the last generated code; saveQrImage passes it to the image store.
     */
    public Bitmap qrBitmap;
    /**
     * url and date are captured on each successful generate click and read by saveQrImage;
     * imageName is assigned in saveQrImage and later used by the share buttons to locate the PNG.
     */
    public String url, date, imageName;
    public ImageView gmailButton;
    public ImageView shareButton;

    public DateHelper timestampSource = new DateHelper();
    public ImageCache imageStore = new ImageCache();
    public ScrollView resultScroll;
    public TextView generatedUrlText;
    public ImageView whatsappButton;
    public LinearLayout resultLayout;


    /**
     * Static form used inside the anonymous listeners, where it is passed QR_Url_Generator.this;
     * it only delegates to the instance method.
     */
    public static boolean isPackageInstalled(QR_Url_Generator qr_url_generator, String packagename) {
        return qr_url_generator.isPackageInstalled(packagename);
    }

    /**
     * Static counterpart of isValidUrl(String), called from the generate listener with the
     * activity passed in explicitly.
     */
    public static boolean isValidUrl(QR_Url_Generator qr_url_generator, String url) {
        return qr_url_generator.isValidUrl(url);
    }

    /**
     * Sets up ads, the database and all views, fills the text field, then registers every click
     * and text listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_activity_url__generator);

        // The banner is loaded only when AdGate allows it; otherwise the ad container is left as
        // the layout defines it.
        if (AdGate.isAdAllowed(this)){
            AdSettings.adsEnabled=false;
            AdManager.loadPlatformLists(this);
            loadBanner(this,"100");
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The database handle stays open for the life of the activity, is written by saveQrImage
        // and is closed in onDestroy.
        database = openOrCreateDatabase("Qrdb", MODE_PRIVATE, null);
        urlEdit = (EditText) findViewById(R.id.text_Edit_url);
        generateButton = (TextView) findViewById(R.id.url_gen_btn);
        qrImageView = (ImageView) findViewById(R.id.qr_genurl_img);
        generatedUrlText = (TextView) findViewById(R.id.generated_url);
        titleText = (TextView) findViewById(R.id.tittle_onfo);
        gmailButton = (ImageView) findViewById(R.id.share_gmail_img);
        resultScroll = findViewById(R.id.sv2);
        shareButton = (ImageView) findViewById(R.id.share_genurl_img);
        backButton = (ImageView) findViewById(R.id.backarrow_gen_url);
        resultLayout = (LinearLayout) findViewById(R.id.gentr2);
        openButton = (ImageView) findViewById(R.id.opn_url_generator);
        whatsappButton = (ImageView) findViewById(R.id.share_whatsapp_img);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        String shared = intent.getStringExtra(Intent.EXTRA_TEXT);
        // Only an ACTION_SEND intent with both a MIME type and EXTRA_TEXT counts as shared input;
        // any other launch gets the editable default prefix.
        if (Intent.ACTION_SEND.equals(action) && type != null && shared != null) {
            // "Title\nlink" shows the title above the link; a bare link comes with no title.
            String[] lines = shared.trim().split("\n+");
            titleText.setVisibility(lines.length > 1 ? View.VISIBLE : View.GONE);
            titleText.setText(lines[0]);
            urlEdit.setText(lines[lines.length > 1 ? 1 : 0]);
            urlEdit.setEnabled(false);
        } else {
            // Pre-fills a prefix and puts the cursor at its end so the user types straight after
            // it.
            urlEdit.setText("http://www.");
            urlEdit.setSelection(urlEdit.length());
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Goes back by finishing this screen and opening the generator menu explicitly,
                // the same as the hardware back key in onKeyDown.
                Intent homescreen = new Intent(QR_Url_Generator.this, QR_New_QR_Generator.class);

                finish();
                startActivity(homescreen);
            }
        });

        openButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the url captured by the last generate click, not the current text of the
                // field, and only when NetworkChecker reports a connection.
                if (NetworkChecker.isNetworkAvailable(QR_Url_Generator.this)) {


                    try {
                        Uri resLocal = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(resLocal);
                        startActivity(intent);

                    } catch (ActivityNotFoundException e) {
                        Uri resWeb = Uri.parse("https://www.google.co.in/?&#newwindow=1&safe=active&q=" + url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(resWeb);
                        startActivity(intent);
                    }


                } else {
                    Toast.makeText(QR_Url_Generator.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });


        generateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Trimming happens before validation, so leading or trailing spaces don't fail the
                // Patterns.WEB_URL whole-string match.
                url = urlEdit.getText().toString().trim();
                if (isValidUrl(QR_Url_Generator.this, url)) {
                    date = timestampSource.getCurrentDate();
                    // Disabling the button stops repeat taps from storing the same code twice;
                    // afterTextChanged turns it back on when the text is edited.
                    generateButton.setClickable(false);
                    resultLayout.setVisibility(View.VISIBLE);
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard so the result area below becomes visible.
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    generatedUrlText.setText(url);
                    resultScroll.setVisibility(View.VISIBLE);
                    try {

                        // Encodes the text as a 300 by 300 pixel matrix, which BarcodeEncoder then
                        // turns into a black and white bitmap.
                        BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
                        BarcodeEncoder bitmapConverter = new BarcodeEncoder();
                        qrBitmap = bitmapConverter.createBitmap(bitMatrix);
                        qrImageView.setImageBitmap(qrBitmap);

                    } catch (WriterException e) {
                        e.printStackTrace();
                        // Too long for one code: no result is shown and nothing is stored.
                        resultLayout.setVisibility(View.INVISIBLE);
                        generatedUrlText.setText("");
                        Toast.makeText(QR_Url_Generator.this, "Too long for a QR code", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Reads the bitmap back from the ImageView so the stored bytes match what is
                    // on screen.
                    qrBitmap = ((BitmapDrawable) qrImageView.getDrawable()).getBitmap();
                    Bitmap qrBitmap = ((BitmapDrawable) qrImageView.getDrawable()).getBitmap();
                    ByteArrayOutputStream streamqr = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 50 is ignored and the full image is
                    // written as the BLOB stored by saveQrImage.
                    qrBitmap.compress(Bitmap.CompressFormat.PNG, 50, streamqr);
                    byte[] imageInByte = streamqr.toByteArray();
                    saveQrImage(imageInByte);

                } else {
                    Toast.makeText(QR_Url_Generator.this, "Please Enter valid URL ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Shares the stored PNG together with the URL text, sent only to the package named below
        // and only after checking that it is installed.
        whatsappButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String package_name = "com.whatsapp";
                if (isPackageInstalled(QR_Url_Generator.this,package_name)) {
                    String sharedText = generatedUrlText.getText().toString().trim();
                    // Non-empty result text means a generate click succeeded and saveQrImage has
                    // already set imageName; the text is cleared on encode failure and on every
                    // edit.
                    if (sharedText.length() != 0) {
                        try {
                            // Expects the image under Pictures/Free_gen_storage with imageName
                            // plus ".png", e.g. "gen_img_12345.png".
                            File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Free_gen_storage/", imageName + ".png");
                            // The authority must match the one the FileProvider is registered
                            // under, and the file must lie within its configured paths, or
                            // getUriForFile throws and the catch below only logs it.
                            Uri outputFileUri = FileProvider.getUriForFile(QR_Url_Generator.this.getApplicationContext(),
                                    "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", outputFile);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("image/*");
                            shareIntent.setPackage(package_name);
                            shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, sharedText + "\n\n" + "Install this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                            // Grants the receiving app read access to the content URI, which it
                            // could not open otherwise.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                            startActivity(Intent.createChooser(shareIntent, "Share with..."));
                        } catch (Exception e) {
                            Log.e("#re", e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(QR_Url_Generator.this, "PLEASE ENTER MESSAGE TO BE CODED", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(QR_Url_Generator.this, "Whatsapp not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Captured by the mail listener below, so the share is addressed to that package directly.
        String package_name = "com.google.android.gm";

        // Same share as the previous handler, but aimed at the mail package and with no installed
        // check before starting.
        gmailButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                String sharedText = generatedUrlText.getText().toString().trim();
                if (sharedText.length() != 0) {
                    try {
                        File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Free_gen_storage/", imageName + ".png");

                        Uri outputFileUri = FileProvider.getUriForFile(QR_Url_Generator.this.getApplicationContext(),
                                "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", outputFile);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.setPackage(package_name);
                        shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedText + "\n\n" + "Install this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                        startActivity(Intent.createChooser(shareIntent, "Share with..."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(QR_Url_Generator.this, "PLEASE ENTER MESSAGE TO BE CODED", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // General share: with no package set, the chooser lists every app that accepts an image.
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                String sharedText = generatedUrlText.getText().toString().trim();
                if (sharedText.length() != 0) {
                    try {
                        File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Free_gen_storage/", imageName + ".png");

                        Uri outputFileUri = FileProvider.getUriForFile(QR_Url_Generator.this.getApplicationContext(),
                                "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", outputFile);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedText + "\n\n" + "Install this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                        startActivity(Intent.createChooser(shareIntent, "Share with..."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(QR_Url_Generator.this, "PLEASE ENTER MESSAGE TO BE CODED", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Only afterTextChanged acts; any edit, including the setText calls in onCreate, clears
        // the shown result.
        urlEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Re-enables generating and hides the old code; rows already saved in the database
                // are left as they are.
                generateButton.setClickable(true);
                resultLayout.setVisibility(View.INVISIBLE);
                qrImageView.setImageBitmap(null);
                generatedUrlText.setText("");
            }
        });


    }

    /**
     * Returns false only when the package manager throws NameNotFoundException, that is, when no
     * package with that name is installed.
     */
    public final boolean isPackageInstalled(String packagename) {
        try {
            getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Uses matches(), so the whole string must fit the WEB_URL pattern; a URL that is only part of
     * the text is rejected.
     */
    public final boolean isValidUrl(String url) {
        Pattern Url = Patterns.WEB_URL;
        Matcher mat = Url.matcher(url);
        if (mat.matches()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Needs url and date set by the generate click before it is called; it writes one history row
     * and then hands the bitmap to the image store.
     */
    public void saveQrImage(byte[] imageqr) {

        Calendar calendar = Calendar.getInstance();
        long timeMilli = calendar.getTimeInMillis();
        // The name comes from the current time in milliseconds, e.g. 12345 gives "gen_img_12345",
        // so each save gets its own name.
        imageName = "gen_img_" + timeMilli;

        ContentValues values = new ContentValues();
        values.put("scandata", url);
        values.put("qr_image", imageqr);
        values.put("date", date);
        values.put("img_name", imageName);
        values.put("type", "URL");
        // SQLiteDatabase.insert returns -1 rather than throwing when the row cannot be written,
        // e.g. when the GQRIDT table is missing, so a failed save shows no error.
        database.insert("GQRIDT", null, values);

        // Saves under the same name that the share buttons later use to build the PNG path.
        imageStore.saveImage(imageName, qrBitmap);

    }


    /**
     * Banner views are static in AdManager and shared between screens, so each one is resumed only
     * if it exists.
     */
    @Override
    public void onResume() {

        if (AdManager.mAdmobView != null) {
            AdManager.mAdmobView.resume();
        }
        if (AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.resume();
        }

        super.onResume();


    }

    /**
     * Pauses both banner views before the activity pauses, mirroring onResume.
     */
    @Override
    public void onPause() {


        if (AdManager.mAdmobView != null) {
            AdManager.mAdmobView.pause();
        }
        if (AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.pause();
        }

        super.onPause();

    }

    /**
     * Destroys the banners, then closes the database opened in onCreate; no writes can happen
     * after this.
     */
    @Override
    public void onDestroy() {

        if (AdManager.mAdmobView != null) {
            AdManager.mAdmobView.destroy();
        }
        if (AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.destroy();
        }
        database.close();

        super.onDestroy();
    }

    /**
     * Picks the ad network from AdManager.nextBannerPlatform and loads a banner into the
     * R.id.rlay_ad container of the given activity.
     */
    public static void loadBanner(Activity activity, String screen) {


        try {
            Log.println(Log.ASSERT, "#platformnext_banner", String.valueOf(AdManager.nextBannerPlatform));
            // Only the value 1 enables ads; any other value hides the banner container.
            if (AdConfig.getAdsEnabled() == 1) {

                // Resets both failure counters so each new screen starts its banner attempts from
                // zero.
                AdManager.bannerAdmob_fail_cnt = 0;
                AdManager.bannerAdManager_fail_cnt = 0;
                // The platform code picks which ad network serves the banner
                if (AdManager.nextBannerPlatform != null) {
                    Log.println(Log.ASSERT, "banner ads 1", AdConfig.getAdmobBannerId());
                    // Each of the codes "1" to "4" leads to a different AdManager call; any other
                    // code loads nothing but still colours the container.
                    if (AdManager.nextBannerPlatform.equals("1")) {
                        AdManager.loadBannerFb(activity, screen);

                    } else if (AdManager.nextBannerPlatform.equals("2")) {

                        AdManager.loadBannerAdmob(activity, AdConfig.getAdmobBannerId(), screen);

                    } else if (AdManager.nextBannerPlatform.equals("3")) {
                        AdManager.loadBannerAdManager(activity, AdConfig.getBannerAdManagerId(), screen);

                    } else if (AdManager.nextBannerPlatform.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(AdManager.nextBannerPlatform));
                        AdManager.bannerAdView_native_Visibility = true;
                        AdManager.showBanner(activity, screen);
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));

                }
                // Runs whether or not a platform code is set; an invalid colour string makes
                // Color.parseColor throw, which the catch below only logs.
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));


            } else {
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Back returns to the generator menu by finishing this screen and starting it explicitly; the
     * key event is still passed to the superclass afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent homescreen = new Intent(this, QR_New_QR_Generator.class);
            finish();
            startActivity(homescreen);
        }
        return super.onKeyDown(keyCode, event);
    }
}

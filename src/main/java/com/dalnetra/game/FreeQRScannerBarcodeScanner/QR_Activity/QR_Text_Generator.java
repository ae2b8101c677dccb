/*
 * Lets the user type text, encode it as a 300 by 300 QR bitmap, show it, and record it, then share
 * it or open it as a link. The generate handler sets the shared fields scannedData, dateStamp,
 * qrBitmap and imageName. saveQrToDatabase then writes a row to the local SQLite table and saves
 * the bitmap under imageName. The share handlers rebuild the image file path from that same
 * imageName. The database is opened in onCreate before any listener can fire and is closed in
 * onDestroy; a banner ad is requested at creation and its views follow the activity's pause,
 * resume and destroy.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;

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

public class QR_Text_Generator extends Activity
{
    public ImageView backArrow, qrImageView, qrPreview, shareImage, gmailShare, openUrlButton, whatsappShare;
    /**
     * Bitmap of the latest successfully encoded text; saveQrToDatabase hands it to imageSaver.
     */
    public Bitmap qrBitmap;
    public SQLiteDatabase database;
    /**
     * Timestamp-based name of the latest saved image; the three share handlers look up the PNG by
     * this name, so it is only meaningful after a generate has run.
     */
    public String imageName;
    public EditText inputText;
    public TextView generateButton, generatedText, titleInfo;
    /**
     * Trimmed text from the last press of the generate button; it is both the encoded content and
     * the target of the open-link button.
     */
    public String scannedData;
    public ScrollView resultScroll;
    public LinearLayout resultLayout;
    public DateHelper dateProvider = new DateHelper();
    /**
     * Date string taken from dateProvider at generate time and written to the row's date column.
     */
    public String dateStamp;
    public ImageCache imageSaver = new ImageCache();

    /**
     * Shows a banner into the layout's rlay_ad container when AdConfig reports ads enabled (value
     * 1), otherwise hides that container. The two failure counters are reset first so each call
     * starts fresh. AdManager.nextBannerPlatform chooses the loader: "1", "2", "3" and "4" each
     * route to a different AdManager method. For example, "2" calls loadBannerAdmob with the
     * configured banner id. An unmatched or null value loads nothing but still sets the
     * background. Any exception is logged and swallowed, so a bad colour string or a missing view
     * never crashes the caller.
     */
    public static void showBannerAd(Activity packagename, String code) {
        try {
            Log.println(7, "#platformnext_banner", String.valueOf(AdManager.nextBannerPlatform));
            if (AdConfig.getAdsEnabled() == 1) {

                AdManager.bannerAdmob_fail_cnt = 0;
                AdManager.bannerAdManager_fail_cnt = 0;
                if (AdManager.nextBannerPlatform != null) {
                    Log.println(7, "banner ads 1", AdConfig.getAdmobBannerId());
                    if (AdManager.nextBannerPlatform.equals("1")) {
                        AdManager.loadBannerFb((Activity) packagename, code);
                    } else if (AdManager.nextBannerPlatform.equals("2")) {
                        AdManager.loadBannerAdmob((Activity) packagename, AdConfig.getAdmobBannerId(), code);
                    } else if (AdManager.nextBannerPlatform.equals("3")) {
                        AdManager.loadBannerAdManager((Activity) packagename, AdConfig.getBannerAdManagerId(), code);
                    } else if (AdManager.nextBannerPlatform.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(AdManager.nextBannerPlatform));
                        AdManager.bannerAdView_native_Visibility = true;
                        AdManager.showBanner((Activity) packagename, code);

                    }
                    ((Activity) packagename).findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
                }
                ((Activity) packagename).findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
                return;
            }
            ((Activity) packagename).findViewById(R.id.rlay_ad).setVisibility(View.GONE);

        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Static wrapper so the anonymous click listeners can ask the activity whether a package is
     * present.
     */
    public static boolean checkPackageInstalled(QR_Text_Generator generator, String packagename) {
        return generator.isPackageInstalled(packagename);
    }

    /**
     * Reports whether the package manager knows the given package name: a successful lookup
     * returns true, and NameNotFoundException maps to false.
     */
    public final boolean isPackageInstalled(String packagename) {
        try {
            (QR_Text_Generator.this).getPackageManager().getPackageInfo(packagename, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Save to Database
     * <p/>
     */
    public void saveQrToDatabase(byte[] qrImg) {
        imageName = "gen_img_" + Calendar.getInstance().getTimeInMillis();
        ContentValues storeQr = new ContentValues();
        storeQr.put("scandata", scannedData);
        storeQr.put("qr_image", qrImg);
        storeQr.put("date", dateStamp);
        storeQr.put("img_name", imageName);
        storeQr.put("type", "TEXT");

        // The insert result is not checked, so the image is saved even if the row was not written.
        database.insert("GQRIDT", null, storeQr);

        imageSaver.saveImage(imageName, qrBitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qr_activity_text__generator);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        
        
        // Ads are only requested when AdGate allows them for this activity; loadPlatformLists runs
        // before showBannerAd so the platform choice it reads is populated.
        if (AdGate.isAdAllowed(this)) {
            AdSettings.adsEnabled = false;
            AdManager.loadPlatformLists(this);
            showBannerAd(this, "100");
        }

        
        
        /**
         * Database  Creation
         */
        database = openOrCreateDatabase("Qrdb", Context.MODE_PRIVATE, null);

        inputText = findViewById(R.id.text_Edit);
        generateButton = findViewById(R.id.text_gen_btn);
        qrImageView = findViewById(R.id.qr_gentext_img);
        generatedText = findViewById(R.id.generated_text);
        resultScroll = findViewById(R.id.sv1);
        shareImage = findViewById(R.id.share_gentext_img);
        gmailShare = findViewById(R.id.gentextgmailshare1);
        backArrow = findViewById(R.id.backarrow_text);
        qrPreview = findViewById(R.id.quimg);
        resultLayout = findViewById(R.id.gentr2);
        titleInfo = findViewById(R.id.tittle_onfo);
        openUrlButton = findViewById(R.id.tex_gen_opn_url);
        whatsappShare = (ImageView) findViewById(R.id.gentextwhatappshare1);

        openUrlButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing is launched without a network; the user only gets a toast.
                if (NetworkChecker.isNetworkAvailable(QR_Text_Generator.this) == true) {
                    try {
                        String s = scannedData;
                        // Text with a scheme such as http resolves to a viewer; text no app can
                        // handle throws ActivityNotFoundException and falls through to the search
                        // below.
                        Uri uri = Uri.parse(s);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {

                        // Not openable as a link, so search the text instead
                        String s = "https://www.google.co.in/?&#newwindow=1&safe=active&q=" + Uri.encode(scannedData);
                        Uri uri = Uri.parse(s);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);

                    }
                } else {
                    Toast.makeText(QR_Text_Generator.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /**
         * OnCllick listener on Qr image
         */

        qrPreview.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Full-screen translucent dialog showing the enlarged QR layout.
                Dialog dialog = new Dialog(QR_Text_Generator.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.qr_dialog_layout);
                dialog.setCanceledOnTouchOutside(true);

                RelativeLayout dia1 = (RelativeLayout) dialog.findViewById(R.id.dio_ly_head);
                // Tapping the outer area of the dialog closes it.
                dia1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                RelativeLayout dia = (RelativeLayout) dialog.findViewById(R.id.dio_ly);
                // This empty listener consumes taps on the inner content, so they do not reach the
                // outer layout and close the dialog.
                dia.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        });

        /**
         * Back Arrow
         */
        backArrow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaves by finishing this screen and starting the generator menu explicitly,
                // rather than relying on the back stack; onKeyDown does the same for the hardware
                // back key.
                Intent intent = new Intent(QR_Text_Generator.this, QR_New_QR_Generator.class);
                finish();
                startActivity(intent);

            }
        });

        /**
         * Generate Button
         */
        generateButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // An input of only spaces trims to empty and takes the else branch with a toast.
                scannedData = inputText.getText().toString().trim();
                if (scannedData.length() != 0) {
                    resultLayout.setVisibility(View.VISIBLE);
                    dateStamp = dateProvider.getCurrentDate();
                    // Disabled after a successful generate so the same text is not stored twice;
                    // afterTextChanged re-enables it on the next edit.
                    generateButton.setClickable(false);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard so the result area below is visible.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                    generatedText.setText(scannedData);
                    resultScroll.setVisibility(View.VISIBLE);

                    /**
                     * QR Encoding
                     */
                    try {
                        QRCodeWriter writer = new QRCodeWriter();
                        BarcodeFormat format = BarcodeFormat.QR_CODE;
                        // Encodes the text as a 300 by 300 module matrix; BarcodeEncoder then
                        // paints it into a bitmap.
                        BitMatrix bitMatrix = writer.encode(scannedData, format, 300, 300);

                        BarcodeEncoder converter = new BarcodeEncoder();
                        qrBitmap = converter.createBitmap(bitMatrix);
                        qrImageView.setImageBitmap(qrBitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                        // Too much text for one code: no result is shown and nothing is stored.
                        resultLayout.setVisibility(View.INVISIBLE);
                        generatedText.setText("");
                        Toast.makeText(QR_Text_Generator.this, "Too long for a QR code", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The bitmap is read back from the ImageView, which holds the one just set
                    // above.
                    qrBitmap = ((BitmapDrawable) qrImageView.getDrawable())
                            .getBitmap();

                    /**
                     * Database Storage
                     */

                    Bitmap qrBmp = ((BitmapDrawable) qrImageView.getDrawable())
                            .getBitmap();
                    ByteArrayOutputStream qrOut = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 50 has no effect on the stored bytes.
                    qrBmp.compress(Bitmap.CompressFormat.PNG, 50, qrOut);
                    byte[] qrImg = qrOut.toByteArray();
                    saveQrToDatabase(qrImg);
                } else {
                    Toast.makeText(QR_Text_Generator.this, "Please Enter the text ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Shares the saved PNG and the text to one messaging app, and only if its package is
        // installed.
        whatsappShare.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                if (checkPackageInstalled(QR_Text_Generator.this, "com.whatsapp")) {
                    // The shown result text, not the input box, is checked: it is empty until a
                    // generate succeeds and is cleared by any edit, so sharing always refers to
                    // the image named by the latest save.
                    String stringa = generatedText.getText().toString().trim();
                    if (stringa.length() != 0) {
                        Intent whatsappIntent;
                        try {
                            // Rebuilds the image path from imageName under the public Pictures
                            // folder, in a Free_gen_storage subfolder.
                            File extStore = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "Free_gen_storage" + "/", imageName + ".png");
                            // The content URI comes from the app's FileProvider authority; the
                            // read-permission flag below lets the receiving app open it.
                            Uri file = FileProvider.getUriForFile(QR_Text_Generator.this.getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", extStore);
                            whatsappIntent = new Intent(Intent.ACTION_SEND);
                            whatsappIntent.setType("image/*");
                            whatsappIntent.setPackage("com.whatsapp");
                            whatsappIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                            whatsappIntent.putExtra(Intent.EXTRA_TEXT, stringa + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            whatsappIntent.putExtra(Intent.EXTRA_STREAM, file);

                            startActivity(Intent.createChooser(whatsappIntent, "Share with..."));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Toast.makeText(QR_Text_Generator.this, "PLEASE ENTER MESSAGE TO BE CODED", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(QR_Text_Generator.this, "Whatsapp not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /**
         * Gmail Share
         */
        gmailShare.setOnClickListener(new OnClickListener() {

            // Same share as above but aimed at the mail app's package, with no install check
            // first.
            public void onClick(View v) {

                String stringa = generatedText.getText().toString().trim();
                if (stringa.length() != 0) {
                    Intent intent;


                    try {
                        File extStore = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "Free_gen_storage" + "/", imageName + ".png");
                        Uri file = FileProvider.getUriForFile(QR_Text_Generator.this.getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", extStore);
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.setPackage("com.google.android.gm");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                        intent.putExtra(Intent.EXTRA_TEXT,
                                stringa + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        intent.putExtra(Intent.EXTRA_STREAM, file);

                        startActivity(Intent.createChooser(intent, "Share with..."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(QR_Text_Generator.this, "PLEASE ENTER MESSAGE TO BE CODED", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /**
         * Share Button
         */
        shareImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String stringb = generatedText.getText().toString().trim();
                if (stringb.length() != 0) {

                    Intent intent;


                    try {
                        File extStore = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "Free_gen_storage" + "/", imageName + ".png");
                        Uri file = FileProvider.getUriForFile(QR_Text_Generator.this.getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", extStore);
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                        intent.putExtra(Intent.EXTRA_TEXT,
                                stringb + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");

                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        intent.putExtra(Intent.EXTRA_STREAM, file);

                        startActivity(Intent.createChooser(intent, "Share with..."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(QR_Text_Generator.this, "PLEASE ENTER MESSAGE TO BE CODED", Toast.LENGTH_SHORT).show();
                }
            }
        });

        inputText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit invalidates the last result: the button is enabled again, the image and
                // result text are cleared, and the area is hidden until the next generate.
                generateButton.setClickable(true);
                resultLayout.setVisibility(View.INVISIBLE);
                qrImageView.setImageBitmap(null);
                generatedText.setText("");

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent backIntent = new Intent(QR_Text_Generator.this, QR_New_QR_Generator.class);
            finish();
            startActivity(backIntent);
        }
        return super.onKeyDown(keyCode, event);
    }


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
}

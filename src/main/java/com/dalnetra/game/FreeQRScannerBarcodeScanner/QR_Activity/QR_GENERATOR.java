/*
 * Turns text typed by the user into a 300 by 300 QR code image and lets them share it. Pressing
 * the generate button encodes the trimmed input with ZXing and shows the bitmap. It then stores
 * the text, PNG bytes, date and a time-based image name as a row in a private SQLite database, and
 * hands the bitmap to an image cache under that same name. The three share buttons work only after
 * a code has been generated here. They send the PNG looked up by that name in a fixed pictures
 * subfolder, together with the displayed text. The database is opened in onCreate and closed in
 * onDestroy.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;

import unnamed.DateHelper;
import unnamed.ImageCache;
import unnamed.PreferenceHelper;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;

public class QR_GENERATOR extends Activity {

    /**
     * Opened in onCreate and closed in onDestroy, so each insert made by saveQrToDatabase falls
     * between the two.
     */
    public SQLiteDatabase database;

    public LinearLayout infoLayout ;
    public EditText inputField ;
    public TextView messageView;
    public TextView qrButton ;
    public ImageView qrImageView ;

    /**
     * Trimmed text of the last generate press; it must be set before saveQrToDatabase runs, which
     * stores it as the row's scan data.
     */
    public String inputText;
    public ImageView shareWhatsappButton,shareGmailButton,shareAllButton;

    public ImageView backArrow;

    public ImageCache imageSaver = new ImageCache();

    public DateHelper dateGenerator = new DateHelper();
    public String dateString = "";

    /**
     * Name of the last saved image without extension; the share handlers look for this name plus
     * ".png" in the Free_gen_storage folder under public Pictures.
     */
    public String imageName = "";

    public PreferenceHelper helper = new PreferenceHelper();
    public Bitmap qrBitmap;
    /**
     * Empty until the first successful generation; the share handlers test only its length, to
     * tell whether a code exists, and never use its value.
     */
    public String genImageName = "";

    /**
     * Static form of isPackageInstalled that lets the anonymous click listener query the given
     * activity instance.
     */
    public static boolean isAppInstalled(QR_GENERATOR codeGenerator,String packageName) {
        return codeGenerator.isPackageInstalled(packageName);
    }

    /**
     * Asks the package manager for the package's info; a NameNotFoundException means it is absent
     * and returns false, and any other result counts as installed.
     */
    public final boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = this.getPackageManager();

        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Both names come from one millisecond timestamp, so they share a suffix; for example
     * 1700000000000 gives "gen_img1700000000000" and "qr_1700000000000".
     */
    public void saveQrToDatabase(byte[] qrCodeImage) {
        long time = Calendar.getInstance().getTimeInMillis();
        genImageName = "gen_img" + time;
        imageName = "qr_" + time;
        ContentValues values = new ContentValues();

        values.put("scandata", inputText);
        values.put("qr_image", qrCodeImage);
        values.put("date", dateString);
        values.put("img_name", imageName);
        // The row goes into table GQRIDT; the returned row id is not checked, so a failed insert
        // still leads to the image being saved.
        database.insert("GQRIDT", null, values);
        // The cached image is keyed by imageName, which is the name the share handlers later
        // rebuild as the file name.
        imageSaver.saveImage(imageName, qrBitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_generator_layout);

        qrButton = findViewById(R.id.qr_btn);
        inputField = findViewById(R.id.ed_enter_txt);
        qrImageView =findViewById(R.id.qr_img);
        shareWhatsappButton=findViewById(R.id.genwhatappshare1);
        shareGmailButton=findViewById(R.id.gengmailshare1);
        shareAllButton=findViewById(R.id.genallshare1);
        messageView = findViewById(R.id.gentxt);
        infoLayout = findViewById(R.id.icl);
        backArrow=(ImageView)findViewById(R.id.backarrow_gen);

        // Sets fullscreen after the views are bound but before any content is shown to the user.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Same database name and private mode on every launch, so rows from earlier sessions stay
        // in the table.
        database = openOrCreateDatabase("Qrdb",MODE_PRIVATE, null);

        qrImageView.setImageDrawable(null);

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputField.getText().toString().length() == 0) {
                    qrImageView.setImageResource(R.drawable.qr_watermark);
                    infoLayout.setVisibility(View.INVISIBLE);
                    messageView.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                qrButton.setClickable(true);
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QR_GENERATOR.this,QR_MainActivity.class);
                finish();
                startActivity(intent);
            }
        });

        qrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputText = inputField.getText().toString().trim();
                // Whitespace-only input trims to length 0 and takes the empty-message branch.
                if (inputText.length() != 0) {
                    dateString = dateGenerator.getCurrentDate();
                    // Disabled until the next text edit, so repeated presses on the same text
                    // don't add duplicate rows.
                    qrButton.setClickable(false);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    messageView.setText(inputText);
                    infoLayout.setVisibility(View.VISIBLE);
                    try {
                        // Encodes to a 300 by 300 module grid, and BarcodeEncoder turns set bits
                        // into dark pixels.
                        BitMatrix matrix = new QRCodeWriter().encode(inputText, BarcodeFormat.QR_CODE, 300, 300);
                        BarcodeEncoder converter = new BarcodeEncoder();
                        qrBitmap = converter.createBitmap(matrix);
                        qrImageView.setImageBitmap(qrBitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                        // Too long for one code: the view goes back to the watermark, as for an
                        // empty field, and nothing is stored under this text.
                        qrImageView.setImageResource(R.drawable.qr_watermark);
                        infoLayout.setVisibility(View.INVISIBLE);
                        messageView.setText("");
                        Toast.makeText(QR_GENERATOR.this,"Too long for a QR code",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Reads back the bitmap just placed in the view, which is the one held in
                    // qrBitmap.
                    qrBitmap = ((BitmapDrawable) qrImageView.getDrawable()).getBitmap();

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so Bitmap.compress ignores the quality value of 50; the
                    // bytes are the full image.
                    qrBitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
                    byte[] qrCodeImage = stream.toByteArray();
                    // Runs only after a successful encode, because the catch block returns first.
                    saveQrToDatabase(qrCodeImage);
                }

                else {
                    Toast.makeText(QR_GENERATOR.this,"PLEASE ENTER THE MESSAGE ",Toast.LENGTH_SHORT).show();
                }

            }
        });
//        qr button



        shareWhatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks for the app before anything else, so a missing app shows its own message
                // even when no code exists yet.
                if (isAppInstalled(QR_GENERATOR.this,"com.whatsapp")){
                    String qrmessage = messageView.getText().toString().trim();

                    if (genImageName.length()!=0){

                        // Rebuilds the stored image's file name from imageName, not from
                        // genImageName.
                        String fileName = imageName + ".png";

                        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +  "/Free_gen_storage/" ;

                        System.out.println("File name before share : "+fileName);

                        try {
                            File file = new File(filePath,fileName); //image path
                            System.out.println("file path is ------ "+file.getAbsolutePath());

                            Intent share_intent = new Intent(Intent.ACTION_SEND);
                            // The type is set to plain "image" with no subtype.
                            share_intent.setType("image");
                            share_intent.setPackage("com.whatsapp");
                            // The same subject and promotional line are used by all three share
                            // handlers, with the displayed message text placed first.
                            share_intent.putExtra(Intent.EXTRA_SUBJECT, "Acme QR Code Scanner");
                            share_intent.putExtra(Intent.EXTRA_TEXT, qrmessage+"\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");

                            share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The plain file path is passed as the stream URI here, not a content URI
                            Uri uri = Uri.parse(file.getAbsolutePath());
                            share_intent.putExtra(Intent.EXTRA_STREAM, uri);

                            startActivity(Intent.createChooser(share_intent, "Whatsapp share"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    else{
                        Toast.makeText(QR_GENERATOR.this, "PLEASE ENTER MESSAGE TO BE CODED", Toast.LENGTH_SHORT).show();
                    }
                }

                else{
                    Toast.makeText(getApplicationContext(), "Whatsapp not installed",Toast.LENGTH_SHORT).show();
                }
            }
        });


//        whatsapp_share_button

        shareGmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String qrmessage = messageView.getText().toString().trim();

                // No package check happens here; if the target app is absent, startActivity
                // throws, and the catch below only prints the error.
                if (genImageName.length()!=0){

                    try{
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Free_gen_storage/", imageName + ".png");
                        // FileProvider throws IllegalArgumentException when the file lies outside
                        // the paths configured for this authority; the catch below swallows it and
                        // nothing is shared.
                        Uri uri = FileProvider.getUriForFile(getApplicationContext(),"com.dalnetra.game.FreeQRScannerBarcodeScanner.provider",file);
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("image/*");
                        // Limits the intent to one package, so the chooser offers only that app.
                        intent.setPackage("com.google.android.gm");
                        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {""});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Acme QR Code Scanner");
                        intent.putExtra(Intent.EXTRA_TEXT, qrmessage+"\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                        // The read grant lets the receiving app open the content URI without
                        // storage permission.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);

                        startActivity(Intent.createChooser(intent, "Whatsapp share"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else{
                    Toast.makeText(QR_GENERATOR.this, "PLEASE ENTER MESSAGE TO BE CODED", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String qrmessage = messageView.getText().toString().trim();

                if (genImageName.length()!=0){

                    try{
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Free_gen_storage/", imageName + ".png");
                        Uri uri = FileProvider.getUriForFile(getApplicationContext(),"com.dalnetra.game.FreeQRScannerBarcodeScanner.provider",file);
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {""});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Acme QR Code Scanner");
                        intent.putExtra(Intent.EXTRA_TEXT, qrmessage+"\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);

                        // Wrapping in a chooser makes the user pick an app each time, even if a
                        // default was set.
                        startActivity(Intent.createChooser(intent, "Share with..."));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else{
                    Toast.makeText(QR_GENERATOR.this, "PLEASE ENTER MESSAGE TO BE CODED", Toast.LENGTH_SHORT).show();
                }
            }
        });


}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent(QR_GENERATOR.this,QR_MainActivity.class);
            finish();
            startActivity(intent);

        }

        // The event is still passed to the default handling, including for the back key.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Closes the database before the superclass teardown.
        database.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getCurrentFocus can be null on resume, hence the check before asking for a window token.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

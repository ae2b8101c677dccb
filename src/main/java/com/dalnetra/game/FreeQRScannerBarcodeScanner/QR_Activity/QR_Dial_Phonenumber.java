/*
 * Shows a phone number from the launching intent as a QR code, records it in scan history, and
 * offers copy and share actions. onCreate reads the "qr" extra and encodes it into a 300 by 300
 * bitmap. It caches that bitmap, inserts a history row through db_operation, and writes the same
 * image to m.png under the public Pictures folder. The WhatsApp, Gmail and general share buttons
 * all attach that m.png through a FileProvider URI, so they depend on the write in onCreate. The
 * database opened in onCreate is shared with db_operation and closed in onDestroy, and the back
 * arrow and back key both return to QR_MainActivity.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import java.io.FileOutputStream;

import unnamed.DateHelper;
import unnamed.ImageCache;
import unnamed.PreferenceHelper;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.QRCodeWriter;

public class QR_Dial_Phonenumber extends Activity {
    /**
     * Holds the QR image built in onCreate. db_operation and the m.png write both use it after it
     * is read back from imageView.
     */
    public Bitmap bitmap;
    public TextView phoneText, date;
    public ImageView imageView,copy,backarrow,gmailShare,whatsappShare,shareAll;
    public int RC=123;
    public DateHelper dateHelper=new DateHelper();
    public ImageCache imageCache=new ImageCache();
    public SQLiteDatabase sqLiteDatabase;
    /**
     * Set once in onCreate from DateHelper and reused for both the date label and the history row.
     */
    public String currentdate="";
    public String phoneNumber="";
    /**
     * Read when the activity is constructed. The copy button compares it with HONEYCOMB to choose
     * a clipboard API.
     */
    public int currentapiVersion = Build.VERSION.SDK_INT;
    /**
     * Holds the inc_value counter that numbers the cached history images.
     */
    public PreferenceHelper prefsHelper=new PreferenceHelper();
    /**
     * Static wrapper that forwards to the instance check. The WhatsApp click listener calls it
     * with the enclosing activity.
     */
    public static boolean checkPackageInstalled(QR_Dial_Phonenumber activity, String packagename) {

        return activity.isPackageInstalled(packagename);
    }
    /**
     * Returns true when the package manager can resolve packagename. A NameNotFoundException,
     * which the lookup throws for an unknown package, gives false.
     */
    public final boolean isPackageInstalled(String packagename) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }


    // Saves the generated QR image into the scan history table and advances the image counter
    public void db_operation() {
        String s = "img";
        int value = prefsHelper.getInt(getApplicationContext(),"inc_value");
        int getvalue=0;
        // A stored 0 is treated as 1, and any other value is used as is. Example: 0 gives img1 and
        // stores 2, and the next call reads 2, gives img2 and stores 3.
        if(value==0)
        {
            getvalue=value+1;
        }
        else
        {
            getvalue=value;
        }
        imageCache.saveImage("img"+getvalue,bitmap);
        String fetchquery = "select * from SQRIDT";
        Cursor cnt = sqLiteDatabase.rawQuery(fetchquery, null);
        cnt.moveToFirst();
        cnt.close();
        // Reads the bitmap back from imageView, so the view must already show the QR image. Its
        // PNG bytes go into the qr_image column.
        Bitmap bitmap1=((BitmapDrawable) imageView.getDrawable()).getBitmap();

        ByteArrayOutputStream objectByteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 50 does not change the bytes.
        bitmap1.compress(Bitmap.CompressFormat.PNG, 50, objectByteArrayOutputStream);
        byte[] bimagecode=objectByteArrayOutputStream.toByteArray();
        ContentValues objectContentValues = new ContentValues();
        objectContentValues.put("scandata", phoneNumber);
        // img_name equals the key passed to saveImage above, which ties the row to the cached
        // image.
        objectContentValues.put("img_name", s+getvalue);
        objectContentValues.put("qr_image", bimagecode);
        objectContentValues.put("date", currentdate);
        objectContentValues.put("type", "PHONE NUMBER");
        sqLiteDatabase.insert("SQRIDT", null, objectContentValues);
        // Stores the next number so that the following call gets a fresh name.
        prefsHelper.putInt(getApplicationContext(),"inc_value",(getvalue+1));

    }
    @SuppressLint("WrongThread")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_activity_dial__phonenumber);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageView=(ImageView) findViewById(R.id.pno_image);
        phoneText=(TextView) findViewById(R.id.ph_txt);
        date=(TextView) findViewById(R.id.ph_date);
        copy=(ImageView) findViewById(R.id.copy4);
        whatsappShare=(ImageView) findViewById(R.id.share_whatsapp_ph);
        backarrow=(ImageView) findViewById(R.id.backarrow_ph_no);
        gmailShare=(ImageView) findViewById(R.id.share_gmail_ph);
        shareAll=(ImageView) findViewById(R.id.share_no);
        // Opens the private Qrdb database that db_operation writes to. onDestroy closes it.
        sqLiteDatabase=openOrCreateDatabase("Qrdb",MODE_PRIVATE,null);
        currentdate=dateHelper.getCurrentDate();
        Intent i=getIntent();
        // The launching intent must carry a "qr" string. A missing value leaves phoneNumber null, and
        // the copy button then throws on length().
        phoneNumber=i.getExtras().getString("qr");
        phoneText.setText(phoneNumber);
        date.setText("Scanned_date :"+currentdate);

        try {
            // Encodes the number as a 300 by 300 QR matrix and renders it to a bitmap. On
            // WriterException the trace is printed and this code sets nothing on imageView.
            bitmap =new BarcodeEncoder().createBitmap(new QRCodeWriter().encode(phoneNumber, BarcodeFormat.QR_CODE,300,300));
            imageView.setImageBitmap(bitmap);

        } catch (WriterException ex)
        {

            ex.printStackTrace();

        }
        // Takes the bitmap from imageView rather than from the encoder result, so every later step
        // uses whatever the view shows.
        bitmap=((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // Caches the image under the phone number itself, separately from the numbered copy that
        // db_operation saves.
        imageCache.saveImage(phoneNumber,bitmap);
        // Needs bitmap, phoneNumber, currentdate and the open database, all set above.
        db_operation();

        String filename="m";
        // Each scan writes to the same m.png and replaces the previous image. The share buttons
        // read this exact path.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Free_QR_Images/" + filename + ".png");
        try {
            folder.createNewFile();
            FileOutputStream out = new FileOutputStream(folder);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        whatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // This is the only button that checks that its target app is installed. If it is
                // missing, a toast is shown and nothing is sent.
                if(checkPackageInstalled(QR_Dial_Phonenumber.this,"com.whatsapp"))
                {
                    try {

                        File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                + File.separator + "/Free_QR_Images/", "m.png");
                        // The authority string must match the FileProvider declared for the app.
                        // Otherwise getUriForFile throws and the catch below logs it.
                        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", imagePath);
                        Intent share_intent = new Intent(Intent.ACTION_SEND);
                        share_intent.setType("image/*");
                        // setPackage limits the chooser to the WhatsApp package.
                        share_intent.setPackage("com.whatsapp");
                        share_intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        share_intent.putExtra(Intent.EXTRA_SUBJECT, "Sample QR Code Scanner");
                        share_intent.putExtra(Intent.EXTRA_TEXT, phoneNumber + "\n\n"+"Install this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                        // The read grant lets the receiving app open the content URI passed in
                        // EXTRA_STREAM.
                        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(share_intent, "Share with..."));

                    }catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                else
                {
                    Toast.makeText(QR_Dial_Phonenumber.this,"Whatsapp not installed",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Builds the same intent as the WhatsApp button but limits it to the Gmail package, with
        // no install check first.
        gmailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            + File.separator + "/Free_QR_Images/", "m.png");
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", imagePath);
                    Intent share_intent = new Intent(Intent.ACTION_SEND);
                    share_intent.setType("image/*");
                    share_intent.setPackage("com.google.android.gm");
                    share_intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    share_intent.putExtra(Intent.EXTRA_SUBJECT, "Sample QR Code Scanner");
                    share_intent.putExtra(Intent.EXTRA_TEXT, phoneNumber + "\n\n"+"Install this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(share_intent, "Share with..."));
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }

            }
        });
        shareAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            + File.separator + "/Free_QR_Images/", "m.png");
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", imagePath);
                    Intent share_intent = new Intent(Intent.ACTION_SEND);
                    share_intent.setType("image/*");
                    share_intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    share_intent.putExtra(Intent.EXTRA_SUBJECT, "Sample QR Code Scanner");
                    share_intent.putExtra(Intent.EXTRA_TEXT, phoneNumber + "\n\n"+"Install this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(share_intent, "Share with..."));
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }


            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Finishes this screen and opens QR_MainActivity, the same as the back key.
             Intent i=new Intent(QR_Dial_Phonenumber.this,QR_MainActivity.class);
             finish();
             startActivity(i);
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number copies nothing but still shows the copied toast.
                if (phoneNumber.length() == 0) {
                    Toast.makeText(getApplicationContext(),
                            "Text Copied", Toast.LENGTH_SHORT).show();

                }
                // If SDK version < 11
                else if (currentapiVersion < Build.VERSION_CODES.HONEYCOMB) {
                    // clipboard manager
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // set text in clipboard
                    clipboard.setText(phoneNumber);
                    // display toast
                    Toast.makeText(getApplicationContext(),
                            "Text Copied ", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    // On HONEYCOMB and later, the number goes in as a plain-text clip labelled
                    // Clip.
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // create new clip data
                    ClipData clip = ClipData.newPlainText("Clip", phoneNumber);
                    Toast.makeText(getApplicationContext(),
                            "Text Copied ", Toast.LENGTH_SHORT).show();
                    clipboard.setPrimaryClip(clip);

                }

            }
        });


    }

    /**
     * Back finishes this screen and starts QR_MainActivity, then still passes the event to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent i=new Intent(QR_Dial_Phonenumber.this,QR_MainActivity.class);
            finish();
         startActivity(i);

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the database opened in onCreate before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        sqLiteDatabase.close();
        super.onDestroy();
    }
}

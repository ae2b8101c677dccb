/*
 * Shows one scanned text result, renders it as a QR image with ZXing, and records the scan in the
 * local "Qrdb" SQLite table SQRIDT. onCreate wires everything in a fixed order: open the database,
 * read the "qr" extra, encode the bitmap, store the row, then write the bitmap to a fixed PNG
 * under the public Pictures directory. The copy, open, and three share buttons all read the shared
 * scanContent field. The three share handlers also read the PNG path written in onCreate. The back
 * arrow and the back key both finish this screen and start QR_MainActivity.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import unnamed.DateHelper;
import unnamed.ImageCache;
import unnamed.NetworkChecker;
import unnamed.PreferenceHelper;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.WriterException;

/**
 * Screen for a TEXT-type scan; its fields are filled in onCreate and then read by the click
 * listeners, so they hold one scan for the activity's lifetime.
 */
public class QR_Text_Display extends Activity {
    public ImageView openUrlImage,smsImage,emailImage,contentImage;
    public ImageView copyImage;
    /**
     * Read once when the activity object is built; the copy handler compares it against HONEYCOMB
     * to pick a clipboard API.
     */
    public int sdkVersion=Build.VERSION.SDK_INT;
    public ImageView qrImage,backArrowView;
    public PreferenceHelper preferenceHelper =new PreferenceHelper();
    /**
     * Assigned twice in onCreate, from the encoder result and again from the ImageView drawable;
     * saveScanToDatabase and the PNG export both depend on it being set first.
     */
    public Bitmap qrBitmap;
    public SQLiteDatabase database;
    public DateHelper dateFormatter=new DateHelper();
    public ImageCache imageSaver=new ImageCache();
    public TextView textView,dateView;
    public String scanContent="";
    public String scanDate;


    /**
     * Static wrapper that forwards to the instance check on the given activity; the share handler
     * passes QR_Text_Display.this.
     */
    public  static   boolean isAppInstalled(QR_Text_Display qr_text_display, String packageName) {

        return  qr_text_display.isPackageInstalled(packageName);
    }

    /**
     * Returns true only if getPackageInfo succeeds; an absent package makes PackageManager throw
     * NameNotFoundException, which is turned into false.
     */
    public final boolean isPackageInstalled(String packageName) {
        PackageManager pm = this.getPackageManager();
        boolean app_installed = false;

        try
        {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES );
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
    /**
     * Must run after qrBitmap is set, qrImage holds a BitmapDrawable, and database is open, which
     * is the order onCreate uses. It saves the image under a counter-based name and inserts one
     * SQRIDT row. The counter is then advanced in preferences so the next scan gets a new name.
     */
    public void saveScanToDatabase() {
        int  ino=preferenceHelper.getInt(getApplicationContext(),"inc_value");
        // A stored value of 0 is treated as 1. Example: stored 0 gives ino=1 and name "img1", and
        // the preference ends up at 2. Stored 5 gives "img5" and then 6.
        if(ino==0){
            ++ino;
        }
        String nameofimage="img"+ino;
        imageSaver.saveImage(nameofimage,qrBitmap);
        Cursor c = database.rawQuery("select * from SQRIDT", null);
        c.moveToFirst();
        c.close();
        Drawable d = qrImage.getDrawable();
        Bitmap bitmap=((BitmapDrawable)d).getBitmap();
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 50 here; the row stores the
        // full-fidelity PNG bytes of the displayed image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
        byte []buffer=baos.toByteArray();
        ContentValues values=new ContentValues();
        values.put("scandata", scanContent);
        values.put("img_name", "img"+ino);
        values.put("qr_image", buffer);
        values.put("date",scanDate);
        // Every row written by this screen is tagged "TEXT"; scandata holds the raw scanned string
        // and date holds the time captured in onCreate.
        values.put("type","TEXT");
        database.insert("SQRIDT", null, values);
        // Prefix increment stores one past the number used for this row's img_name, keeping names
        // unique across scans.
        preferenceHelper.putInt(getApplicationContext(),"inc_value",++ino);
    }



    /**
     * The launching intent must carry a String extra "qr". getExtras() returns null when there are
     * no extras, and the call on the next lines would then throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_activity_text__display);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        textView=(TextView)findViewById(R.id.qr_txt);
        openUrlImage=(ImageView)findViewById(R.id.opn_url_img);
        smsImage=(ImageView)findViewById(R.id.sms_img);
        emailImage=(ImageView)findViewById(R.id.email_img);
        contentImage=(ImageView)findViewById(R.id.content_img);
        copyImage=(ImageView)findViewById(R.id.copy2);
        qrImage=(ImageView)findViewById(R.id.qr_image);
        dateView=(TextView)findViewById(R.id.txt_date);
        backArrowView=(ImageView)findViewById(R.id.backarrow_text);
        // Opened here and closed in onDestroy; saveScanToDatabase below relies on it already being
        // open.
        database = openOrCreateDatabase("Qrdb", MODE_PRIVATE, null);
        scanDate=dateFormatter.getCurrentDate();


        Bundle extras=getIntent().getExtras();
        scanContent=extras.getString("qr");
        textView.setText(scanContent);
        dateView.setText("Scanned_date :"+dateFormatter.getCurrentDate());



        backArrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish() only marks the activity to close once this callback returns, so
                // startActivity still runs and the main screen replaces this one.
                Intent i=new Intent(QR_Text_Display.this,QR_MainActivity.class);
                finish();
                startActivity(i);
            }
        });

        try {
            QRCodeWriter writer = new QRCodeWriter();
            // ZXing encodes the text into a 300x300 BitMatrix and BarcodeEncoder turns it into a
            // Bitmap. The result goes both to qrBitmap and, via the chained assignment, to the
            // local used for the ImageView.
            Bitmap bitMatrix =qrBitmap=(new BarcodeEncoder().createBitmap(writer.encode(scanContent, BarcodeFormat.QR_CODE, 300, 300)));
            qrImage.setImageBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }


        // Re-reads the bitmap from the ImageView so the saved and exported image is exactly the
        // one on screen.
        Drawable d2 = qrImage.getDrawable();
        qrBitmap = ((BitmapDrawable) d2).getBitmap();

        // Runs once per onCreate, so each time this screen is created it inserts a new database
        // row.
        saveScanToDatabase();

        // Every scan writes to the same file name, overwriting the previous export. The three
        // share handlers rebuild this path and send whatever was last written here.
        String path =
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES)
                        .getAbsolutePath() + "/Free_QR_Images/m.png";


        File file = new File(path);
        // Any failure while creating or writing the file is only printed; the activity keeps
        // running, and the share buttons then point at a stale or absent file.
        try {
            file.createNewFile();
            FileOutputStream fOut;

            fOut = new FileOutputStream(file);
            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
        } catch (Exception e1) {
            e1.printStackTrace();

        }

        copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // An empty string only shows a toast; nothing is placed on the clipboard.
                if(scanContent.length()==0){


                    Toast.makeText(getApplicationContext(),"No Content to copied",Toast.LENGTH_SHORT).show();


                }else {


                    // Below API 11 only the older android.text.ClipboardManager exists; later
                    // versions use ClipData with the content clipboard service.
                    if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                        clipboard.setText(scanContent);
                        Toast.makeText(getApplicationContext(), " Text Copied ", Toast.LENGTH_SHORT).show();

                    } else {

                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Clip",scanContent);
                        Toast.makeText(getApplicationContext(),"Text Copied",Toast.LENGTH_SHORT).show();
                        clipboard.setPrimaryClip(clip);


                    }
                }
            }
        });
        openUrlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The connectivity check gates both the direct open and the search fallback; when
                // offline only a toast appears.
                if(NetworkChecker.isNetworkAvailable(QR_Text_Display.this)){


                    try {


                        // Any text is parsed as a URI and offered to ACTION_VIEW; content with a
                        // recognised scheme such as http opens in a matching app.
                        Uri uri = Uri.parse(scanContent);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {

                        // Fallback when no activity can handle the parsed URI. Uri.encode escapes
                        // the text before appending it, so "a b&c" becomes "a%20b%26c" and cannot
                        // break the query string.
                        Uri uri = Uri.parse("https://www.google.co.in/?&#newwindow=1&safe=active&q="+Uri.encode(scanContent));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                    }

                }else{
                    Toast.makeText(QR_Text_Display.this,"Check your internet coneection",Toast.LENGTH_SHORT).show();
                }



            }
        });


        smsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The install check runs first; without the target package the user only gets a
                // toast and no intent is built.
                if(isAppInstalled(QR_Text_Display.this, "com.whatsapp")) {
                    try {


                    // java.io.File collapses the doubled separator, so this resolves to the same
                    // m.png written in onCreate.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_QR_Images/", "m.png");

                        // The authority string must match a FileProvider declared for this app, or
                        // getUriForFile throws, which the catch below only prints.
                        Uri uri =
                                FileProvider.getUriForFile(getApplicationContext(),
                                        "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", file);


                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("image/*");
                    emailIntent.setPackage("com.whatsapp");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, scanContent + "\n" + "\n" + "Install this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    // Grants the receiving app temporary read access to the content URI passed in
                    // EXTRA_STREAM.
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

                    startActivity(Intent.createChooser(emailIntent, "Whatsapp share"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    Toast.makeText(QR_Text_Display.this,"Whatsapp not installed",Toast.LENGTH_SHORT).show();

                }
            }
        });

        emailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Shares the same exported PNG and message text as the other share buttons,
                    // but targets one mail package directly, without a chooser.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_QR_Images/", "m.png");

                    Uri uri =
                            FileProvider.getUriForFile(getApplicationContext(),
                                    "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", file);

                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setType("image/*");
                    emailIntent.setPackage("com.google.android.gm");
                    emailIntent.setData(Uri.parse("mailto:"));

                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, scanContent + "\n" + "\n" + "Install this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // With no matching activity this throws ActivityNotFoundException, which the
                    // catch below only prints, so the user sees no message.
                    startActivity(emailIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Generic share: same image and text as above, with no package restriction, offered
        // through the system chooser.
        contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_QR_Images/", "m.png");

                    Uri uri =
                            FileProvider.getUriForFile(getApplicationContext(),
                                    "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", file);
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("image/*");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, scanContent + "\n" + "\n" + "Install this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(emailIntent, "Share with..."));

                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
        });

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back is redirected to a fresh QR_MainActivity; the event is still passed to super
        // afterwards, and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent i=new Intent(this,QR_MainActivity.class);
            finish();
            startActivity(i);

        }

        return super.onKeyDown(keyCode, event);
    }





    /**
     * Closes the database handle opened in onCreate before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        database.close();
        super.onDestroy();
    }
}

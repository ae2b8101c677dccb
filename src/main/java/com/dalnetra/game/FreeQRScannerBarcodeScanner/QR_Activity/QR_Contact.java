/*
 * Shows a scanned contact QR result. It redraws the text passed in the "qr" extra as a 300 by 300
 * QR image, stores it as a CONTACT row in the SQRIDT table of the private Qrdb database, and
 * writes a PNG copy to a fixed file in the public Pictures folder. The three share buttons send
 * that file through a FileProvider URI along with the text. The copy button puts the text on the
 * clipboard, and the add-contact button opens the system insert screen filled from the first vCard
 * parsed from the text. The database handle lives from onCreate until onDestroy.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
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
import android.provider.ContactsContract;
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
import ezvcard.VCard;
import unnamed.DateHelper;
import unnamed.ImageCache;
import unnamed.PreferenceHelper;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.WriterException;
import unnamed.SettingsHelper;
import ezvcard.Ezvcard;

public class QR_Contact extends Activity {

    public TextView contentView, dateView;
    public ImageView addContactButton, copyButton, shareButton, backButton, whatsappShareButton, gmailShareButton, qrImageView;
    /**
     * Opened in onCreate and closed in onDestroy, so it can only be used between those two
     * callbacks.
     */
    public SQLiteDatabase database;
    /**
     * scanResult comes from the launching intent's "qr" extra, and scanDate is taken once when the
     * screen is created; both are stored in the row and reused by every button.
     */
    public String scanResult, scanDate;
    public DateHelper dateProvider = new DateHelper();
    /**
     * Set first from the encoder and then replaced by the bitmap read back from the image view; it
     * is what gets cached and written to m.png.
     */
    public Bitmap qrBitmap;
    public ImageCache bitmapStore = new ImageCache();
    public SettingsHelper sharedHelper = new SettingsHelper();
    /**
     * Read once when the activity object is built and used only to choose the clipboard API.
     */
    public int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Holds the running image number under the key "inc_value", shared between saves.
     */
    public PreferenceHelper counterStore = new PreferenceHelper();

    /**
     * Asks the package manager for the package and turns NameNotFoundException into false, so a
     * missing app gives false instead of an error.
     */
    private boolean checkAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Numbers the image with the stored counter, caches it under "img" plus that number, inserts
     * one row, then stores the next number. For example, a stored 0 is first raised to 1, giving
     * "img1" and a new stored value of 2; a stored 5 gives "img5" and then 6.
     */
    public void saveQrToDatabase() {
        int counterValue = counterStore.getInt(getApplicationContext(), "inc_value");
        if (counterValue == 0) {
            counterValue++;
        }

        bitmapStore.saveImage("img" + counterValue, qrBitmap);
        String selectAll1 = "select * from " + "SQRIDT";
        Cursor cursor1 = database.rawQuery(selectAll1, null);
        cursor1.moveToFirst();
        cursor1.close();
        Bitmap bitmap = null;
        // Takes the bitmap from the image view, not from qrBitmap, so the view must already hold a
        // BitmapDrawable or the cast fails.
        bitmap = ((BitmapDrawable) qrImageView.getDrawable()).getBitmap();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        ContentValues contentValues = new ContentValues();
        contentValues.put("scandata", scanResult);
        contentValues.put("img_name", "img" + counterValue);
        // The PNG bytes are stored in the row itself, next to the img_name key used for the cached
        // copy.
        contentValues.put("qr_image", byteArray);
        contentValues.put("date", scanDate);
        contentValues.put("type", "CONTACT");
        database.insert("SQRIDT", null, contentValues);
        // The pre-increment stores counterValue plus one, so the next save uses a new image name.
        counterStore.putInt(getApplicationContext(), "inc_value", ++counterValue);
    }

    @SuppressLint("WrongThread")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_activity_contact);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // MODE_PRIVATE keeps Qrdb inside the app's own storage; the same file is opened again each
        // time the screen is created.
        database = this.openOrCreateDatabase("Qrdb", Context.MODE_PRIVATE, null);
        contentView = (TextView) findViewById(R.id.c_txt);
        addContactButton = (ImageView) findViewById(R.id.add_con);
        copyButton = (ImageView) findViewById(R.id.copy3);
        backButton = (ImageView) findViewById(R.id.backarrow_con);
        qrImageView = (ImageView) findViewById(R.id.con_image);
        whatsappShareButton = (ImageView) findViewById(R.id.con_whatappshare1);
        gmailShareButton = (ImageView) findViewById(R.id.con_gmailshare1);
        dateView = (TextView) findViewById(R.id.con_date);
        shareButton = (ImageView) findViewById(R.id.share_con);

        scanDate = dateProvider.getCurrentDate();
        Bundle bundle = getIntent().getExtras();
        // The text must arrive under the "qr" key; everything below (display, QR, row, vCard) is
        // built from it.
        scanResult = bundle.getString("qr");
        contentView.setText(scanResult);
        dateView.setText("Scanned_date :" + scanDate);
        try {
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // Encodes the text as a 300 by 300 bit matrix and turns it into a bitmap; if encoding
            // throws WriterException, the image view is not set here.
            Bitmap qrBit = new BarcodeEncoder().createBitmap(qrCodeWriter.encode(scanResult, BarcodeFormat.QR_CODE, 300, 300));
            qrBitmap = qrBit;
            qrImageView.setImageBitmap(qrBit);
        } catch (WriterException gc) {
            gc.printStackTrace();
        }
        Bitmap bitmap = null;
        // Reads the shown image back so the cache, the database and the file all use the same
        // bitmap.
        bitmap = ((BitmapDrawable) qrImageView.getDrawable()).getBitmap();
        qrBitmap = bitmap;
        // This cache entry is keyed by the scanned text itself, while saveQrToDatabase adds a
        // second entry under an "img" number.
        bitmapStore.saveImage(scanResult, bitmap);
        // Runs on every onCreate, so each time the screen is created a new row is added and the
        // counter advances.
        saveQrToDatabase();
        // Always the same file name, so each scan replaces the previous m.png, and the share
        // buttons send whichever image was written last.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Free_QR_Images/m.png");
        try {
            folder.createNewFile();
            FileOutputStream fos = new FileOutputStream(folder);
            // Quality 100 with PNG writes the full image; the stream is closed only on success,
            // and any error is printed and skipped.
            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // finish() is called before starting the main screen so this one is not left on
                // the back stack.
                Intent a = new Intent(QR_Contact.this, QR_MainActivity.class);
                finish();
                startActivity(a);
            }
        });

        whatsappShareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Sharing to this package is only tried when it is installed; otherwise the tap
                // does nothing.
                if (checkAppInstalled("com.whatsapp")) {
                    try {
                        File outputImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_QR_Images/", "m.png");
                        // The authority string must match the FileProvider declared by the app, or
                        // getUriForFile throws and the catch below just prints it.
                        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", outputImageFile);
                        Intent Sharingwith = new Intent(Intent.ACTION_SEND);
                        Sharingwith.setType("image/*");
                        Sharingwith.setPackage("com.whatsapp");
                        String[] to = {""};
                        Sharingwith.putExtra(Intent.EXTRA_EMAIL, to);
                        Sharingwith.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                        Sharingwith.putExtra(Intent.EXTRA_TEXT, scanResult + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                        // The read grant lets the receiving app open the content URI without
                        // storage permission.
                        Sharingwith.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Sharingwith.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                        Intent share = Intent.createChooser(Sharingwith, "Share with...");
                        startActivity(share);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        gmailShareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    File outputImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_QR_Images/", "m.png");
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", outputImageFile);

                    Intent Sharingwith = new Intent(Intent.ACTION_SEND);
                    Sharingwith.setType("image/*");
                    // Targets one fixed package, with no install check; if that app is missing,
                    // the resulting error is caught and printed.
                    Sharingwith.setPackage("com.google.android.gm");
                    String[] to = {""};
                    Sharingwith.putExtra(Intent.EXTRA_EMAIL, to);
                    Sharingwith.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                    Sharingwith.putExtra(Intent.EXTRA_TEXT, scanResult + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    Sharingwith.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Sharingwith.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                    Intent share = Intent.createChooser(Sharingwith, "Share with...");
                    startActivity(share);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    File outputImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_QR_Images/", "m.png");
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", outputImageFile);
                    // Unlike the two buttons above, no package is set, so the chooser lists every
                    // app that accepts an image.
                    Intent Sharingwith = new Intent(Intent.ACTION_SEND);
                    Sharingwith.setType("image/*");
                    String[] to = {""};
                    Sharingwith.putExtra(Intent.EXTRA_EMAIL, to);
                    Sharingwith.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                    Sharingwith.putExtra(Intent.EXTRA_TEXT, scanResult + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    Sharingwith.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Sharingwith.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                    Intent share = Intent.createChooser(Sharingwith, "Share with...");
                    startActivity(share);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int len = scanResult.length();

                if (len == 0) {
                    Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
                } else {
                    // Below API 11 only the older text clipboard exists; newer versions take a
                    // ClipData labelled "Clip".
                    if (sdkVersion < 11) {
                        android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(scanResult);
                        Toast.makeText(getApplicationContext(), "Text Copied ", Toast.LENGTH_SHORT).show();
                    } else {
                        android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        android.content.ClipData clipData = ClipData.newPlainText("Clip", scanResult);
                        Toast.makeText(getApplicationContext(), "Text Copied ", Toast.LENGTH_SHORT).show();
                        clipboardManager.setPrimaryClip(clipData);
                    }

                }
            }
        });

        // Only the first card is used, and every missing field becomes "". The first phone number
        // goes to PHONE and the second to SECONDARY_PHONE. With numbers 111 then 222, phone is 111
        // and secondaryPhone is 222.
        final VCard data = Ezvcard.parse(scanResult).first();
        // Each field is read once here and captured by the add-contact listener, so a tap uses the
        // values from screen creation.
        final String name = data.getFormattedName() == null || data.getFormattedName().getValue() == null ? "" : data.getFormattedName().getValue();
        final String email = data.getEmails().isEmpty() || data.getEmails().get(0).getValue() == null ? "" : data.getEmails().get(0).getValue();
        final String Address1 = data.getAddresses().isEmpty() || data.getAddresses().get(0).getStreetAddress() == null ? "" : data.getAddresses().get(0).getStreetAddress();
        final String city = data.getAddresses().isEmpty() || data.getAddresses().get(0).getLocality() == null ? "" : data.getAddresses().get(0).getLocality();
        final String state = data.getAddresses().isEmpty() || data.getAddresses().get(0).getRegion() == null ? "" : data.getAddresses().get(0).getRegion();
        final String pc = data.getAddresses().isEmpty() || data.getAddresses().get(0).getPostalCode() == null ? "" : data.getAddresses().get(0).getPostalCode();
        final String secondaryPhone = data.getTelephoneNumbers().size() < 2 || data.getTelephoneNumbers().get(1).getText() == null ? "" : data.getTelephoneNumbers().get(1).getText();
        // getText() is used for both numbers, so a number held only in another form of the phone
        // property becomes "".
        final String phone = data.getTelephoneNumbers().isEmpty() || data.getTelephoneNumbers().get(0).getText() == null ? "" : data.getTelephoneNumbers().get(0).getText();

        addContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system insert-contact screen with the fields filled in; the user still
                // confirms the save there.
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, secondaryPhone);
                intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
                // Joins street, city, region and postal code with newlines. For example "1 Main",
                // "Town", "", "123" gives "1 Main\nTown\n\n123", so a missing part leaves an empty
                // line.
                intent.putExtra(ContactsContract.Intents.Insert.POSTAL, "" + Address1 + "\n" + city + "\n" + state + "\n" + pc + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the main screen the same way as the back arrow, then the key is still
        // passed to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent a = new Intent(QR_Contact.this, QR_MainActivity.class);
            finish();
            startActivity(a);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Closes the handle opened in onCreate before the activity is torn down.
        database.close();
        super.onDestroy();
    }
}

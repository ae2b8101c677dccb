/*
 * Lets the user pick an image from the gallery, reads any QR or Data Matrix code in it, shows the
 * decoded text with a regenerated QR image, and stores that record in a local SQLite database. A
 * tap on the gallery button asks for the image-read permission. A grant makes
 * onRequestPermissionsResult call pickImageFromGallery, and the picked image returns to
 * onActivityResult under code 111. There it is handed to a crop activity and is also decoded at
 * once with the ZXing MultiFormatReader. When the crop returns under cropRequestCode, the cropped
 * file is downscaled, scanned with the BarcodeDetector, re-encoded as a QR bitmap and saved. The
 * fields scanData, imageName, outputUri and qrBitmap carry state from these results to the web and
 * share buttons.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import unnamed.DateHelper;
import unnamed.ImageCache;
import unnamed.NetworkChecker;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.WriterException;
import com.google.zxing.BinaryBitmap;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.MultiFormatReader;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.android.gms.vision.Frame;
import androidx.appcompat.app.AppCompatActivity;
import com.google.zxing.NotFoundException;

/**************************************************************************************************************/
/******* This class is used for displaying information about selected QR or Bar Code image from gallery ******/
/*************************************************************************************************************/
public class QR_Gallery_operation extends AppCompatActivity {

    /**************************** All Integer Values used in this class **************************************/
    public int pickRequestCode=111;

    /**************************** All Bitmap Values used in this class **************************************/
    public Bitmap qrBitmap;

    /**************************** All TextView Values used in this class **************************************/
    public TextView galleryOpenButton, resultText;

    /**************************** All Strings used in this class **************************************/
    public String imageName;

    /**************************** All SQLite Database used in this class **************************************/
    public SQLiteDatabase database;

    /**************************** All ImageView Values used in this class **************************************/
    public ImageView backButton, webOpenButton, gmailShareButton, whatsappShareButton, allShareButton, qrCodeImage;

    /**************************** All Barcode Detectors used in this class **************************************/
    public BarcodeDetector barcodeDetector;

    /**************************** All Linear Layout Values used in this class **************************************/
    public LinearLayout resultLayout;

    /**************************** All Date helpers used in this class **************************************/
    public DateHelper dateFormatter = new DateHelper();

    /**************************** All Image Cache Values used in this class **************************************/
    public ImageCache imageCache = new ImageCache();

    /**************************** All Uri Values used in this class **************************************/
    public Uri savedUri, outputUri;

    /**
     * Marks the crop activity's result in onActivityResult. Both branches there are plain if
     * statements, so this must stay different from the picker code 111, or one result would run
     * both branches.
     */
    private static final int cropRequestCode = 10;

    /************ the scanned data */
    public String scanData = "",outputPath = "";

    /************ Helper function to search the given text on the web */
    private void searchOnWeb(String text) {
        // Uri.encode percent-encodes the scanned text so spaces and reserved characters stay
        // inside the q parameter instead of splitting the query; for example "a&b" is sent as
        // "a%26b".
        Uri uri = Uri.parse("https://www.google.co.in/?&#newwindow=1&safe=active&q=" + Uri.encode(text));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    /************ Helper function to check if a desired app is installed or not */
    public final boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        // getPackageInfo throws NameNotFoundException when the package is not installed or not
        // visible to this app, and that case becomes false. The returned info is discarded, so the
        // GET_ACTIVITIES flag only affects what is fetched.
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    // util method to use it from the class
    public static boolean isAppInstalledIn(QR_Gallery_operation activity, String appName) {
        // Static form of the check so the anonymous click listeners can pass the outer activity
        // explicitly.
        return activity.isPackageInstalled(appName);
    }

    /**
     * Decodes the image in two passes, each over a freshly opened stream, because the first pass
     * consumes its stream. It throws IOException when the uri cannot be opened and returns null
     * when the data is not a decodable image.
     */
    public final Bitmap decodeScaledBitmap(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
        // allocates no pixels, so this pass reads just the image header.
        bitmapOptions.inJustDecodeBounds = true;
        Bitmap resultBitmap = null;
        // Decode to get width and height measurements
        try (InputStream boundsStream = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(boundsStream, null, bitmapOptions);
        }

        // Subsample relative to 600 pixels on the smaller scaled side
        final int desiredLength = 600;
        // The smaller of the two integer ratios is used, so the shorter side stays near 600 pixels
        // or more. For example, 3000x2000 gives min(5, 3) = 3; BitmapFactory rounds that down to a
        // power of two, 2, and decodes 1500x1000. An image under 600 on either side gives 0, which
        // BitmapFactory treats as 1, meaning full size.
        bitmapOptions.inSampleSize = Math.min(bitmapOptions.outWidth / desiredLength, bitmapOptions.outHeight / desiredLength);

        // Decode now that the size has been determined
        bitmapOptions.inJustDecodeBounds = false;
        try (InputStream imageStream = context.getContentResolver().openInputStream(uri)) {
            resultBitmap = BitmapFactory.decodeStream(imageStream, null, bitmapOptions);
        }

        return resultBitmap;
    }

    /************ request scanning this photo (so that it will be available through the MediaStore app */
    public final void scanMediaFile() {
        // Asks the media scanner to index the file at outputPath so the cropped image shows up in
        // gallery apps. outputPath is set only in the picker branch before the crop starts, so
        // this is called only after a crop result.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(new File(outputPath)));
        sendBroadcast(mediaScanIntent);
    }

    /************* This method is implemented for saving  qr image into sqlite database *************/
    public void saveQrImage(byte[] image) {


        //fetching current date format
        String format = dateFormatter.getCurrentDate();

        //image name with unique timestamp
        imageName = "gal_img_" + Calendar.getInstance().getTimeInMillis();

        //scan data and other values updating here
        ContentValues cv = new ContentValues();
        // Writes one row to table SQRIDT with the scanned text, the PNG bytes, a date string, the
        // fresh imageName and a fixed source label. scanData must already hold the text to store.
        // The imageName set just above replaces the one the caller assigned, and the share buttons
        // later build their file name from this value.
        cv.put("scandata", scanData);
        cv.put("qr_image", image);
        cv.put("date", format);
        cv.put("img_name", imageName);
        cv.put("type", "SCAN VIA GALLERY");
        database.insert("SQRIDT", null, cv);

        // qrBitmap must already hold the regenerated QR bitmap; the crop branch assigns it just
        // before building the byte array.
        imageCache.saveImage(imageName, qrBitmap);

    }

    /**************  Helper method to pick image from gallery  */
    public final void pickImageFromGallery() {
        // The chosen item's content uri comes back in onActivityResult under pickRequestCode,
        // whose value is 111.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent,pickRequestCode);
    }
    /************ Handles the picked gallery image (111) and the cropped image (10) */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes end up here. Code 111 starts the crop and shows an immediate ZXing
        // decode of the picked image. cropRequestCode runs the detector on the cropped file, fills
        // the views and saves each result.
        super.onActivityResult(requestCode, resultCode, data);


        // The literal 111 is the value of pickRequestCode. This branch checks data rather than
        // resultCode: a cancelled pick brings no data and returns here.
        if(requestCode==111){

            if (data == null || data.getData() == null) {
                Log.e("TAG", "The uri is null, probably the user cancelled the image selection process using the back button.");
                return;
            }
            String filename = "image.jpg";
        File addFile   = new File(Environment.getExternalStoragePublicDirectory("Pictures").getAbsolutePath()+"/Unique/QR/"+filename);
        filename = addFile.getPath();
        // mkdir creates only the final folder, and it returns false without throwing when the
        // parent folders are missing.
        addFile.mkdir();


        //cropping uri
            Uri mInputUri=data.getData();
            // This crop action is not part of the public SDK, so its extras are hints that take
            // effect only in apps that honour them. return-data false asks for the result in the
            // EXTRA_OUTPUT file rather than as a bitmap in the reply.
            Intent intent=new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(mInputUri,"image/*");
            intent.putExtra("scale",true);
            intent.putExtra("circleCrop", "");
            intent.putExtra("return-data",false);
            File newFile = new File(Environment.getExternalStoragePublicDirectory("Pictures")
                    .getAbsolutePath()+"/IMAGE.jpg");
            // The same path as newFile, kept as a string because scanMediaFile builds its file uri
            // from it after the crop returns.
            outputPath = Environment.getExternalStoragePublicDirectory("Pictures")
                    .getAbsolutePath()+"/IMAGE.jpg";
            // The output file is exposed as a content uri through the app's FileProvider
            // authority. getUriForFile throws IllegalArgumentException if the path is outside the
            // provider's configured roots. outputUri is kept because the crop branch decodes from
            // it and onSaveInstanceState persists it.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,outputUri=FileProvider.getUriForFile(getApplicationContext(),"com.dalnetra.game.FreeQRScannerBarcodeScanner.provider",newFile));
            //the crop app may write its output only through a grant on the output uri
            for (ResolveInfo cropApp : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                // queryIntentActivities lists every handler of the intent, so whichever one the
                // user ends up in already holds the write grant.
                grantUriPermission(cropApp.activityInfo.packageName, outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // startActivityForResult returns at once. The crop result arrives later under
            // cropRequestCode, while the decode below runs now.
            try {
                startActivityForResult(intent,cropRequestCode);
            } catch (ActivityNotFoundException e) {
                //no crop app on this device; the picked image is still decoded below
                Log.e("TAG","no crop app",e);
            }


            Uri uri = data.getData();

        Bitmap bitmapa;
        // The full-size picked image is decoded separately from the crop. A uri whose data is not
        // a bitmap ends the method after a log entry.
        try (InputStream pickedStream = getContentResolver().openInputStream(uri)) {
            bitmapa = BitmapFactory.decodeStream(pickedStream);
            if(bitmapa==null){
                Log.e("TAG","uri is not a bitmap,"+uri.toString());
                return;
            }
            // ZXing needs packed ARGB ints, copied row by row with a stride equal to the width. A
            // 1000x800 image needs 800,000 ints, about 3.2 MB, on top of the bitmap itself.
            int width= bitmapa.getWidth(),height=bitmapa.getHeight();
            int[]pixels=new int[width*height];
            bitmapa.getPixels(pixels,0,width,0,0,width,height);
            // After the copy only the pixels array is read, so the bitmap's memory can be released
            // here.
            bitmapa.recycle();
            RGBLuminanceSource source = new RGBLuminanceSource(width,height,pixels);
            // HybridBinarizer turns luminance into black and white using local thresholds, and
            // MultiFormatReader then tries its supported formats. The result only appears in a
            // toast; scanData and the database are filled only by the crop branch.
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

            //now we can do the decode
            MultiFormatReader reader = new MultiFormatReader();
            try {
                Toast.makeText(this,"The content of the QR image is: "+reader.decode(bitmap).getText(),Toast.LENGTH_SHORT).show();
            }catch (NotFoundException e) {
                // When no code is found in the image, only a log entry is written and the user
                // sees nothing from this step.
                Log.e("TAG","decode exception",e);
            }
        } catch (IOException e) {
            Log.e("TAG","can not open file"+uri.toString(),e);
        }

    }





    /********** Code to check, whether Cropping is successful or not **************/
    if(requestCode == cropRequestCode) {
        // A cancelled crop leaves the text, image and saved rows from the previous scan unchanged.
        if (resultCode==RESULT_OK) {
            /********* refresh the Gallery to show the latest Image ***********/
            scanMediaFile();
            // Both views are cleared first because the loop below appends to the text; without
            // this, a new scan would be mixed with the old one.
            resultText.setText("");
            qrCodeImage.setImageBitmap(null);

            /********* Trying to decode the image and get the QR code from it ***********/
            try {

                // Decodes the cropped file through outputUri, downscaled. outputUri may have come
                // from saved state if the activity was recreated while the crop app was in front.
                Bitmap bitmap = decodeScaledBitmap(this, outputUri);

                // The detector is re-checked here because it can become operational after
                // onCreate. A null bitmap means the crop output could not be decoded.
                if (!barcodeDetector.isOperational() || bitmap == null) {
                    resultText.setText("Could not set up the detector!");
                    return;
                }
                Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                // detect returns a SparseArray keyed by barcode id. Looping by index with valueAt
                // visits every entry whatever the keys are.
                SparseArray<Barcode> barcodes = barcodeDetector.detect(frame);

                for (int index = 0; index < barcodes.size(); index++) {
                    Barcode code = barcodes.valueAt(index);
                    // Each value is appended with a newline, so after codes A and B the text reads
                    // "A\nB\n".
                    resultText.setText(resultText.getText() + code.displayValue + "\n");

                    // scanData takes the whole accumulated text, not just this code.
                    scanData = (String) resultText.getText();

                    /********* Generate a QR code image from the scanned text **********/
                    try {
                        QRCodeWriter qrCodeWriter = new QRCodeWriter();

                        /********* CONVERT THE QR CODE MATRIX TO BITMAP IMAGE **********/
                        BarcodeEncoder bitmapCon = new BarcodeEncoder();
                        // The cumulative text, not the single code, is encoded into a 300x300 QR
                        // matrix. With two codes, two rows are saved: the first holds "A\n" and
                        // the second "A\nB\n".
                        Bitmap bmp = bitmapCon.createBitmap(qrCodeWriter.encode(scanData,BarcodeFormat.QR_CODE, 300, 300));


                        /********* SET THE ABOVE BITMAP IMAGE TO THE QR CODE IMAGE VIEW **********/
                        qrCodeImage.setImageBitmap(bmp);
                        // saveQrImage replaces this name with its own timestamped name a few lines
                        // below.
                        imageName = "gallery_img_" + Calendar.getInstance().getTimeInMillis();
                        // The result layout, which includes the share and web buttons, is shown
                        // only once at least one code has been encoded.
                        resultLayout.setVisibility(View.VISIBLE);

                        /********* Code to convert ImageView image into  byte[] of QR Code Image *************/
                        qrBitmap = ((BitmapDrawable)qrCodeImage.getDrawable()).getBitmap();
                        ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value of 50 has no effect; the bytes are
                        // a full copy of the bitmap shown in the view.
                        qrBitmap.compress(Bitmap.CompressFormat.PNG, 50, stream1);
                        byte[] qrImage = stream1.toByteArray();

                        /********* Save the QR Code Image into the database ***************/
                        saveQrImage(qrImage);
                    } catch (WriterException e) {
                        e.printStackTrace();
                        // WriterException comes from encode, for example when the text exceeds QR
                        // capacity. Nothing is saved for that code, but the log switch below still
                        // runs.
                        Toast.makeText(this, "QR Image not found", Toast.LENGTH_SHORT).show();
                    }
                    // log the value that belongs to the barcode's format
                    switch (code.valueFormat) {
                        case Barcode.CONTACT_INFO:
                            // Each typed field (contactInfo, email, phone and so on) is read only
                            // in the case whose valueFormat matches it; unlisted formats fall back
                            // to rawValue.
                            Log.i("Barcode Scanner API", code.contactInfo.title);
                            break;
                        case Barcode.EMAIL:
                            Log.i("Barcode Scanner API", code.email.address);
                            break;
                        case Barcode.ISBN:
                            Log.i("Barcode Scanner API", code.rawValue);
                            break;
                        case Barcode.PHONE:
                            Log.i("Barcode Scanner API", code.phone.number);
                            break;
                        case Barcode.PRODUCT:
                            Log.i("Barcode Scanner API", code.rawValue);
                            break;
                        case Barcode.SMS:
                            Log.i("Barcode Scanner API", code.sms.message);
                            break;
                        case Barcode.TEXT:
                            Log.i("Barcode Scanner API", code.rawValue);
                            break;
                        case Barcode.URL:
                            Log.i("Barcode Scanner API", "url: " + code.url.url);
                            break;
                        case Barcode.WIFI:
                            Log.i("Barcode Scanner API", code.wifi.ssid);
                            break;
                        case Barcode.GEO:
                            Log.i("Barcode Scanner API", code.geoPoint.lat + ":" + code.geoPoint.lng);
                            break;
                        case Barcode.CALENDAR_EVENT:
                            Log.i("Barcode Scanner API", code.calendarEvent.description);
                            break;
                        case Barcode.DRIVER_LICENSE:
                            Log.i("Barcode Scanner API", code.driverLicense.licenseNumber);
                            break;
                        default:
                            Log.i("Barcode Scanner API", code.rawValue);
                            break;
                    }

                }
                // No code was found: a watermark placeholder and a toast are shown. The result
                // text stays empty because it was cleared above.
                if (barcodes.size() == 0) {
                    qrCodeImage.setImageResource(R.drawable.qr_watermark);
                    Toast.makeText(this, "Please scan valid QR Image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // This catches the IOException from decodeScaledBitmap and any runtime failure
                // from the detector or the views. Results already shown or saved by earlier loop
                // passes remain.
                Toast.makeText(this, "Failed to load Image", Toast.LENGTH_SHORT).show();
                Log.e("Barcode Scanner API", e.toString());
            }
        }
    }
}
/**
 * Wires the views, the database, the permission-gated picker, the detector and the click handlers.
 * Saved state is restored before any listener can run.
 */
@Override
public void onCreate (Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.qr_gallery_operation);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // Opens or creates the app-private database "Qrdb". The handle stays open for the activity's
    // lifetime and is closed in onDestroy. Table SQRIDT is not created here, so it must already
    // exist before saveQrImage inserts into it.
    database = openOrCreateDatabase("Qrdb", MODE_PRIVATE, null);
    galleryOpenButton = (TextView) findViewById(R.id.gallery_opn_btn);
    resultText = (TextView) findViewById(R.id.scan_results);
    backButton = (ImageView) findViewById(R.id.backarrow_gallery);

    resultLayout = (LinearLayout) findViewById(R.id.lrf);
    gmailShareButton = (ImageView) findViewById(R.id.gmail_gal_share);
    whatsappShareButton = (ImageView) findViewById(R.id.whatsapp_gal_share);
    allShareButton = (ImageView) findViewById(R.id.all_gal_share);
    webOpenButton = (ImageView) findViewById(R.id.gal_web_opn);
    qrCodeImage = (ImageView) findViewById(R.id.gallery_qr_code_img);


    // onSaveInstanceState writes "uri" and "result" together, only when outputUri is set, so both
    // are restored under this one check. scanData and imageName are not part of the saved state.
    if (savedInstanceState != null && savedInstanceState.getString("uri") != null) {
        savedUri = Uri.parse(savedInstanceState.getString("uri"));
        outputUri = Uri.parse(savedInstanceState.getString("uri"));
        resultText.setText(savedInstanceState.getString("result"));
    }

    /******** Code to request the storage permission (its result, code 20, opens the gallery picker), or the zxing scanner app's store page if that fails *****************/
    galleryOpenButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        //request the permission; onRequestPermissionsResult opens the picker on code 20
                        ActivityCompat.requestPermissions(QR_Gallery_operation.this, new String[]{Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE}, 20);
                    } catch (Exception e) {
                        // Reached only if requestPermissions itself throws. It then opens the
                        // store listing of the ZXing scanner app through the market scheme.
                        Uri marketUri = Uri.parse("market://details?id=com.google.zxing.client.android");
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                        startActivity(marketIntent);

                    }
                }
            });
    //Creating barcodeDetector object
    barcodeDetector =
            new BarcodeDetector.Builder(getApplicationContext())
                    .setBarcodeFormats(Barcode.DATA_MATRIX | Barcode.QR_CODE)
                    .build();
    //say so if the detector is not operational; the other buttons still work
    if (!barcodeDetector.isOperational()) {
        // This only sets a message; the crop branch checks isOperational again before detecting.
        resultText.setText("Could not set up the detector!");
    }


    /*********************** Code to open the scanned text in a browser or search it on the web **************************/
    webOpenButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (NetworkChecker.isNetworkAvailable(QR_Gallery_operation.this)) {

                // Empty text after trimming means no crop scan has filled scanData yet, for
                // example right after the activity was recreated.
                String unknownData = scanData.toString().trim();
                int unknownLength = unknownData.length();
                if (unknownLength!= 0) {
                    Uri uri = Uri.parse(unknownData); // text that is not a web link falls back to a web search
                    String scheme = uri.getScheme();
                    if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                        try {
                            //open the scanned text as a link
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            //google search results
                            searchOnWeb(unknownData);
                        }
                    } else {
                        //google search results
                        searchOnWeb(unknownData);
                    }
                } else {
                    Toast.makeText(QR_Gallery_operation.this, "Please select gallery images", Toast.LENGTH_SHORT).show();
                }
            } else {
                //when network is not available
                Toast.makeText(QR_Gallery_operation.this, "Network not available", Toast.LENGTH_SHORT).show();
            }
        }
    });

    /*********************** Code to share the qr image through whatsapp application **************************/
    whatsappShareButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checking the install first gives a toast instead of an empty chooser, because
            // setPackage below restricts the intent to that one package.
            if (isAppInstalledIn(QR_Gallery_operation.this, "com.whatsapp")) {
                try {
                    // The file is Pictures/Free_storage/<imageName>.png, which has to match what
                    // the image cache wrote for the same imageName. Before any scan, imageName is
                    // null, so the name becomes "null.png". If getUriForFile rejects the path, the
                    // exception is caught below and only printed.
                    File Name = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES) + "/Free_storage/", imageName+".png");

                    Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                            "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", Name);

                    String type = "image/*";
                    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType(type);
                    shareIntent.setPackage("com.whatsapp");
                    // A single empty address fills EXTRA_EMAIL. EXTRA_TEXT carries the scanned
                    // text followed by the promotion line, and EXTRA_STREAM carries the image.
                    String[] emailReciver = {""};
                    String emailSubject = "Unique QR Code Scanner";
                    String emailBody = scanData+"\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ";
                    shareIntent.putExtra(Intent.EXTRA_EMAIL, emailReciver);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
                    // The read grant lets the receiving app open the content uri, which it could
                    // not read otherwise.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, "Share with..."));
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(QR_Gallery_operation.this, "Whatsapp not installed", Toast.LENGTH_SHORT).show();
            }
        }
    });


    /*********************** Code to share the qr image through gmail application **************************/
    gmailShareButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                File Name = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES) + "/Free_storage/", imageName+".png");

                Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                        "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", Name);

                String type = "image/*";
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(type);
                // The same intent as the share above, limited by setPackage to the mail package
                // but without the install check first.
                shareIntent.setPackage("com.google.android.gm");
                String[] emailEinstallReciver = {""};
                String emailSubject = "Unique QR Code Scanner";
                String emailBody = scanData+"\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ";
                shareIntent.putExtra(Intent.EXTRA_EMAIL, emailEinstallReciver);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                shareIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share with..."));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    });


    /******* Code to share the qr image through any application chosen by the user *********/
    allShareButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                File Name = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES) + "/Free_storage/", imageName+".png");

                String type = "image/*";
                Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                        "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", Name);
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(type);
                String[] emailEinstallReciver = {""};
                String emailSubject = "Unique QR Code Scanner";
                String emailBody = scanData+"\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ";
                shareIntent.putExtra(Intent.EXTRA_EMAIL, emailEinstallReciver);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                shareIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share with..."));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    });

//code for going back to main screen
    backButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //Code to back to main screen through Activity
            Intent intent = new Intent(QR_Gallery_operation.this, QR_MainActivity.class);
            // finish only marks the activity to close, so startActivity still runs from here and
            // opens the main screen.
            finish();
            startActivity(intent);
            Log.d("TAG", "The ad was dismissed.");
        }
    });
}



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The case has no break or return, so every key, including back after the restart, still
        // reaches super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:{
                //Code to go back to the main screen
                Intent intent = new Intent(QR_Gallery_operation.this, QR_MainActivity.class);
                finish();
                startActivity(intent);
            }

        }
        return super.onKeyDown(keyCode, event);
    }
    /***************** Result of the runtime permission request; request code 20 opens the gallery picker ************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 20:{
                // An empty grantResults array means the request was interrupted, and it is treated
                // the same as a denial.
                if (grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    pickImageFromGallery();
                }
                else{
                    Toast.makeText(QR_Gallery_operation.this,"Permission Denied!",Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
/*************** saving the file uri and result so they can be restored by the system ************************/
    @Override
public void onSaveInstanceState(Bundle outState) {
        // Saved only when a crop output uri exists; the result text is stored with it so onCreate
        // restores both under the same check.
        if (outputUri != null) {
        outState.putString("uri", outputUri.toString());
        outState.putString("result", resultText.getText().toString());
    }
        super.onSaveInstanceState(outState);
    }




    @Override
    public void onDestroy() {
        // Closes the handle opened in onCreate before the activity is torn down; any insert after
        // this point would fail.
        database.close();
        super.onDestroy();
    }
}

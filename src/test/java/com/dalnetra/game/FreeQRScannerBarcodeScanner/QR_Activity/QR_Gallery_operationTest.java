/*
 * Robolectric tests reach the gallery scan screen through the main screen's drawer and replay its
 * flow. The gallery button's permission request is granted, the pick returns a PNG drawn by
 * ZXing's BarcodeEncoder, and the crop app's output file is written by copying that PNG where the
 * crop intent's output Uri points. Each test then checks the toasts, the shown text and image, the
 * SQRIDT row in "Qrdb", the PNG in Pictures/Free_storage, and the intents the web and share
 * buttons start.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.AppHost;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Scan from a gallery image (picker, crop step, detector, SQRIDT row, web open and shares). */
@RunWith(RobolectricTestRunner.class)
public class QR_Gallery_operationTest {
    /**
     * The tests expect the screen to show and store this link with a trailing newline, while the
     * web button opens it without one.
     */
    private static final String LINK = "https://example.org/gallery";

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Before
    public void storage() {
        AppHost.oneExternalStorage();
    }

    /** Main screen, drawer item Gallery, as the user reaches the screen. */
    private static QR_Gallery_operation openGallery() {
        // The main screen is set up first and the Gallery item is run from its drawer menu, then
        // the started activity is followed.
        Activity main = Robolectric.buildActivity(QR_MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.gallery_icon, 0);
        return (QR_Gallery_operation) AppHost.follow(main);
    }

    /** A PNG of the text's QR code (null: a blank picture). */
    private static File png(String text) throws Exception {
        // Both pictures are 300 by 300; a new ARGB_8888 bitmap starts fully transparent, so the
        // blank one is filled with white.
        Bitmap bitmap = text == null ? Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
                : new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, 300, 300);
        if (text == null) bitmap.eraseColor(Color.WHITE);
        // A temp file gives the pick result a real file Uri to point at.
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Gallery button, permission granted, picture picked, then the crop app writes its output and returns. */
    private static String pickAndCrop(QR_Gallery_operation gallery, File picture) throws Exception {
        ShadowActivity shadow = shadowOf(gallery);
        gallery.findViewById(R.id.gallery_opn_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The screen must ask for permission with request code 20, and the grant is passed back
        // under that same code.
        assertEquals(20, request.requestCode);
        gallery.onRequestPermissionsResult(20, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The decode toast is read here, after the pick result and before the crop result, and
        // returned for callers to compare.
        String pickedToast = ShadowToast.getTextOfLatestToast();
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the crop app's output, at the file behind the FileProvider uri (pictures root)
        Files.copy(picture.toPath(), new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                output.getLastPathSegment()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // An empty result intent is enough, since the cropped image is read from the output file.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        return pickedToast;
    }

    /**
     * Decodes the image shown in the view with MultiFormatReader, so any supported barcode format
     * is accepted; failure throws from decode.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /**
     * Taps a share button and returns the ACTION_SEND carried as EXTRA_INTENT inside the chooser
     * it started.
     */
    private static Intent shared(QR_Gallery_operation gallery, int button) {
        gallery.findViewById(button).performClick();
        return shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void galleryImageIsDecodedShownSavedOpenedAndShared() throws Exception {
        QR_Gallery_operation gallery = openGallery();
        assertEquals("The content of the QR image is: " + LINK, pickAndCrop(gallery, png(LINK)));

        assertEquals(LINK + "\n", ((TextView) gallery.findViewById(R.id.scan_results)).getText().toString());
        assertEquals(LINK + "\n", decode(gallery.findViewById(R.id.gallery_qr_code_img)));
        // Exactly one SQRIDT row must exist, of type "SCAN VIA GALLERY", and its img_name names
        // the file checked below.
        SQLiteDatabase db = AppHost.app().openOrCreateDatabase("Qrdb", 0, null);
        String name;
        try (Cursor row = db.rawQuery("SELECT scandata, type, img_name FROM SQRIDT", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(LINK + "\n", row.getString(0));
            assertEquals("SCAN VIA GALLERY", row.getString(1));
            name = row.getString(2);
        }
        // A nonzero length shows the PNG was actually written to Free_storage.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Free_storage/" + name + ".png").length() > 0);

        gallery.findViewById(R.id.gal_web_opn).performClick();
        Intent web = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(LINK, web.getDataString());

        // WhatsApp is registered first so the WhatsApp button starts a share rather than a toast.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(gallery.getPackageManager()).installPackage(whatsapp);
        Intent[] shares = {shared(gallery, R.id.whatsapp_gal_share), shared(gallery, R.id.gmail_gal_share),
                shared(gallery, R.id.all_gal_share)};
        // null is the general chooser; each share's text starts with the link and its stream ends
        // with the stored image name.
        String[] packages = {"com.whatsapp", "com.google.android.gm", null};
        for (int i = 0; i < shares.length; i++) {
            assertEquals(packages[i], shares[i].getPackage());
            assertTrue(shares[i].getStringExtra(Intent.EXTRA_TEXT).startsWith(LINK + "\n"));
            Uri stream = shares[i].getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(name + ".png", stream.getLastPathSegment());
        }
    }

    @Test
    public void pictureWithoutQrCodeAsksForAValidImageAndSavesNothing() throws Exception {
        QR_Gallery_operation gallery = openGallery();
        // A white picture holds no code: the screen asks for a valid image, scanData stays empty
        // and no row is stored.
        pickAndCrop(gallery, png(null));

        assertEquals("Please scan valid QR Image", ShadowToast.getTextOfLatestToast());
        assertEquals("", gallery.scanData);
        try (Cursor rows = AppHost.app().openOrCreateDatabase("Qrdb", 0, null).rawQuery("SELECT * FROM SQRIDT", null)) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void withoutACropAppThePickedImageIsStillDecoded() throws Exception {
        QR_Gallery_operation gallery = openGallery();
        // With activity checks on and no crop app to resolve the crop intent, the pick result is
        // delivered directly under pickRequestCode.
        shadowOf(AppHost.app()).checkActivities(true);
        gallery.onActivityResult(gallery.pickRequestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(LINK))));
        assertEquals("The content of the QR image is: " + LINK, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webButtonAsksForAnImageUntilATextIsScannedThenSearchesAnyLength() throws Exception {
        QR_Gallery_operation gallery = openGallery();
        // Before any picture is scanned the web button only toasts.
        gallery.findViewById(R.id.gal_web_opn).performClick();
        assertEquals("Please select gallery images", ShadowToast.getTextOfLatestToast());

        // Twenty letters and digits that are not a link; the search must still start and end with
        // the text unchanged after "&q=", since it needs no encoding.
        String twenty = "ABCDEFGHIJ0123456789";
        pickAndCrop(gallery, png(twenty));
        gallery.findViewById(R.id.gal_web_opn).performClick();
        Intent search = shadowOf(gallery).getNextStartedActivity();
        assertNotNull(search);
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertTrue(search.getDataString().endsWith("&q=" + twenty));
    }
}

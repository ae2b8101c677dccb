/*
 * Drives the four result screens end to end: each test hands a decoded QR Result to the main
 * screen's handleResult, takes the screen it routes to, and checks the shown text, the QR image
 * re-decoded from its pixels, the newest row of the Qrdb history table, the PNG saved under
 * Pictures, and the intents its buttons start. The device() setup runs before every test, so media
 * playback, external storage, the FileProvider and two installed packages are always in place.
 * Scans within one test add rows to the same database, so row counts and image names grow with
 * each scan.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.AppHost;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

/** The four scan result screens, reached from the main screen's routing. */
@RunWith(RobolectricTestRunner.class)
public class ScanResultScreensTest {
    /**
     * Holds two TEL lines and an ADR whose seven parts end in a country. The add-contact test
     * expects 111 and 222 as first and second phone, and the address as street, city, region and
     * postal code on separate lines, without the country.
     */
    static final String VCARD = "BEGIN:VCARD\nVERSION:3.0\nFN:Ann Lee\nTEL:111\nTEL:222\nEMAIL:ann@example.com\n"
            + "ADR:;;1 Main St;Springfield;IL;62701;US\nEND:VCARD";

    @Before
    public void device() {
        // Gives every media data source a 100 ms duration and no preparation delay, because
        // ShadowMediaPlayer otherwise rejects a data source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        AppHost.oneExternalStorage();
        // Registers the FileProvider so that the content URIs in share intents can be opened
        // through the content resolver later in the test.
        Robolectric.setupContentProvider(FileProvider.class);
        // Marks both package names as installed in the shadow package manager, so every
        // share-button check runs with both present.
        for (String pkg : new String[]{"com.whatsapp", "com.google.android.gm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(AppHost.app().getPackageManager()).installPackage(info);
        }
    }

    /** The text scanned on the main screen, and the result screen it is routed to. */
    static Activity scan(String text) {
        QR_MainActivity main = QR_MainActivityTest.main();
        // Only the text and the QR_CODE format are given; raw bytes and result points are null.
        main.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return AppHost.follow(main);
    }

    /**
     * Clicks the view and returns the next intent the screen started, or null when the click
     * started nothing; the no-network check relies on that null.
     */
    static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Reads the drawable's pixels as ARGB ints, binarizes them and runs the ZXing QR reader, so
     * the test proves the image really encodes the scanned text. A drawable that is not a
     * BitmapDrawable throws ClassCastException, and an image with no readable code throws
     * NotFoundException.
     */
    static String decode(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    static File pictures(String path) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path);
    }

    @Test
    public void eachScreenShowsSavesAndSharesItsScan() throws Exception {
        // Each row gives the scanned text, the stored type, the text view id, the date view id,
        // the image view id and the three share button ids. The URL and text rows use the same
        // text and share ids.
        Object[][] screens = {
                {"https://example.com/x", "URL", R.id.qr_txt, R.id.url_date, R.id.qr_image1,
                        new int[]{R.id.sms_img, R.id.email_img, R.id.content_img}},
                {VCARD, "CONTACT", R.id.c_txt, R.id.con_date, R.id.con_image,
                        new int[]{R.id.con_whatappshare1, R.id.con_gmailshare1, R.id.share_con}},
                {"tel:+15551234", "PHONE NUMBER", R.id.ph_txt, R.id.ph_date, R.id.pno_image,
                        new int[]{R.id.share_whatsapp_ph, R.id.share_gmail_ph, R.id.share_no}},
                {"hello world", "TEXT", R.id.qr_txt, R.id.txt_date, R.id.qr_image,
                        new int[]{R.id.sms_img, R.id.email_img, R.id.content_img}},
        };
        // n also counts the earlier scans in this test, so the fourth scan (n = 3) must see 4 rows
        // and be named img4.
        for (int n = 0; n < screens.length; n++) {
            Object[] s = screens[n];
            Activity screen = scan((String) s[0]);
            assertEquals(s[0], ((TextView) screen.findViewById((int) s[2])).getText().toString());
            assertEquals(s[0], decode(screen.findViewById((int) s[4])));
            // Orders newest first by id, so moveToFirst lands on the row this scan just wrote.
            Cursor row = screen.openOrCreateDatabase("Qrdb", 0, null)
                    .rawQuery("select scandata,type,img_name,date from SQRIDT order by id desc", null);
            assertEquals(n + 1, row.getCount());
            row.moveToFirst();
            assertEquals(s[0], row.getString(0));
            assertEquals(s[1], row.getString(1));
            assertEquals("img" + (n + 1), row.getString(2));
            // The date view must read Scanned_date : followed by the first 12 characters of the
            // stored date; what comes after may differ.
            assertTrue(((TextView) screen.findViewById((int) s[3])).getText().toString()
                    .matches("Scanned_date :" + row.getString(3).substring(0, 12) + ".*"));
            // the scan-history share screen reads the row's image here
            assertTrue(pictures("Free_storage/" + row.getString(2) + ".png").isFile());
            for (int button : (int[]) s[5]) {
                Intent sent = click(screen, button);
                // Some buttons wrap the share intent in a chooser under EXTRA_INTENT, while others
                // start it directly; unwrapping lets one set of checks cover both kinds.
                Intent share = sent.hasExtra(Intent.EXTRA_INTENT) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
                Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
                assertEquals("com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", uri.getAuthority());
                // Reading one byte proves the provider resolves the URI to a file with content,
                // not just that the URI is well formed.
                try (InputStream in = screen.getContentResolver().openInputStream(uri)) {
                    assertTrue(in.read() >= 0);
                }
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith((String) s[0]));
            }
        }
    }

    @Test
    public void copyAndOpenUseTheScannedText() {
        // Adds a fake browser that handles http and https VIEW intents. With checkActivities on,
        // startActivity throws when no activity resolves an intent, so the open button must build
        // an intent that resolves.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ShadowPackageManager pm = shadowOf(AppHost.app().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        shadowOf(AppHost.app()).checkActivities(true);
        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);

        Activity url = scan("example.com");
        assertEquals(Uri.parse("http://example.com"), click(url, R.id.opn_url_img).getData());
        click(url, R.id.copy1);
        assertEquals("example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Activity text = scan("hello world");
        // Text that is not a URL opens a search query, with the space encoded as %20.
        assertEquals("https://www.google.co.in/?&#newwindow=1&safe=active&q=hello%20world",
                click(text, R.id.opn_url_img).getDataString());
        click(text, R.id.copy2);
        assertEquals("hello world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Activity phone = scan("tel:+15551234");
        click(phone, R.id.copy4);
        assertEquals("tel:+15551234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With no active network, the open button starts nothing and only shows a toast.
        shadowOf((ConnectivityManager) url.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(click(url, R.id.opn_url_img));
        assertEquals("Networks not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addContactCarriesTheVCardFields() {
        Activity contact = scan(VCARD);
        // copy3 puts the whole vCard on the clipboard, unparsed.
        click(contact, R.id.copy3);
        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(VCARD, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Intent insert = click(contact, R.id.add_con);
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, insert.getType());
        assertEquals("Ann Lee", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("111", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("222", insert.getStringExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE));
        assertEquals("ann@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertEquals("1 Main St\nSpringfield\nIL\n62701", insert.getStringExtra(ContactsContract.Intents.Insert.POSTAL));

        // With only one TEL line, the secondary phone is an empty string rather than missing.
        insert = click(scan("BEGIN:VCARD\nVERSION:3.0\nFN:Bo\nTEL:333\nEND:VCARD"), R.id.add_con);
        assertEquals("333", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("", insert.getStringExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE));
    }
}

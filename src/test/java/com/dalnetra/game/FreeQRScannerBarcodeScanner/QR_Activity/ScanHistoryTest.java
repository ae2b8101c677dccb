/*
 * Checks the scan history screens against rows written straight into the SQRIDT table of the Qrdb
 * database, each with its QR image saved through ImageCache first. The list shows one row per
 * record as data, type and date. Tapping a row opens the detail screen at that position, where the
 * record can be stepped, opened, shared and deleted. The filter popup narrows the list by the type
 * column.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.AppHost;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageCache;
import unnamed.ScanHistory;

/** Scan history list, its filters and the detail screen of one scan. */
@RunWith(RobolectricTestRunner.class)
public class ScanHistoryTest {
    /**
     * Handle to the same database file the screens read.
     */
    SQLiteDatabase db;

    @Before
    public void tables() {
        // scanList is static, so it is reset to keep rows from an earlier test out of the list.
        ScanHistory.scanList = new ArrayList<>();
        AppHost.oneExternalStorage();
        db = AppHost.app().openOrCreateDatabase("Qrdb", 0, null);
        // the main screen's own table, as QR_MainActivity creates it
        db.execSQL("CREATE TABLE IF NOT EXISTS SQRIDT(id INTEGER PRIMARY KEY AUTOINCREMENT,scandata VARCHAR,qr_image BLOB,date VARCHAR,type VARCHAR,img_name VARCHAR)");
        // Emptied so that row counts, image names and times start from zero in each test.
        db.delete("SQRIDT", null, null);
    }

    /** Saves a scan the way the result screens do: PNG under its image name, then a SQRIDT row. */
    void scan(String data, String type) throws Exception {
        // Named from the row count before insert, so the first scan is img1 and the second img2,
        // as the share check expects.
        String name = "img" + (DatabaseUtils.queryNumEntries(db, "SQRIDT") + 1);
        Bitmap qr = new BarcodeEncoder().encodeBitmap(data, BarcodeFormat.QR_CODE, 200, 200);
        // The detail screen's share sends this saved file.
        new ImageCache().saveImage(name, qr);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 50 does not change the stored bytes.
        qr.compress(Bitmap.CompressFormat.PNG, 50, png);
        ContentValues row = new ContentValues();
        row.put("scandata", data);
        row.put("img_name", name);
        row.put("qr_image", png.toByteArray());
        // The minute digit is the count before insert, so the first row gets 10:00 and the second
        // 10:01; one digit holds for up to ten rows.
        row.put("date", "01-Mar-2024 10:0" + DatabaseUtils.queryNumEntries(db, "SQRIDT") + ":00 AM");
        row.put("type", type);
        db.insert("SQRIDT", null, row);
    }

    static QR_Scanner_Display openList() {
        return Robolectric.buildActivity(QR_Scanner_Display.class,
                new Intent(AppHost.app(), QR_Scanner_Display.class)).setup().get();
    }

    static List<String> shownTypes(QR_Scanner_Display screen) {
        List<String> types = new ArrayList<>();
        // The second text of each row is its type; the first is the data and the third the date.
        for (View row : AppHost.rows(screen.listView)) types.add(AppHost.texts(row).get(1));
        return types;
    }

    static QR_Scan_data_Share openDetail(QR_Scanner_Display screen, int position) {
        // A row click starts the detail screen, which follow builds and returns.
        AppHost.rows(screen.listView).get(position).performClick();
        return (QR_Scan_data_Share) AppHost.follow(screen);
    }

    /** One tap on the filter icon opens the menu; then the item. */
    static void pick(QR_Scanner_Display screen, int item) {
        // The popup must be showing before an item inside its content view is clicked.
        screen.filterIcon.performClick();
        assertTrue(screen.filterPopup.isShowing());
        screen.filterPopup.getContentView().findViewById(item).performClick();
    }

    @Test
    public void historyListsScansAndDetailOpensAndSharesTheRecord() throws Exception {
        scan("just some text", "TEXT");
        scan("https://example.org/page", "URL");
        QR_Scanner_Display list = openList();
        List<View> shown = AppHost.rows(list.listView);
        // Rows keep insert order, so the URL scan is at index 1.
        assertEquals(2, shown.size());
        assertEquals(List.of("https://example.org/page", "URL", "01-Mar-2024 10:01:00 AM"), AppHost.texts(shown.get(1)));

        QR_Scan_data_Share detail = openDetail(list, 1);
        // The detail screen receives the tapped index as move_position.
        assertEquals(1, detail.getIntent().getIntExtra("move_position", -1));
        assertEquals(List.of("URL", "https://example.org/page", "Scan_date : 01-Mar-2024 10:01:00 AM"),
                AppHost.texts(detail.getWindow().getDecorView()).subList(0, 3));

        // For a URL record the open button starts a view intent on the data.
        detail.openUrlButton.performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://example.org/page"), open.getData());

        detail.shareAllButton.performClick();
        // Share all sends a chooser, and the SEND intent inside it carries the image as its
        // stream.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // the provider's "pictures" root is Pictures/: the record's own PNG, where the scan screen wrote it
        assertEquals("/pictures/Free_storage/img2.png", png.getPath());
        // The file that the shared URI names exists in ImageCache's folder for that image.
        assertTrue(new File(ImageCache.folderFor("img2"), "img2.png").isFile());
    }

    @Test
    public void detailStepsThroughTheListAndStopsAtBothEnds() throws Exception {
        scan("first", "TEXT");
        scan("https://second.example", "URL");
        scan("tel:+15550100", "PHONE NUMBER");
        QR_Scan_data_Share detail = openDetail(openList(), 0);

        // At index 0, back does nothing.
        detail.backButton.performClick();
        assertEquals(0, detail.position);
        assertEquals("first", detail.dataText.getText().toString());

        detail.forwardButton.performClick();
        assertEquals("https://second.example", detail.dataText.getText().toString());
        // A swipe given 250 then 60 steps forward like the forward button, so the two moves reach
        // the last record.
        AppHost.swipe(detail.container, 250, 60);
        assertEquals(2, detail.position);
        assertEquals("tel:+15550100", detail.dataText.getText().toString());
        // A phone record shows DIAL, and the open button starts a view of the tel URI.
        assertEquals("DIAL", detail.dialButton.getText().toString());
        // At the last index neither forward nor a forward swipe moves.
        detail.forwardButton.performClick();
        AppHost.swipe(detail.container, 250, 60);
        assertEquals(2, detail.position);
        assertEquals("tel:+15550100", detail.dataText.getText().toString());
        detail.openUrlButton.performClick();
        assertEquals(Uri.parse("tel:+15550100"), shadowOf(detail).getNextStartedActivity().getData());

        // The reverse swipe steps back one, and the header shows that record's type.
        AppHost.swipe(detail.container, 60, 250);
        assertEquals(1, detail.position);
        assertEquals("URL", detail.headInfoText.getText().toString());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRowAndReturnsToTheList() throws Exception {
        scan("keep me", "TEXT");
        scan("delete me", "TEXT");
        QR_Scan_data_Share detail = openDetail(openList(), 1);

        // Delete asks first; the negative button leaves both rows and keeps the screen open.
        detail.deleteButton.performClick();
        AlertDialog confirm = (AlertDialog) AppHost.latestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "SQRIDT"));
        assertFalse(detail.isFinishing());

        // Confirming removes the record, shows a toast, finishes the detail screen and returns to
        // a rebuilt list.
        detail.deleteButton.performClick();
        ((AlertDialog) AppHost.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "SQRIDT", "scandata=?", new String[]{"delete me"}));
        assertEquals("Successfully deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        List<View> left = AppHost.rows(((QR_Scanner_Display) AppHost.follow(detail)).listView);
        assertEquals(1, left.size());
        assertEquals("keep me", AppHost.texts(left.get(0)).get(0));
    }

    @Test
    public void filtersNarrowByTypeAndAnEmptyResultShowsTheSheet() throws Exception {
        QR_Scanner_Display list = openList();
        // With no records the empty sheet shows and the ad layout stays gone.
        assertEquals(View.VISIBLE, list.emptySheet.getVisibility());
        assertEquals(View.GONE, list.adLayout.getVisibility());

        scan("https://a.example", "URL");
        scan("hello", "TEXT");
        scan("BEGIN:VCARD\nFN:Ann\nEND:VCARD", "CONTACT");
        scan("tel:123", "PHONE NUMBER");
        scan("https://b.example", "URL");
        scan("picked from the gallery", "SCAN VIA GALLERY");
        // Rows added after opening appear once a filter reloads; the all filter plus one simulated
        // second lists all six.
        pick(list, R.id.all_info_txt);
        AppHost.advance(1);
        assertEquals(6, AppHost.rows(list.listView).size());
        assertEquals(View.INVISIBLE, list.emptySheet.getVisibility());
        assertFalse(list.filterPopup.isShowing());

        int[] items = {R.id.url_scan, R.id.text_scan, R.id.scan_contact, R.id.scan_pn_no, R.id.gellerymenuinfo};
        List<List<String>> expected = List.of(List.of("URL", "URL"), List.of("TEXT"), List.of("CONTACT"),
                List.of("PHONE NUMBER"), List.of("SCAN VIA GALLERY"));
        // Each filter shows only rows of its type, in insert order, and closes the popup.
        for (int i = 0; i < items.length; i++) {
            pick(list, items[i]);
            assertFalse(list.filterPopup.isShowing());
            assertEquals(expected.get(i), shownTypes(list));
            assertEquals(View.INVISIBLE, list.emptySheet.getVisibility());
        }

        // Removing the only gallery rows leaves that filter empty, so the sheet shows again and
        // the ads stay hidden.
        db.delete("SQRIDT", "type=?", new String[]{"SCAN VIA GALLERY"});
        pick(list, R.id.gellerymenuinfo);
        assertEquals(0, AppHost.rows(list.listView).size());
        assertEquals(View.VISIBLE, list.emptySheet.getVisibility());
        assertEquals(View.GONE, list.adLayout.getVisibility());
    }
}

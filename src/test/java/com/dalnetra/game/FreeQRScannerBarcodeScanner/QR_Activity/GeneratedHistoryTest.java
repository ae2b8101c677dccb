/*
 * Drives the generated QR history screen, QR_Display, and its detail screen,
 * QR_Data_Share_Activity, against the Qrdb database. Each test empties the GQRIDT table and
 * QrHistory.records, adds rows the way the generators save them, then opens the list and clicks
 * through it. Stepping, deleting and sharing in the detail screen follow the list's current filter
 * and position. The review answer is set per test and put back to unsuccessful after each one.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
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

import org.junit.After;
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

import com.google.android.play.core.review.ReviewManager;
import unnamed.ImageCache;
import unnamed.QrHistory;

/** Generated history list, its filters and the detail screen with the review request. */
@RunWith(RobolectricTestRunner.class)
public class GeneratedHistoryTest {
    /**
     * A second handle on the app's Qrdb, used to seed and count rows beside the screens' own
     * handles.
     */
    SQLiteDatabase db;

    @Before
    public void tables() {
        // records is static and outlives a test's Application, so replacing it keeps an earlier
        // test's records out.
        QrHistory.records = new ArrayList<>();
        ReviewManager.setAnswerSuccessfulForTest(false);
        // Needed before sharing, because the share test expects a FileProvider Uri under the
        // pictures root.
        AppHost.oneExternalStorage();
        db = AppHost.app().openOrCreateDatabase("Qrdb", 0, null);
        // the main screen's own table, as QR_MainActivity creates it
        db.execSQL("CREATE TABLE IF NOT EXISTS GQRIDT(id INTEGER PRIMARY KEY AUTOINCREMENT,scandata VARCHAR,qr_image BLOB,date VARCHAR,img_name VARCHAR,type VARCHAR)");
        // Rows are removed so every test starts from an empty table, whether or not the table
        // already existed.
        db.delete("GQRIDT", null, null);
    }

    @After
    public void storeAnswersNo() {
        ReviewManager.setAnswerSuccessfulForTest(false);
    }

    /** Saves a generated QR the way the generators do: a GQRIDT row, then the PNG under its image name. */
    void generated(String data, String type) throws Exception {
        // The current row count n becomes the record's suffix: the first call writes gen_img_0 and
        // the second gen_img_1. The same n gives each row its own minute in the date text.
        long n = DatabaseUtils.queryNumEntries(db, "GQRIDT");
        // A real 200x200 QR bitmap, kept both as PNG bytes in qr_image and as the image file.
        Bitmap qr = new BarcodeEncoder().encodeBitmap(data, BarcodeFormat.QR_CODE, 200, 200);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qr.compress(Bitmap.CompressFormat.PNG, 100, png);
        ContentValues row = new ContentValues();
        row.put("scandata", data);
        row.put("qr_image", png.toByteArray());
        row.put("date", "02-Mar-2024 11:0" + n + ":00 AM");
        row.put("img_name", "gen_img_" + n);
        row.put("type", type);
        db.insert("GQRIDT", null, row);
        // The file is written under the same name as img_name, which is how the share test finds
        // gen_img_1.png for the second row.
        new ImageCache().saveImage("gen_img_" + n, qr);
    }

    static QR_Display openList() {
        // An explicit intent without extras, taken through the whole setup lifecycle.
        return Robolectric.buildActivity(QR_Display.class, new Intent(AppHost.app(), QR_Display.class)).setup().get();
    }

    static List<String> shownTexts(QR_Display screen) {
        List<String> texts = new ArrayList<>();
        // Only the first text of each row is taken, which the history test shows to be the
        // record's data.
        for (View row : AppHost.rows(screen.listView)) texts.add(AppHost.texts(row).get(0));
        return texts;
    }

    static QR_Data_Share_Activity openDetail(QR_Display screen, int position) {
        // Clicking a row asks for the detail screen; follow builds it from that intent, since
        // Robolectric does not start it by itself.
        AppHost.rows(screen.listView).get(position).performClick();
        return (QR_Data_Share_Activity) AppHost.follow(screen);
    }

    /** One tap on the filter icon opens the menu; then the item. */
    static void pick(QR_Display screen, int item) {
        // The menu must be showing after the icon tap before its item is clicked.
        screen.filterIcon.performClick();
        assertTrue(screen.mypopwindow.isShowing());
        screen.mypopwindow.getContentView().findViewById(item).performClick();
    }

    @Test
    public void historyListsGeneratedCodesAndDetailSharesThenAsksForARating() throws Exception {
        generated("hello generator", "TEXT");
        generated("https://gen.example", "URL");
        QR_Display list = openList();
        List<View> shown = AppHost.rows(list.listView);
        assertEquals(2, shown.size());
        // A row shows data, type and date text, in that order.
        assertEquals(List.of("https://gen.example", "URL", "02-Mar-2024 11:01:00 AM"), AppHost.texts(shown.get(1)));

        QR_Data_Share_Activity detail = openDetail(list, 1);
        // Position 1 is the second row as listed, here the URL record.
        assertEquals(1, detail.position);
        assertEquals(List.of("URL", "https://gen.example", "Generated_date : 02-Mar-2024 11:01:00 AM"),
                AppHost.texts(detail.getWindow().getDecorView()).subList(0, 3));

        // the store stand-in answers the review request unsuccessfully: the app's own rate dialog
        AlertDialog rate = (AlertDialog) AppHost.latestDialog();
        // The rate dialog is already up right after the detail screen opens, with no click needed.
        assertTrue(rate.isShowing());
        assertTrue(AppHost.texts(rate.getWindow().getDecorView()).contains("Rate this app"));
        // The positive button must lead to this package's store page. The looper pass lets the
        // click's posted work start the intent.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + detail.getPackageName()), store.getData());

        // The URL button opens the record's data as a view intent.
        detail.urlButton.performClick();
        assertEquals(Uri.parse("https://gen.example"), shadowOf(detail).getNextStartedActivity().getData());

        detail.shareAllButton.performClick();
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the actual ACTION_SEND.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // the provider's "pictures" root is Pictures/: the record's own PNG, where the generator wrote it
        assertEquals("/pictures/Free_gen_storage/gen_img_1.png", png.getPath());
        // Record 1 was saved as gen_img_1, so that file must exist in the folder ImageCache
        // chooses for it.
        assertTrue(new File(ImageCache.folderFor("gen_img_1"), "gen_img_1.png").isFile());
    }

    @Test
    public void aSuccessfulReviewRequestShowsNoRateDialog() throws Exception {
        generated("hello generator", "TEXT");
        QR_Display list = openList();
        // Set after the list opens and before the detail screen, which is when the review request
        // is made.
        ReviewManager.setAnswerSuccessfulForTest(true);
        QR_Data_Share_Activity detail = openDetail(list, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Either no dialog at all or a closed one passes.
        assertTrue(AppHost.latestDialog() == null || !AppHost.latestDialog().isShowing());
        assertEquals("hello generator", detail.dataText.getText().toString());
    }

    @Test
    public void detailStepsThroughTheFilteredListAndStopsAtBothEnds() throws Exception {
        generated("https://one.example", "URL");
        generated("plain text", "TEXT");
        generated("https://two.example", "URL");
        generated("https://three.example", "URL");
        QR_Display list = openList();
        // The URL filter keeps the first, third and fourth records, so positions 0, 1 and 2 map to
        // them and the text row is skipped.
        pick(list, R.id.url_genm);
        QR_Data_Share_Activity detail = openDetail(list, 0);

        // At position 0, both the previous button and a right swipe from 60 to 250 leave the
        // screen on the first record.
        detail.prevButton.performClick();
        AppHost.swipe(detail.touchLayout, 60, 250);
        assertEquals(0, detail.position);
        assertEquals("https://one.example", detail.dataText.getText().toString());

        // the text row between is not in the filtered list, so it is never shown
        AppHost.swipe(detail.touchLayout, 250, 60);
        assertEquals("https://two.example", detail.dataText.getText().toString());
        // From position 1, one press reaches 2. The second press and the left swipe find no later
        // item and stay at 2.
        detail.nextButton.performClick();
        detail.nextButton.performClick();
        AppHost.swipe(detail.touchLayout, 250, 60);
        assertEquals(2, detail.position);
        assertEquals("https://three.example", detail.dataText.getText().toString());

        // Stepping back from the end still works after the blocked steps.
        detail.prevButton.performClick();
        assertEquals(1, detail.position);
        assertEquals("https://two.example", detail.dataText.getText().toString());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRowAndReturnsToTheList() throws Exception {
        generated("keep me", "TEXT");
        generated("delete me", "TEXT");
        QR_Data_Share_Activity detail = openDetail(openList(), 1);

        // The first confirmation is cancelled, so nothing is deleted and the screen stays open.
        detail.deleteButton.performClick();
        AlertDialog confirm = (AlertDialog) AppHost.latestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "GQRIDT"));
        assertFalse(detail.isFinishing());

        // Each press builds a new dialog rather than reshowing the earlier one.
        detail.deleteButton.performClick();
        AlertDialog again = (AlertDialog) AppHost.latestDialog();
        assertNotSame(confirm, again);
        // Confirming deletes only the matching row, shows the toast and finishes the detail
        // screen. The list it starts then holds the kept row alone.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "GQRIDT", "scandata=?", new String[]{"delete me"}));
        assertEquals("Successfully deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals(List.of("keep me"), shownTexts((QR_Display) AppHost.follow(detail)));
    }

    @Test
    public void filtersNarrowByTypeAndAnEmptyResultShowsTheSheet() throws Exception {
        QR_Display list = openList();
        // On an empty table the sheet shows and the list's container is GONE.
        assertEquals(View.VISIBLE, list.emptySheet.getVisibility());
        assertEquals(View.GONE, list.rlay.getVisibility());
        // the same database, opened so that every cursor the filters read is kept
        List<Cursor> read = new ArrayList<>();
        // The screen's own handle is swapped for one whose cursor factory records each cursor, so
        // the test can count queries and check that every cursor was closed.
        list.sqLiteDatabase.close();
        list.sqLiteDatabase = SQLiteDatabase.openDatabase(AppHost.app().getDatabasePath("Qrdb").getPath(),
                (database, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    read.add(cursor);
                    return cursor;
                }, SQLiteDatabase.OPEN_READWRITE);

        generated("https://a.example", "URL");
        generated("some text", "TEXT");
        generated("BEGIN:VCARD\nFN:Bo\nEND:VCARD", "CONTACT");
        // The all filter must show all three rows, hide the sheet as INVISIBLE rather than GONE,
        // and close the popup. One second of looper time passes before the rows are counted.
        pick(list, R.id.all_gen_txtm);
        AppHost.advance(1);
        assertEquals(3, AppHost.rows(list.listView).size());
        assertEquals(View.INVISIBLE, list.emptySheet.getVisibility());
        assertFalse(list.mypopwindow.isShowing());

        // Each type filter shows only rows whose type matches: URL, then CONTACT, then TEXT.
        pick(list, R.id.url_genm);
        assertEquals(List.of("https://a.example"), shownTexts(list));
        pick(list, R.id.gen_contactm);
        assertEquals(List.of("BEGIN:VCARD\nFN:Bo\nEND:VCARD"), shownTexts(list));
        pick(list, R.id.text_genm);
        assertEquals(List.of("some text"), shownTexts(list));
        assertEquals(View.INVISIBLE, list.emptySheet.getVisibility());

        // Deleting the TEXT row behind the screen and picking TEXT again gives an empty result:
        // the sheet is visible and the container is GONE, as on the empty start.
        db.delete("GQRIDT", "type=?", new String[]{"TEXT"});
        pick(list, R.id.text_genm);
        assertEquals(0, AppHost.rows(list.listView).size());
        assertEquals(View.VISIBLE, list.emptySheet.getVisibility());
        assertEquals(View.GONE, list.rlay.getVisibility());
        // Five queries ran after the swap, one for each pick from all through the last text pick,
        // and each left its cursor closed.
        assertEquals(5, read.size());
        for (Cursor cursor : read) assertTrue(cursor.isClosed());
    }
}

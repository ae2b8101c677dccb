/*
 * Robolectric tests drive each QR generator screen through its views: input is typed into an
 * EditText, the button is tapped, and the shown bitmap is decoded back with ZXing's QRCodeReader
 * to compare against the input. Each test then reads the stored rows of table GQRIDT in the "Qrdb"
 * database, checks the PNG kept both in the row and under Pictures/Free_gen_storage, and inspects
 * the chooser intents the share buttons start. reset runs before every test and puts the screens
 * in a known state: static flags cleared, history tables created by the main screen, and earlier
 * activity starts dropped. Contacts come from the nested Phones provider, which answers from an
 * in-memory SQLite table.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.AppHost;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.MyAppControl;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AdManager;
import unnamed.DateHelper;

/** The generators: menu, text, URL, contacts list and contact, plain generator. */
@RunWith(RobolectricTestRunner.class)
public class GeneratorsTest {

    /**
     * Runs once for the whole class, before the first test.
     */
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Before
    public void reset() {
        // These static fields are set back before each test, so every test starts from the same
        // values whatever an earlier test left behind.
        MyAppControl.shouldFetchData = false;
        AdManager.useCustomInterstitial = false;
        AdManager.interstitialAd = null;
        AdManager.interstitialAdManager = null;
        // The main screen creates the history tables before any generator runs, as in the app.
        Robolectric.buildActivity(QR_MainActivity.class).setup();
        // The main screen built above may queue activity starts of its own; clearing them lets
        // later peek and get calls see only the starts a test caused.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        AppHost.oneExternalStorage();
    }

    // generator menu
    @Test
    public void menuOpensGeneratorsAfterInterstitialAndLocationOpensMaps() {
        // Opens the generator menu and checks that each item ends in a start of its paired screen,
        // items[i] going with targets[i].
        QR_New_QR_Generator menu = Robolectric.buildActivity(QR_New_QR_Generator.class).setup().get();
        int[] items = {R.id.text_gen, R.id.url_gen, R.id.con_gen};
        Class<?>[] targets = {QR_Text_Generator.class, QR_Url_Generator.class, QR_Contact_subproject.class};
        for (int i = 0; i < items.length; i++) {
            tap(menu.findViewById(items[i]));
            // The start may not be queued the moment the tap returns, so the loop waits until one
            // is present before reading and consuming it.
            AppHost.await(() -> shadowOf(menu).peekNextStartedActivity() != null);
            assertEquals(targets[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // Activity checks are still off here, so the maps intent is recorded even though no maps
        // app is installed.
        tap(menu.findViewById(R.id.location_gen));
        Intent maps = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("geo:0,0?q=", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        // With checks on, starting an intent that no activity resolves fails; the second tap must
        // therefore fall back to the install toast.
        shadowOf(AppHost.app()).checkActivities(true);
        tap(menu.findViewById(R.id.location_gen));
        assertEquals("Please install Google maps", ShadowToast.getTextOfLatestToast());
    }

    // text generator
    @Test
    public void textGeneratorEncodesSavesOpensAndShares() {
        // Generates from text holding spaces and an ampersand, then checks the shown text, the
        // decoded image, the stored row and every share and open button.
        QR_Text_Generator gen = Robolectric.buildActivity(QR_Text_Generator.class).setup().get();
        generate(gen, R.id.text_Edit, "Hello QR & more", R.id.text_gen_btn);
        assertEquals("Hello QR & more", text(gen, R.id.generated_text));
        assertEquals("Hello QR & more", decode(image(gen, R.id.qr_gentext_img)));
        ContentValues row = onlyRow("TEXT");
        assertSaved(row, "Hello QR & more", "gen_img_");

        // The share Uri must end with the row's img_name plus ".png", the same file assertSaved
        // finds on disk.
        String png = row.getAsString("img_name") + ".png";
        assertShare(gen, R.id.share_gentext_img, null, png, "Hello QR & more");
        assertShare(gen, R.id.gentextgmailshare1, "com.google.android.gm", png, "Hello QR & more");
        // Before any WhatsApp package exists the button only toasts; installWhatsapp registers the
        // package so the next tap builds a share aimed at com.whatsapp.
        tap(gen.findViewById(R.id.gentextwhatappshare1));
        assertEquals("Whatsapp not installed", ShadowToast.getTextOfLatestToast());
        installWhatsapp();
        assertShare(gen, R.id.gentextwhatappshare1, "com.whatsapp", png, "Hello QR & more");

        // Plain text is no link: with a browser present it is searched for instead.
        installBrowser();
        // Only the browser added just above resolves an https VIEW intent, so this start succeeds
        // only because that browser is present.
        shadowOf(AppHost.app()).checkActivities(true);
        tap(gen.findViewById(R.id.tex_gen_opn_url));
        // The search query carries the text percent-encoded: each space becomes %20 and the
        // ampersand %26, so it is not taken as a query separator.
        assertEquals("https://www.google.co.in/?&#newwindow=1&safe=active&q=Hello%20QR%20%26%20more",
                shadowOf(gen).getNextStartedActivity().getDataString());
    }

    // URL generator
    @Test
    public void urlGeneratorEncodesValidUrl() {
        QR_Url_Generator gen = Robolectric.buildActivity(QR_Url_Generator.class).setup().get();
        assertEquals("http://www.", ((EditText) gen.findViewById(R.id.text_Edit_url)).getText().toString());
        generate(gen, R.id.text_Edit_url, "https://www.example.com/menu?day=1", R.id.url_gen_btn);
        assertEquals("https://www.example.com/menu?day=1", decode(image(gen, R.id.qr_genurl_img)));
        ContentValues row = onlyRow("URL");
        assertSaved(row, "https://www.example.com/menu?day=1", "gen_img_");
        assertShare(gen, R.id.share_genurl_img, null, row.getAsString("img_name") + ".png", "https://www.example.com/menu?day=1");
        // For a valid URL the open button views the address itself, not a search for it.
        tap(gen.findViewById(R.id.opn_url_generator));
        assertEquals("https://www.example.com/menu?day=1", shadowOf(gen).getNextStartedActivity().getDataString());
    }

    // URL generator, the location a maps app shares
    @Test
    public void urlGeneratorTakesPlaceSharedFromMapsApp() {
        // Addressing the share to this app's own package limits queryIntentActivities to its
        // receivers, and the assert demands the URL generator be the only one for text/plain
        // sends.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(AppHost.app().getPackageName())
                .putExtra(Intent.EXTRA_TEXT, "Eiffel Tower\nhttps://maps.app.goo.gl/abc123\n");
        List<String> receivers = new ArrayList<>();
        AppHost.app().getPackageManager().queryIntentActivities(send, 0).forEach(r -> receivers.add(r.activityInfo.name));
        assertEquals(List.of(QR_Url_Generator.class.getName()), receivers);

        // The shared text is split by lines: "Eiffel Tower" before the link becomes the title, the
        // link fills the URL field, and the field is disabled.
        QR_Url_Generator gen = Robolectric.buildActivity(QR_Url_Generator.class, send).setup().get();
        assertEquals("Eiffel Tower", text(gen, R.id.tittle_onfo));
        EditText url = gen.findViewById(R.id.text_Edit_url);
        assertEquals("https://maps.app.goo.gl/abc123", url.getText().toString());
        assertFalse(url.isEnabled());
        // The field is disabled, so the prefilled link is generated directly by tapping the
        // button, without the generate helper.
        tap(gen.findViewById(R.id.url_gen_btn));
        assertSaved(onlyRow("URL"), "https://maps.app.goo.gl/abc123", "gen_img_");

        // A bare link has no title line; a share with no text opens the screen as usual.
        send.putExtra(Intent.EXTRA_TEXT, "https://maps.app.goo.gl/abc123");
        // The same Intent is reused; putExtra replaces the earlier EXTRA_TEXT.
        gen = Robolectric.buildActivity(QR_Url_Generator.class, send).setup().get();
        assertEquals(View.GONE, gen.findViewById(R.id.tittle_onfo).getVisibility());
        assertEquals("https://maps.app.goo.gl/abc123", text(gen, R.id.text_Edit_url));
        // With EXTRA_TEXT removed, the screen shows the usual prefilled and editable field.
        send.removeExtra(Intent.EXTRA_TEXT);
        gen = Robolectric.buildActivity(QR_Url_Generator.class, send).setup().get();
        assertEquals("http://www.", text(gen, R.id.text_Edit_url));
        assertTrue(gen.findViewById(R.id.text_Edit_url).isEnabled());
    }

    // contacts list and contact generator
    @Test
    public void contactListEncodesTappedContact() {
        // Granting READ_CONTACTS up front lets the list screen query contacts without a permission
        // request.
        shadowOf(AppHost.app()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // Registering Phones under ContactsContract.AUTHORITY makes Phone.CONTENT_URI reach it for
        // both the inserts below and the list's query.
        Robolectric.buildContentProvider(Phones.class).create(ContactsContract.AUTHORITY);
        // Zed is inserted before Amy, so the list showing Amy first proves that the screen asks
        // for a sort order, which Phones applies as given.
        addPhone("Zed Young", "+1 555 0199");
        addPhone("Amy Stone", "+1 555 0100");

        QR_Contact_subproject list = Robolectric.buildActivity(QR_Contact_subproject.class).setup().get();
        ListView view = list.getListView();
        // Populating the items lays out the row views that AppHost.texts reads and that tapRow
        // passes to performItemClick.
        shadowOf(view).populateItems();
        assertEquals(List.of("Amy Stone", "+1 555 0100", "Zed Young", "+1 555 0199"), AppHost.texts(view));
        // Row 1 is Zed after sorting; its start carries name and number joined by a newline in the
        // gen_info extra.
        tapRow(list, 1);
        assertEquals("Zed Young\n+1 555 0199", shadowOf(list).getNextStartedActivity().getStringExtra("gen_info"));
        // Row 0 is tapped next, and the started generator is followed so its views can be checked.
        tapRow(list, 0);
        Activity gen = AppHost.follow(list);
        assertEquals(QR_Contact_Generator.class, gen.getClass());

        assertEquals("Amy Stone\n+1 555 0100", text(gen, R.id.con_gen_txt));
        Bitmap qr = image(gen, R.id.con_gen_img);
        // The contact generator draws its code 400 pixels wide.
        assertEquals(400, qr.getWidth());
        assertEquals("Amy Stone\n+1 555 0100", decode(qr));
        ContentValues row = onlyRow("CONTACT");
        assertSaved(row, "Amy Stone\n+1 555 0100", "gen_img_");
        assertShare(gen, R.id.share_gen_con, null, row.getAsString("img_name") + ".png", "Amy Stone\n+1 555 0100");
    }

    // plain generator
    @Test
    public void plainGeneratorStartedDirectlyEncodesAndShares() {
        // Started directly with no extras, this screen still encodes typed text, keeps the result
        // area icl visible and saves a row.
        QR_GENERATOR gen = Robolectric.buildActivity(QR_GENERATOR.class).setup().get();
        generate(gen, R.id.ed_enter_txt, "Meet at 10", R.id.qr_btn);
        assertEquals("Meet at 10", text(gen, R.id.gentxt));
        assertEquals(View.VISIBLE, gen.findViewById(R.id.icl).getVisibility());
        assertEquals("Meet at 10", decode(image(gen, R.id.qr_img)));
        // This screen stores no type column value, so onlyRow skips the type check, and its image
        // names start with "qr_" rather than "gen_img_".
        ContentValues row = onlyRow(null);
        assertSaved(row, "Meet at 10", "qr_");
        assertShare(gen, R.id.genallshare1, null, row.getAsString("img_name") + ".png", "Meet at 10");
    }

    // Empty input and sharing before anything was generated
    @Test
    public void emptyInputShowsToastAndSavesNothing() {
        // Whitespace-only input counts as empty on all three screens, and sharing before a
        // successful generate toasts instead of starting anything.
        QR_Text_Generator text = Robolectric.buildActivity(QR_Text_Generator.class).setup().get();
        generate(text, R.id.text_Edit, "   ", R.id.text_gen_btn);
        assertEquals("Please Enter the text ", ShadowToast.getTextOfLatestToast());
        tap(text.findViewById(R.id.share_gentext_img));
        assertEquals("PLEASE ENTER MESSAGE TO BE CODED", ShadowToast.getTextOfLatestToast());

        QR_GENERATOR plain = Robolectric.buildActivity(QR_GENERATOR.class).setup().get();
        // A newline plus a space is also treated as empty.
        generate(plain, R.id.ed_enter_txt, "\n ", R.id.qr_btn);
        assertEquals("PLEASE ENTER THE MESSAGE ", ShadowToast.getTextOfLatestToast());
        tap(plain.findViewById(R.id.genallshare1));
        assertEquals("PLEASE ENTER MESSAGE TO BE CODED", ShadowToast.getTextOfLatestToast());

        QR_Url_Generator url = Robolectric.buildActivity(QR_Url_Generator.class).setup().get();
        generate(url, R.id.text_Edit_url, "  ", R.id.url_gen_btn);
        assertEquals("Please Enter valid URL ", ShadowToast.getTextOfLatestToast());
        // None of the empty inputs stored a row.
        assertEquals(0, rows().size());
    }

    // The URL rule: the whole input must be a web address; the prefilled "http://www." is not one.
    @Test
    public void urlPatternAcceptsOnlyWholeWebAddresses() {
        // Each invalid input must raise the URL toast; each valid one must store exactly one row.
        QR_Url_Generator gen = Robolectric.buildActivity(QR_Url_Generator.class).setup().get();
        String[] invalid = {"http://www.", "not a url", "see www.example.com now", "mailto:me@example.com"};
        for (String s : invalid) {
            // Resetting first means an input that raises no toast reads as null here rather than
            // matching the previous iteration's toast.
            ShadowToast.reset();
            generate(gen, R.id.text_Edit_url, s, R.id.url_gen_btn);
            // The input itself is the assertion message, so a failure names the string that
            // slipped through.
            assertEquals(s, "Please Enter valid URL ", ShadowToast.getTextOfLatestToast());
        }
        // The valid inputs cover a bare domain, path with query and fragment, subdomain with port,
        // and a mixed-case scheme with surrounding spaces.
        String[] valid = {"example.com", "www.example.org/a/b?q=1#top", "https://shop.example.co.uk:8443/x", " HTTPS://Example.com "};
        for (String s : valid) {
            generate(gen, R.id.text_Edit_url, s, R.id.url_gen_btn);
        }
        List<ContentValues> rows = rows();
        assertEquals(valid.length, rows.size());
        // Row 3 is the fourth valid input: its stored text has the spaces trimmed but keeps its
        // case.
        assertEquals("HTTPS://Example.com", rows.get(3).getAsString("scandata"));
    }

    // A Generate tap stores one row; the button only works again once the text has changed.
    @Test
    public void generateStoresOneRowPerTextAndEditResetsResult() {
        // A second tap with unchanged text stores nothing more; an edit clears the result and
        // re-arms the button.
        QR_Text_Generator gen = Robolectric.buildActivity(QR_Text_Generator.class).setup().get();
        generate(gen, R.id.text_Edit, "first", R.id.text_gen_btn);
        // Same text as the last generate, so the row count stays at 1.
        tap(gen.findViewById(R.id.text_gen_btn));
        assertEquals(1, rows().size());
        ((EditText) gen.findViewById(R.id.text_Edit)).append("!");
        // Appending one character empties the shown text and image and hides gentr2, and sharing
        // then asks for a message again.
        assertEquals("", text(gen, R.id.generated_text));
        assertNull(image(gen, R.id.qr_gentext_img));
        assertEquals(View.INVISIBLE, gen.findViewById(R.id.gentr2).getVisibility());
        tap(gen.findViewById(R.id.share_gentext_img));
        assertEquals("PLEASE ENTER MESSAGE TO BE CODED", ShadowToast.getTextOfLatestToast());
        // After the edit the button works again and stores "first!" as a second row, after the
        // first in id order.
        tap(gen.findViewById(R.id.text_gen_btn));
        List<ContentValues> rows = rows();
        assertEquals(2, rows.size());
        assertEquals("first!", rows.get(1).getAsString("scandata"));
    }

    // Too much text for one QR code: a toast, no result shown, and nothing stored.
    @Test
    public void tooLongTextShowsToastAndStoresNothing() {
        // 3000 lowercase letters need byte mode, whose largest QR capacity is 2953 bytes even at
        // the lowest error correction, so no code can hold them.
        String tooLong = "x".repeat(3000);
        QR_Text_Generator text = Robolectric.buildActivity(QR_Text_Generator.class).setup().get();
        generate(text, R.id.text_Edit, tooLong, R.id.text_gen_btn);
        assertEquals("Too long for a QR code", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(text, R.id.generated_text));

        QR_Url_Generator url = Robolectric.buildActivity(QR_Url_Generator.class).setup().get();
        // Cleared so the toast read below can only come from the URL screen.
        ShadowToast.reset();
        // A long host, not a long path: the JVM's regex recurses per path character in the URL check.
        generate(url, R.id.text_Edit_url, "https://" + ("a".repeat(60) + ".").repeat(50) + "com", R.id.url_gen_btn);
        assertEquals("Too long for a QR code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, url.findViewById(R.id.gentr2).getVisibility());

        // Here an edit keeps the last image in view; it must not be stored under the new text.
        QR_GENERATOR plain = Robolectric.buildActivity(QR_GENERATOR.class).setup().get();
        // A successful "first" comes first so there is an earlier image in view when the too-long
        // input fails.
        generate(plain, R.id.ed_enter_txt, "first", R.id.qr_btn);
        ShadowToast.reset();
        generate(plain, R.id.ed_enter_txt, tooLong, R.id.qr_btn);
        assertEquals("Too long for a QR code", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(plain, R.id.gentxt));
        // Only the first text is stored, so the failed generate did not save the old image under
        // the new text.
        assertEquals(List.of("first"), rows().stream().map(r -> r.getAsString("scandata")).toList());
    }

    // --- helpers ---

    /** A touch: a view that is not clickable takes no click. */
    private static void tap(View v) {
        if (v.isClickable()) v.performClick();
    }

    /**
     * Clicks the row as a touch would, passing its child view, position and id, then waits until
     * the resulting start is queued.
     */
    private static void tapRow(QR_Contact_subproject list, int pos) {
        ListView view = list.getListView();
        view.performItemClick(view.getChildAt(pos), pos, view.getItemIdAtPosition(pos));
        AppHost.await(() -> shadowOf(list).peekNextStartedActivity() != null);
    }

    /**
     * Replaces the field's text, focuses it as a user would have it, then taps the button; a
     * button that isn't clickable gets no click.
     */
    private static void generate(Activity a, int edit, String input, int button) {
        EditText e = a.findViewById(edit);
        e.setText(input);
        focus(a, edit);
        tap(a.findViewById(button));
    }

    /** Focuses the view; Robolectric's activity reports its focus through the shadow. */
    private static void focus(Activity a, int id) {
        a.findViewById(id).requestFocus();
        // findFocus on the decor view returns the view that just took focus, and passing it to the
        // shadow makes the activity report it as current.
        shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Bitmap image(Activity a, int id) {
        // Fails with a ClassCastException or NullPointerException when the view holds no
        // BitmapDrawable; a cleared ImageView yields null.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    private static String decode(Bitmap b) {
        // Copies the bitmap's ARGB pixels row by row, with stride equal to the width, into the
        // luminance source the binarizer reads.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (Exception e) {
            // Any decode failure becomes an AssertionError that keeps the ZXing exception as its
            // cause.
            throw new AssertionError("no QR code", e);
        }
    }

    /**
     * Reads every GQRIDT row in id order, which the tests take as the order in which codes were
     * generated.
     */
    private static List<ContentValues> rows() {
        List<ContentValues> out = new ArrayList<>();
        SQLiteDatabase db = AppHost.app().openOrCreateDatabase("Qrdb", 0, null);
        try (Cursor c = db.rawQuery("SELECT * FROM GQRIDT ORDER BY id", null)) {
            while (c.moveToNext()) {
                ContentValues v = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(c, v);
                // qr_image is put again with getBlob so the value holds the raw PNG bytes that
                // assertSaved decodes.
                v.put("qr_image", c.getBlob(c.getColumnIndex("qr_image")));
                out.add(v);
            }
        }
        return out;
    }

    /**
     * Demands exactly one stored row and, unless type is null, that its type column matches.
     */
    private static ContentValues onlyRow(String type) {
        List<ContentValues> rows = rows();
        assertEquals(1, rows.size());
        if (type != null) assertEquals(type, rows.get(0).getAsString("type")); // QR_GENERATOR stores none
        return rows.get(0);
    }

    /** The row's columns: text, a stamp in DateHelper's form, the PNG in the row and on disk where shares read it. */
    private static void assertSaved(ContentValues row, String text, String namePrefix) {
        assertEquals(text, row.getAsString("scandata"));
        try {
            // parse throws when the stored date does not match DateHelper.PATTERN from its start,
            // and the bad value becomes the failure message.
            new SimpleDateFormat(DateHelper.PATTERN, Locale.getDefault()).parse(row.getAsString("date"));
        } catch (java.text.ParseException e) {
            throw new AssertionError(row.getAsString("date"), e);
        }
        String name = row.getAsString("img_name");
        // The stored name is the message, so a wrong prefix shows the actual name.
        assertTrue(name, name.startsWith(namePrefix));
        byte[] blob = row.getAsByteArray("qr_image");
        assertEquals(text, decode(BitmapFactory.decodeByteArray(blob, 0, blob.length)));
        // The file sits under the public Pictures directory in Free_gen_storage, named after
        // img_name with ".png".
        File png = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Free_gen_storage/" + name + ".png");
        assertEquals(text, decode(BitmapFactory.decodeFile(png.getPath())));
    }

    /**
     * Taps the button and expects a chooser wrapping an ACTION_SEND whose package is pkg (null for
     * the open chooser), whose text starts with the input followed by a blank line, and whose
     * stream is the provider Uri of the saved PNG.
     */
    private static void assertShare(Activity a, int button, String pkg, String png, String text) {
        tap(a.findViewById(button));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(pkg, send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(text + "\n\n"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.dalnetra.game.FreeQRScannerBarcodeScanner.provider/pictures/Free_gen_storage/" + png,
                stream.toString());
    }

    /**
     * Registers only a package with no activities, which the text test shows is enough to turn the
     * WhatsApp button from a toast into a share.
     */
    private static void installWhatsapp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(AppHost.app().getPackageManager()).installPackage(info);
    }

    /**
     * Adds one activity with a DEFAULT-category VIEW filter for the https scheme, so an https
     * search resolves while activity checks are on.
     */
    private static void installBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(AppHost.app().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(AppHost.app().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /**
     * Inserts through the content resolver, so the row reaches Phones through its authority.
     */
    private static void addPhone(String name, String number) {
        ContentValues v = new ContentValues();
        v.put(Phone.DISPLAY_NAME, name);
        v.put(Phone.NUMBER, number);
        AppHost.app().getContentResolver().insert(Phone.CONTENT_URI, v);
    }

    /** The phone's contacts store: phone rows answered from a table, in the order asked for. */
    public static class Phones extends ContentProvider {
        /**
         * An in-memory database from create(null), living as long as this provider instance.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE phone(_id INTEGER PRIMARY KEY, " + Phone.DISPLAY_NAME + " TEXT, " + Phone.NUMBER + " TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored; projection, selection, arguments and sort order pass straight to
            // SQLite, so the caller's sortOrder decides the row order.
            return db.query("phone", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the Uri, or -1 when SQLite's insert fails.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("phone", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            // getType, delete and update do nothing; the tests only insert and query.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

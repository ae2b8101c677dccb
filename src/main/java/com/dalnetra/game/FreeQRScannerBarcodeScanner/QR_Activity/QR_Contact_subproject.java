/*
 * Lists every phone number from the device contacts, sorted by display name, and lets the user
 * pick one to encode as a QR code. onCreate queries the ContactsContract phone rows and binds name
 * and number to a two-line list, with the cursor managed by the activity. A click reads name and
 * number from phoneCursor's current row into fields, shows an interstitial, and when it completes
 * opens QR_Contact_Generator with the "gen_info" extra set to name, a newline and number. The back
 * arrow and the back key both finish and open QR_New_QR_Generator, and a native ad is loaded into
 * R.id.rlay_native when AdGate allows it.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import unnamed.AdGate;
import unnamed.AdManager;
import unnamed.AdConfig;
import unnamed.AdSettings;

public class QR_Contact_subproject extends ListActivity {

    public ImageView backArrow;
    public Cursor phoneCursor;
    public ListView listView;

    /**
     * Kept in fields so the interstitial callback, which runs later, can still build the extra
     * from them.
     */
    public String contactName = "";
    public String contactNumber = "";

    public QR_Contact_subproject() {
    }

    /**
     * Unlike the banner loader, the failure counters are reset even when ads are switched off.
     */
    public static void loadNativeAd(final Activity context) {
        try {
            AdManager.nativeAdmob_fail_cnt = 0;
            AdManager.nativeAdManager_fail_cnt = 0;
            if (AdConfig.getAdsEnabled() == 1) {
                Log.e("#5native_platform", AdManager.nextNativePlatform);
                if (AdManager.nextNativePlatform != null) {
                    String platform = AdManager.nextNativePlatform;
                    if (platform.equals("1")) {
                        Log.e("#5nativeAdmob_cnt", String.valueOf(AdManager.nativeAdmob_fail_cnt));
                        AdManager.loadNativeFb(context);
                    } else if (platform.equals("2")) {
                        AdManager.loadNativeAdmob(context, AdConfig.getNativeAdmobId());
                    } else if (platform.equals("3")) {
                        AdManager.loadNativeAdManager(context, AdConfig.getNativeAdManagerId());
                    } else if (platform.equals("4")) {
                        // Platform code "4" sets the pending flag before calling showNativeAd; an
                        // unknown code loads nothing but still colours the container.
                        AdManager.customNativePending = true;
                        AdManager.showNativeAd(context);
                    }
                    context.findViewById(R.id.rlay_native).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
                }
            } else {
                // With ads switched off, the native ad container is hidden.
                context.findViewById(R.id.rlay_native).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#catch_ad10", e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Both overrides only pass through to ListActivity.
     */
    @Override
    public long getSelectedItemId() {
        return super.getSelectedItemId();
    }

    @Override
    public int getSelectedItemPosition() {
        return super.getSelectedItemPosition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_contact_subproject);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (AdGate.isAdAllowed(this)) {
            AdSettings.adsEnabled = false;
            AdManager.loadPlatformLists(this);
            loadNativeAd(this);
        }

        backArrow = findViewById(R.id.backarrow_contact);

        // Run query
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        // Phone data holds one row per number, so a contact with two numbers appears twice; the
        // query needs the READ_CONTACTS permission.
        phoneCursor = getContentResolver().query(uri, null, null,
                null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                        + " ASC");
        // The activity takes over the cursor's lifecycle, so it is not closed by hand in
        // onDestroy.
        startManagingCursor(phoneCursor);

        // Map Cursor columns to Views
        ListAdapter adapter = new SimpleCursorAdapter(this,
                android.R.layout.simple_list_item_2, phoneCursor, new String[] {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER }, new int[] {
                android.R.id.text1, android.R.id.text2 });
        setListAdapter(adapter);

        // self check list view elements for multiple selection
        listView = getListView();
        // Rows get checked state as they are tapped, but every tap also leaves through
        // onListItemClick.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QR_Contact_subproject.this,
                        QR_New_QR_Generator.class);
                QR_Contact_subproject.this.finish();
                QR_Contact_subproject.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Name and number come from whatever row phoneCursor is on at this moment, not from the
        // position argument.
        contactName = phoneCursor.getString(phoneCursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
        contactNumber = phoneCursor.getString(phoneCursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

        // Leaving the screen waits for the interstitial's onComplete callback.
        AdManager.showInterstitial(QR_Contact_subproject.this, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(QR_Contact_subproject.this,
                        QR_Contact_Generator.class);
                // This joined text becomes scanData in QR_Contact_Generator and is what gets
                // encoded.
                intent.putExtra("gen_info", contactName + "\n" + contactNumber);
                QR_Contact_subproject.this.finish();
                QR_Contact_subproject.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the static native ad object held in AdManager.
        if(AdManager.nativeAdManager != null) {
            AdManager.nativeAdManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the generator menu just as the back arrow does, and the event still
        // goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(QR_Contact_subproject.this,
                    QR_New_QR_Generator.class);
            QR_Contact_subproject.this.finish();
            QR_Contact_subproject.this.startActivity(intent);

        }
        return super.onKeyDown(keyCode, event);
    }
}

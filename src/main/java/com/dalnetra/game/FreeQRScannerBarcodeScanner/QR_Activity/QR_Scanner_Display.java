/*
 * Lists saved scan records from table SQRIDT of a private SQLite database and lets the user narrow
 * the list by scan type through a drop-down popup. onCreate sets the layout, optionally starts a
 * banner, binds the views, opens the database and then calls loadScans. loadScans and every filter
 * handler share itemList, myAdapter, emptySheet and adLayout: each one clears the list, refills it
 * from a query and installs a fresh ScanHistory adapter. Back from the arrow or the hardware key
 * finishes this screen and starts QR_MainActivity, and the lifecycle methods pause, resume and
 * destroy the ad views that AdManager holds statically.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.AdGate;
import unnamed.AdManager;
import unnamed.AdSettings;
import unnamed.ScanHistory;
import unnamed.ScanItem;

/**
 * Shows the saved scans from table SQRIDT in database "Qrdb", with a popup menu that filters them
 * by the type column. emptySheet is the empty-state sheet (design_sheet1) and adLayout is the ad
 * container (rlay_ad). When a query returns no rows, the sheet is shown and the ad container
 * hidden.
 */
public class QR_Scanner_Display extends Activity {
    public ImageView backArrow;
    public ScanHistory myAdapter;
    public ListView listView;
    /**
     * Shared by loadScans and every filter handler; each clears it before refilling, so the list
     * never mixes rows from two queries.
     */
    public ArrayList<ScanItem> itemList = new ArrayList<>();
    /**
     * Opened in onCreate and closed in onDestroy; every query in this class reads table SQRIDT
     * through this one handle.
     */
    public SQLiteDatabase myDbase;
    public RelativeLayout emptySheet, adLayout;
    /**
     * Built once in onCreate around the inflated menu layout; the filter icon toggles it and each
     * menu choice closes it.
     */
    public PopupWindow filterPopup;

    /**
     * Loads a banner into rlay_ad of the given activity, so that activity's layout must contain
     * that id. This only happens when AdConfig.getAdsEnabled() is 1; any other value hides rlay_ad
     * instead. Exceptions are logged and swallowed, so a failed ad setup never stops the screen
     * from opening.
     */
    public static void showBannerAd(final Activity activity, String whichAd) {
        try {
            Log.println(Log.ASSERT, "#platformnext_banner", String.valueOf(AdManager.nextBannerPlatform));
            if (AdConfig.getAdsEnabled() == 1){
                // Both failure counters go back to zero on each call, so every screen that
                // requests a banner starts its counts fresh.
                AdManager.bannerAdmob_fail_cnt = 0;
                AdManager.bannerAdManager_fail_cnt = 0;

                // A null platform code requests no banner, but the background colour below is
                // still applied.
                if (AdManager.nextBannerPlatform != null) {
                    Log.println(Log.ASSERT, "banner ads 1", AdConfig.getAdmobBannerId());
                    // Codes "1" to "4" each pick one loader; any other code requests nothing and
                    // still gets the background colour.
                    if (AdManager.nextBannerPlatform.equals("1")) {
                        AdManager.loadBannerFb(activity, whichAd);
                    } else if (AdManager.nextBannerPlatform.equals("2")) {
                        AdManager.loadBannerAdmob(activity, AdConfig.getAdmobBannerId(),whichAd);
                    } else if (AdManager.nextBannerPlatform.equals("3")) {
                        AdManager.loadBannerAdManager(activity, AdConfig.getBannerAdManagerId(),whichAd);
                    } else if (AdManager.nextBannerPlatform.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(AdManager.nextBannerPlatform));
                        AdManager.bannerAdView_native_Visibility = true;
                        AdManager.showBanner(activity, whichAd);
                    }
                    // Color.parseColor throws on a malformed colour string; the catch below logs
                    // it, and any loader call already made has run by then.
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
                }
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));

            } else {
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Set to 1 when the filter icon opens the popup and to 0 when the icon closes it or a menu
     * item is chosen, so the next icon tap reads it to decide between opening and closing.
     */
    public int menuState = 0;

    /**
     * Reads every row of SQRIDT into itemList in query order and installs a new ScanHistory
     * adapter on listView. On zero rows it clears the list, shows the empty sheet and hides the ad
     * container. It never sets them back on a non-empty result, so callers reset the visibility
     * first, as onCreate and the All handler do. The adapter is replaced even when the list is
     * empty, so the ListView always reflects the current itemList.
     */
    public void loadScans() {
        Cursor cursor;
        // Columns are read by name through getColumnIndex, so the column order of SQRIDT does not
        // matter here.
        cursor = myDbase.rawQuery("SELECT * FROM SQRIDT", null);
        if (cursor.getCount() != 0) {
            itemList.clear();
            if (cursor.moveToFirst()) {
                do {
                    // Each row becomes one ScanItem built from id, scandata, the qr_image blob,
                    // date and type, in that argument order.
                    itemList.add(new ScanItem(
                            cursor.getInt(cursor
                                    .getColumnIndex("id")),
                            cursor.getString(cursor
                                    .getColumnIndex("scandata")),
                            cursor.getBlob(cursor
                                    .getColumnIndex("qr_image")),
                            cursor.getString(cursor
                                    .getColumnIndex("date")),
                            cursor.getString(cursor
                                    .getColumnIndex("type"))));
                } while (cursor.moveToNext());
            }

        } else {
            itemList.clear();
            emptySheet.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
        }
        // The cursor is closed once every row is read; from here on the adapter works only from
        // itemList.
        cursor.close();
        myAdapter = new ScanHistory(itemList, QR_Scanner_Display.this);
        listView.setAdapter(myAdapter);
    }
    public ImageView filterIcon;
    /**
     * Order matters: the content view must be set before showBannerAd looks up rlay_ad, and the
     * views, the database and the starting visibility must all be ready before loadScans runs,
     * since it touches each of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_activity_scanner__display);

        // Ads start only when AdGate allows them; AdSettings.adsEnabled is cleared and the
        // platform lists are loaded before the banner request.
        if (AdGate.isAdAllowed(QR_Scanner_Display.this)) {
            AdSettings.adsEnabled = false;
            AdManager.loadPlatformLists(QR_Scanner_Display.this);
            showBannerAd(this, "250");
        }

        listView = (ListView) findViewById(R.id.scan_list_item);
        emptySheet = (RelativeLayout) findViewById(R.id.design_sheet1);
        adLayout = (RelativeLayout) findViewById(R.id.rlay_ad);
        backArrow = (ImageView) findViewById(R.id.backarrow_scan_display);
        filterIcon = (ImageView) findViewById(R.id.filter);

        // Starting state is list shown and ads shown; loadScans reverses this only when the table
        // has no rows.
        emptySheet.setVisibility(View.INVISIBLE);
        adLayout.setVisibility(View.VISIBLE);

        // MODE_PRIVATE creates the database file for this app alone; if it does not exist yet, it
        // is created empty.
        myDbase = openOrCreateDatabase("Qrdb", Context.MODE_PRIVATE, null);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        loadScans();

        backArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Rather than simply returning, this screen finishes and QR_MainActivity is
                // started fresh, the same path the hardware Back key takes in onKeyDown.
                Intent intent = new Intent(
                        QR_Scanner_Display.this,
                        QR_MainActivity.class);
                QR_Scanner_Display.this.finish();
                startActivity(intent);

            }
        });

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Inflated once with no parent, so every opening of the popup shows these same menu views
        // and their current text colours.
        final View customView = layoutInflater.inflate(R.layout.qr_menu_design_layout, null);

        filterPopup = new PopupWindow(customView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Each tap looks up the menu items, sets their click listeners, and then opens or closes
        // the popup depending on menuState.
        filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView scan_pn_no = (TextView) customView.findViewById(R.id.scan_pn_no);
                TextView gellerymenuinfo = (TextView) customView.findViewById(R.id.gellerymenuinfo);
                // Shows only rows whose type is 'SCAN VIA GALLERY'. The popup closes first, then
                // the same clear, query, refill and new-adapter steps as loadScans run with a
                // WHERE clause.
                gellerymenuinfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuState = 0;
                        emptySheet.setVisibility(View.INVISIBLE);
                        adLayout.setVisibility(View.VISIBLE);
                        filterPopup.dismiss();
                        Cursor cursor;

                        cursor = myDbase
                                .rawQuery(
                                        "SELECT * FROM SQRIDT WHERE type='SCAN VIA GALLERY'",
                                        null);
                        cursor.moveToFirst();
                        // Zero matching rows replace the list with the empty sheet and hide the ad
                        // container until another choice resets them.
                        if (cursor.getCount() != 0) {

                            itemList.clear();

                            if (cursor.moveToFirst()) {
                                do {
                                    itemList.add(new ScanItem(cursor
                                            .getInt(cursor
                                                    .getColumnIndex("id")), cursor
                                            .getString(cursor
                                                    .getColumnIndex("scandata")), cursor
                                            .getBlob(cursor
                                                    .getColumnIndex("qr_image")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("date")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("type"))));

                                } while (cursor.moveToNext());
                            }
                        } else {
                            itemList.clear();
                            emptySheet.setVisibility(View.VISIBLE);
                            adLayout.setVisibility(View.GONE);
                        }
                        cursor.close();
                        myAdapter = new ScanHistory(itemList, QR_Scanner_Display.this);
                        listView.setAdapter(myAdapter);
                    }
                });
                // "All" reloads every row at once, but the popup closes 1000 ms later. The
                // visibility is reset before loadScans, so an empty table keeps the empty sheet.
                TextView all_info_txt = (TextView) customView.findViewById(R.id.all_info_txt);
                all_info_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuState = 0;
                        emptySheet.setVisibility(View.INVISIBLE);
                        adLayout.setVisibility(View.VISIBLE);
                        loadScans();
                        // The no-argument Handler binds to the current thread's looper, here the
                        // main thread, so the delayed dismiss runs on the UI thread.
                        Handler myHandler = new Handler();
                        myHandler.postDelayed(new Runnable() {
                            public void run() {
                                filterPopup.dismiss();
                            }
                        }, 1000);
                    }
                });

                TextView text_scan = (TextView) customView.findViewById(R.id.text_scan);
                // Same steps as the gallery filter, matching type 'TEXT'; SQLite's default '=' on
                // text is case-sensitive, so 'text' rows would not match.
                text_scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuState = 0;
                        emptySheet.setVisibility(View.INVISIBLE);
                        adLayout.setVisibility(View.VISIBLE);
                        filterPopup.dismiss();
                        Cursor cursor;

                        cursor = myDbase
                                .rawQuery(
                                        "SELECT * FROM SQRIDT WHERE type='TEXT'",
                                        null);
                        cursor.moveToFirst();
                        if (cursor.getCount() != 0) {

                            itemList.clear();

                            if (cursor.moveToFirst()) {
                                do {
                                    itemList.add(new ScanItem(cursor
                                            .getInt(cursor
                                                    .getColumnIndex("id")), cursor
                                            .getString(cursor
                                                    .getColumnIndex("scandata")), cursor
                                            .getBlob(cursor
                                                    .getColumnIndex("qr_image")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("date")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("type"))));

                                } while (cursor.moveToNext());
                            }
                        } else {
                            itemList.clear();
                            emptySheet.setVisibility(View.VISIBLE);
                            adLayout.setVisibility(View.GONE);
                        }
                        cursor.close();
                        myAdapter = new ScanHistory(itemList, QR_Scanner_Display.this);
                        listView.setAdapter(myAdapter);

                    }
                });
                TextView url_scan = (TextView) customView.findViewById(R.id.url_scan);
                // Same steps as the gallery filter, but only rows whose type is exactly 'URL' are
                // kept.
                url_scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuState = 0;
                        emptySheet.setVisibility(View.INVISIBLE);
                        adLayout.setVisibility(View.VISIBLE);
                        filterPopup.dismiss();
                        Cursor cursor;

                        cursor = myDbase
                                .rawQuery(
                                        "SELECT * FROM SQRIDT WHERE type='URL'",
                                        null);
                        cursor.moveToFirst();
                        if (cursor.getCount() != 0) {

                            itemList.clear();

                            if (cursor.moveToFirst()) {
                                do {
                                    itemList.add(new ScanItem(cursor
                                            .getInt(cursor
                                                    .getColumnIndex("id")), cursor
                                            .getString(cursor
                                                    .getColumnIndex("scandata")), cursor
                                            .getBlob(cursor
                                                    .getColumnIndex("qr_image")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("date")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("type"))));

                                } while (cursor.moveToNext());
                            }
                        } else {
                            itemList.clear();
                            emptySheet.setVisibility(View.VISIBLE);
                            adLayout.setVisibility(View.GONE);
                        }
                        cursor.close();
                        myAdapter = new ScanHistory(itemList, QR_Scanner_Display.this);
                        listView.setAdapter(myAdapter);

                    }
                });
                TextView scan_contact = (TextView) customView.findViewById(R.id.scan_contact);
                // Same steps as the gallery filter, but only rows whose type is exactly 'CONTACT'
                // are kept.
                scan_contact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuState = 0;
                        emptySheet.setVisibility(View.INVISIBLE);
                        adLayout.setVisibility(View.VISIBLE);
                        filterPopup.dismiss();
                        Cursor cursor;

                        cursor = myDbase
                                .rawQuery(
                                        "SELECT * FROM SQRIDT WHERE type='CONTACT'",
                                        null);
                        cursor.moveToFirst();
                        if (cursor.getCount() != 0) {

                            itemList.clear();

                            if (cursor.moveToFirst()) {
                                do {
                                    itemList.add(new ScanItem(cursor
                                            .getInt(cursor
                                                    .getColumnIndex("id")), cursor
                                            .getString(cursor
                                                    .getColumnIndex("scandata")), cursor
                                            .getBlob(cursor
                                                    .getColumnIndex("qr_image")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("date")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("type"))));

                                } while (cursor.moveToNext());
                            }
                        } else {
                            itemList.clear();
                            emptySheet.setVisibility(View.VISIBLE);
                            adLayout.setVisibility(View.GONE);
                        }
                        cursor.close();
                        myAdapter = new ScanHistory(itemList, QR_Scanner_Display.this);
                        listView.setAdapter(myAdapter);
                    }
                });

                // Same steps as the gallery filter for type 'PHONE NUMBER', and it also turns this
                // item's text white. Because the menu view is reused, the white text stays on
                // later openings of the popup.
                scan_pn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuState = 0;
                        scan_pn_no
                                .setTextColor(Color.parseColor("#ffffff"));
                        emptySheet.setVisibility(View.INVISIBLE);
                        adLayout.setVisibility(View.VISIBLE);
                        filterPopup.dismiss();
                        Cursor cursor;

                        cursor = myDbase
                                .rawQuery(
                                        "SELECT * FROM SQRIDT WHERE type='PHONE NUMBER'",
                                        null);
                        cursor.moveToFirst();
                        if (cursor.getCount() != 0) {

                            itemList.clear();

                            if (cursor.moveToFirst()) {
                                do {
                                    itemList.add(new ScanItem(cursor
                                            .getInt(cursor
                                                    .getColumnIndex("id")), cursor
                                            .getString(cursor
                                                    .getColumnIndex("scandata")), cursor
                                            .getBlob(cursor
                                                    .getColumnIndex("qr_image")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("date")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("type"))));

                                } while (cursor.moveToNext());
                            }
                        } else {
                            itemList.clear();
                            emptySheet.setVisibility(View.VISIBLE);
                            adLayout.setVisibility(View.GONE);
                        }
                        cursor.close();
                        myAdapter = new ScanHistory(itemList, QR_Scanner_Display.this);
                        listView.setAdapter(myAdapter);
                    }
                });

                // An empty BitmapDrawable background, together with setOutsideTouchable, lets a
                // touch outside the popup close it.
                filterPopup.setBackgroundDrawable(new BitmapDrawable());
                filterPopup.setOutsideTouchable(true);
                // Toggle the filter menu
                if (menuState == 1) {

                    filterPopup.dismiss();
                    menuState = 0;

                } else {

                    // showAsDropDown anchors the popup just below the tapped filter icon.
                    filterPopup.showAsDropDown(v);
                    menuState = 1;
                }
            }
        });
    }

    /**
     * Back first closes an open filter popup and consumes the key. Otherwise it finishes this
     * screen, starts QR_MainActivity, and still passes the key on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if(filterPopup.isShowing()) {
                filterPopup.dismiss();
                return true;
            } else if (!filterPopup.isShowing()) {

                Intent intent = new Intent(QR_Scanner_Display.this, QR_MainActivity.class);
                QR_Scanner_Display.this.finish();

                startActivity(intent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Destroys the ad views that AdManager holds statically, then closes the database opened in
     * onCreate before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (AdManager.mAdmobView != null) {
            AdManager.mAdmobView.destroy();
        }
        if (AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.destroy();
        }
        myDbase.close();

        super.onDestroy();
    }
    /**
     * Each ad view is paused before the superclass call and skipped when AdManager holds no view
     * of that kind.
     */
    @Override
    public void onPause() {
        if (AdManager.mAdmobView != null) {
            AdManager.mAdmobView.pause();
        }
        if (AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.pause();
        }

        super.onPause();
    }

    /**
     * Mirrors onPause: each ad view present is resumed before the superclass call.
     */
    @Override
    public void onResume() {
        if (AdManager.mAdmobView != null) {
            AdManager.mAdmobView.resume();
        }
        if (AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.resume();
        }
        super.onResume();
    }

}

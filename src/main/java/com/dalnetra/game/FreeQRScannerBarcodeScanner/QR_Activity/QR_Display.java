/*
 * Lists the QR codes stored in the GQRIDT table of the Qrdb database, with a popup menu that
 * filters them by type and a banner ad strip. onCreate may request a banner through loadBannerAd,
 * then opens the database and fills the list with db_operation. It then wires up the back arrow
 * and the filter icon. Every load clears the shared itemList, refills it from a cursor and sets a
 * new QrListAdapter, and an empty result shows the empty-state sheet and hides the ad container.
 * The ad views live in static AdManager fields, so onPause, onResume and onDestroy forward the
 * lifecycle to them, and onDestroy also closes the database.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.app.ActionBar;
import android.app.Activity;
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
import unnamed.QrItem;
import unnamed.QrListAdapter;

public class QR_Display extends Activity {
    public ListView listView;
    /**
     * Shared by every load. Each query clears and refills it before a new adapter wraps it.
     */
    public ArrayList<QrItem> itemList = new ArrayList<>();
    public QrListAdapter adapter;
    public ImageView backArrow, filterIcon;
    public SQLiteDatabase sqLiteDatabase;
    /**
     * emptySheet and rlay, the ad container, change together. rlay shows when rows exist, and
     * emptySheet shows when none match.
     */
    public RelativeLayout emptySheet , rlay;
    /**
     * Built once in onCreate and reused each time the filter icon is tapped.
     */
    public PopupWindow mypopwindow;
    /**
     * Becomes 1 when the filter icon shows the popup and 0 after any reset. The filter icon
     * listener explains how it is used.
     */
    public int menuState = 0;
    /**
     * Picks a banner loader from AdManager.nextBannerPlatform when AdConfig reports ads enabled,
     * and otherwise hides rlay_ad. The activity must already have its content view, because
     * rlay_ad is looked up on it. Any exception, such as a colour string that Color.parseColor
     * cannot read, is logged and the banner area is left as it was.
     */
    public static void loadBannerAd(Activity activity, String id) {

        try
        {
            // Logs the platform before the enabled check, so it appears in the log even when ads
            // are off.
            Log.println(Log.ASSERT,"#platformnext_banner",String.valueOf(AdManager.nextBannerPlatform));
            if (AdConfig.getAdsEnabled() == 1) {

                // Both failure counters start again from zero for each banner request.
                AdManager.bannerAdmob_fail_cnt = 0;
                AdManager.bannerAdManager_fail_cnt = 0;

                if (AdManager.nextBannerPlatform != null) {
                    Log.println(Log.ASSERT,"banner ads 1", AdConfig.getAdmobBannerId());
                    // Values 1 to 3 call a loader directly, and 4 goes through showBanner. A null
                    // or unmatched value loads nothing, but the background colour is still
                    // applied. Example: "2" calls loadBannerAdmob with getAdmobBannerId().
                    if (AdManager.nextBannerPlatform.equals("1")) {
                        AdManager.loadBannerFb(activity, id);
                    } else if (AdManager.nextBannerPlatform.equals("2")) {
                        AdManager.loadBannerAdmob(activity, AdConfig.getAdmobBannerId(), id);
                    } else if (AdManager.nextBannerPlatform.equals("3")) {
                        AdManager.loadBannerAdManager(activity, AdConfig.getBannerAdManagerId(), id);
                    } else if (AdManager.nextBannerPlatform.equals("4")) {
                        Log.e("#1ban_4_pltactt","" + AdManager.nextBannerPlatform);
                        // Native banner: flag it as pending, then let showBanner pick it up
                        AdManager.bannerAdView_native_Visibility = true;
                        AdManager.showBanner(activity, id);
                    }

                    ((Activity) activity).findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
                }

                ((Activity) activity).findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
            } else {
                ((Activity) activity).findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            Log.e("#1bancatch_ban",String.valueOf(e.getMessage()));
            e.printStackTrace();

        }
    }
    /**
     * Loads every GQRIDT row into itemList and rebuilds the adapter. An empty table shows the
     * empty-state sheet and hides the ad container; a non-empty one leaves visibility as the
     * caller set it.
     */
    public void db_operation() {
        // Reads every row regardless of type. The filter menu items run the same loop with a WHERE
        // clause.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM GQRIDT", null);
        // Visibility changes here only when the table is empty. Callers reset it first, so a
        // non-empty result shows the list and the ad strip.
        if (cursor.getCount() != 0) {
            itemList.clear();
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String scanData = cursor.getString(cursor.getColumnIndex("scandata"));
                    byte[] img = cursor.getBlob(cursor.getColumnIndex("qr_image"));
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    itemList.add(new QrItem(id, scanData, img, date, type));


                } while (cursor.moveToNext());

            }

        } else {
            itemList.clear();
            emptySheet.setVisibility(View.VISIBLE);
            rlay.setVisibility(View.GONE);
        }
        cursor.close();
        // A new adapter is built on each call instead of notifying the old one.
        adapter = new QrListAdapter(itemList, QR_Display.this);
        listView.setAdapter(adapter);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_display);


        // Runs after setContentView, because loadBannerAd looks up rlay_ad in this layout.
        // AdSettings.adsEnabled is cleared and the platform lists are loaded before the banner
        // request, and "250" is passed through as given.
        if (AdGate.isAdAllowed(this)) {
            AdSettings.adsEnabled = false;
            AdManager.loadPlatformLists(this);
            loadBannerAd(this, "250");


        }
        listView = (ListView) findViewById(R.id.list_item_img);
        emptySheet = (RelativeLayout) findViewById(R.id.design_sheet);
        rlay = (RelativeLayout) findViewById(R.id.rlay_ad);
        backArrow = (ImageView) findViewById(R.id.backarrow_qr_display);
        filterIcon = (ImageView) findViewById(R.id.gen_filter);
        // Sets the default visibility before the first load. db_operation reverses both only when
        // GQRIDT is empty.
        emptySheet.setVisibility(View.INVISIBLE);
        rlay.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must open before db_operation, which queries it. onDestroy closes it.
        sqLiteDatabase = openOrCreateDatabase("Qrdb", MODE_PRIVATE, null);
        db_operation();

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen and opens QR_MainActivity, the same as the back key when no
                // popup is open.
                Intent i = new Intent(QR_Display.this, QR_MainActivity.class);
                finish();
                startActivity(i);
            }
        });

        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because it becomes the PopupWindow content, sized to wrap.
        final View popupView = layoutInflater.inflate(R.layout.qr_menu_design_layout1, null);
        mypopwindow = new PopupWindow(
                popupView,
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap while the popup shows only closes it and leaves menuState unchanged.
                if (mypopwindow.isShowing()) {
                    mypopwindow.dismiss();
                } else {

                    // The four menu listeners are set again on every opening, and each one
                    // replaces the previous listener on the same view.
                    TextView Gall = (TextView) popupView.findViewById(R.id.all_gen_txtm);
                    TextView gtext = (TextView) popupView.findViewById(R.id.text_genm);
                    TextView gurl = (TextView) popupView.findViewById(R.id.url_genm);
                    TextView gcontact = (TextView) popupView.findViewById(R.id.gen_contactm);
                    Gall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            menuState=0;
                            // The reset runs before the reload, so an empty table keeps the
                            // empty-state sheet. The menu stays open for one second after it.
                            emptySheet.setVisibility(View.INVISIBLE);
                            rlay.setVisibility(View.VISIBLE);
                            db_operation();

                            // The Handler is bound to the UI thread's looper here, so the delayed
                            // dismiss runs on the UI thread one second later.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mypopwindow.dismiss();
                                }
                            }, 1000);


                        }
                    });
                    // Shows only rows whose type is TEXT, and closes the popup at once instead of
                    // after a delay. Example: with three rows of which one is TEXT, the list shows
                    // one item, and with none the empty sheet appears and the ad strip hides.
                    gtext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            menuState=0;
                            emptySheet.setVisibility(View.INVISIBLE);
                            rlay.setVisibility(View.VISIBLE);
                            mypopwindow.dismiss();
                            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM GQRIDT WHERE type='TEXT'", null);
                            // The count is checked next, so an unsuccessful move on an empty
                            // result has no effect.
                            cursor.moveToFirst();
                            if (cursor.getCount() != 0) {
                                itemList.clear();
                                if (cursor.moveToFirst()) {
                                    do {
                                        int id = cursor.getInt(cursor.getColumnIndex("id"));
                                        String scanData = cursor.getString(cursor.getColumnIndex("scandata"));
                                        byte[] img = cursor.getBlob(cursor.getColumnIndex("qr_image"));
                                        String date = cursor.getString(cursor.getColumnIndex("date"));
                                        String type = cursor.getString(cursor.getColumnIndex("type"));
                                        itemList.add(new QrItem(id, scanData, img, date, type));


                                    } while (cursor.moveToNext());

                                }

                            } else {
                                itemList.clear();
                                emptySheet.setVisibility(View.VISIBLE);
                                rlay.setVisibility(View.GONE);
                            }
                            cursor.close();
                            adapter = new QrListAdapter(itemList, QR_Display.this);
                            listView.setAdapter(adapter);


                        }
                    });
                    // Works like the Text item but filters on type URL.
                    gurl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            menuState=0;
                            emptySheet.setVisibility(View.INVISIBLE);
                            rlay.setVisibility(View.VISIBLE);
                            mypopwindow.dismiss();
                            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM GQRIDT WHERE type='URL'", null);
                            cursor.moveToFirst();
                            if (cursor.getCount() != 0) {
                                itemList.clear();
                                if (cursor.moveToFirst()) {
                                    do {
                                        int id = cursor.getInt(cursor.getColumnIndex("id"));
                                        String scanData = cursor.getString(cursor.getColumnIndex("scandata"));
                                        byte[] img = cursor.getBlob(cursor.getColumnIndex("qr_image"));
                                        String date = cursor.getString(cursor.getColumnIndex("date"));
                                        String type = cursor.getString(cursor.getColumnIndex("type"));
                                        itemList.add(new QrItem(id, scanData, img, date, type));


                                    } while (cursor.moveToNext());

                                }

                            } else {
                                itemList.clear();
                                emptySheet.setVisibility(View.VISIBLE);
                                rlay.setVisibility(View.GONE);
                            }
                            cursor.close();
                            adapter = new QrListAdapter(itemList, QR_Display.this);
                            listView.setAdapter(adapter);
                        }
                    });
                    // Works like the Text item but filters on type CONTACT.
                    gcontact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            menuState=0;
                            emptySheet.setVisibility(View.INVISIBLE);
                            rlay.setVisibility(View.VISIBLE);
                            mypopwindow.dismiss();
                            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM GQRIDT WHERE type='CONTACT'", null);
                            cursor.moveToFirst();
                            if (cursor.getCount() != 0) {
                                itemList.clear();
                                if (cursor.moveToFirst()) {
                                    do {
                                        int id = cursor.getInt(cursor.getColumnIndex("id"));
                                        String scanData = cursor.getString(cursor.getColumnIndex("scandata"));
                                        byte[] img = cursor.getBlob(cursor.getColumnIndex("qr_image"));
                                        String date = cursor.getString(cursor.getColumnIndex("date"));
                                        String type = cursor.getString(cursor.getColumnIndex("type"));
                                        itemList.add(new QrItem(id, scanData, img, date, type));


                                    } while (cursor.moveToNext());

                                }

                            } else {
                                itemList.clear();
                                emptySheet.setVisibility(View.VISIBLE);
                                rlay.setVisibility(View.GONE);
                            }
                            cursor.close();
                            adapter = new QrListAdapter(itemList, QR_Display.this);
                            listView.setAdapter(adapter);
                        }
                    });

                    // A background drawable together with outside touch lets a tap outside the
                    // popup close it, which is the case menuState tracks below.
                    mypopwindow.setBackgroundDrawable(new BitmapDrawable());
                    mypopwindow.setOutsideTouchable(true);
                    // Reached only while the popup is hidden. menuState stays 1 when an outside touch
                    // closed the popup, so the next tap only resets it and shows nothing, and the
                    // tap after that opens the menu. Sequence: open (1), outside touch, tap (0,
                    // hidden), tap (1, shown).
                    if(menuState==1)
                    {
                        mypopwindow.dismiss();
                        menuState=0;

                    }
                    else
                    {
                        mypopwindow.showAsDropDown(v);
                        menuState=1;

                    }

                }

            }
        });


    }
    /**
     * Destroys whichever static ad views exist, then closes the database before the superclass
     * teardown.
     */
    @Override
    public void onDestroy() {
        if (AdManager.mAdmobView != null) {
            AdManager.mAdmobView.destroy();

        }

        if (AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.destroy();

        }
        sqLiteDatabase.close();


        super.onDestroy();
    }
    /**
     * Pauses the static ad views while this screen is not in the foreground.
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
     * Resumes the ad views that onPause paused.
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
    /**
     * Back first closes an open popup and consumes the key by returning true. With no popup open,
     * it finishes this screen, starts QR_MainActivity and then passes the event to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            if(mypopwindow.isShowing())
            {
                mypopwindow.dismiss();
                return true;
            }
            else if(!mypopwindow.isShowing())
            {
                Intent i = new Intent(QR_Display.this, QR_MainActivity.class);
                finish();
                startActivity(i);
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}

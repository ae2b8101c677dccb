/*
 * Shows one saved scan record from table SQRIDT in the private database "Qrdb" and lets the user
 * step through records, delete the shown one, open its data, or share its PNG with a text. Two
 * fields keep the current record: dataId selects the database row and position indexes
 * ScanHistory.scanList. Every navigation path sets both and then calls loadScanRecord, which reads
 * the row and refills the image, texts and open button. onCreate seeds these fields from the
 * "qrid" and "move_position" extras, and may load a banner through showBannerAd when AdGate
 * allows. The lifecycle methods pause, resume and destroy the shared static ad views, and
 * onDestroy also closes the database opened in onCreate.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.io.File;

import unnamed.AdConfig;
import unnamed.AdGate;
import unnamed.AdManager;
import unnamed.AdSettings;
import unnamed.BitmapUtil;
import unnamed.ScanHistory;
import unnamed.SwipeGestureListener;

public class QR_Scan_data_Share extends Activity {
    public ImageView backScanDataButton,openUrlButton, shareAllButton, whatsappButton, gmailButton, backButton, forwardButton, deleteButton;
    public TextView dataText, dateText, dialButton, headInfoText;
    public SQLiteDatabase database;
    public ImageView dataImage;
    public RelativeLayout container;
    public String scanDate = "", scanType = "", scanData = "";
    public byte[] imageBytes;
    public String imageName;
    public Cursor cursor;
    public int counter = 0;
    public String qrId = "";
    public int position, dataId;
    public Bitmap qrBitmap;


    // Loads the banner ad from the platform selected by the ad configuration
    public static void showBannerAd(Activity activity, String plt_key) {

        try {
            // Logs the chosen banner platform at ASSERT priority before any check, so it appears
            // even when ads are disabled.
            Log.println(Log.ASSERT, "#platformnext_banner", String.valueOf(AdManager.nextBannerPlatform));
            if (AdConfig.getAdsEnabled()==1) {
                // Unlike the native loader, the failure counters here are reset only when ads are
                // enabled.
                AdManager.bannerAdmob_fail_cnt = 0;
                AdManager.bannerAdManager_fail_cnt = 0;
                if (AdManager.nextBannerPlatform!=null) {

                    Log.println(Log.ASSERT, "banner ads 1", AdConfig.getAdmobBannerId());

                    // Codes "1" to "3" pick a loader by platform, each given plt_key; code "4"
                    // marks the native banner view visible and shows the banner through
                    // AdManager.showBanner.
                    if (AdManager.nextBannerPlatform.equals("1")) {
                        AdManager.loadBannerFb(activity, plt_key);
                    } else if (AdManager.nextBannerPlatform.equals("2")) {
                        AdManager.loadBannerAdmob(activity, AdConfig.getAdmobBannerId(), plt_key);
                    } else if (AdManager.nextBannerPlatform.equals("3")) {
                        AdManager.loadBannerAdManager(activity, AdConfig.getBannerAdManagerId(), plt_key);
                    } else if (AdManager.nextBannerPlatform.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(AdManager.nextBannerPlatform));
                        AdManager.bannerAdView_native_Visibility = true;
                        AdManager.showBanner(activity, plt_key);
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
                }
                // Runs whether or not a platform code is set, so while ads are enabled the rlay_ad
                // container is always recoloured; a bad colour string throws and is logged by the
                // catch.
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AdConfig.getBannerBackgroundColor()));
            }
            else{
                // Any value other than 1 hides the ad container.
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }


    @SuppressLint("WrongConstant")
    public final boolean isPackageInstalled(String packagename) {
        try {
            // Presence is tested by the lookup itself: a missing package throws
            // NameNotFoundException, which becomes false, and the returned info is never read.
            getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    public void loadScanRecord() {
        // dataId is written into the quoted id comparison, so the query matches at most the rows
        // with that id.
        String sql = "select * from SQRIDT where id='" + dataId + "'";
        cursor = database.rawQuery(sql, null);
        // When no row matches, the fields and views keep the previous record, and the cursor is
        // still closed below.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            scanData = cursor.getString(cursor.getColumnIndex("scandata"));
            imageName = cursor.getString(cursor.getColumnIndex("img_name"));
            imageBytes = cursor.getBlob(cursor.getColumnIndex("qr_image"));
            scanDate = cursor.getString(cursor.getColumnIndex("date"));
            scanType = cursor.getString(cursor.getColumnIndex("type"));
            // The stored blob is turned into a Bitmap by BitmapUtil and kept in qrBitmap along
            // with the text fields.
            qrBitmap = BitmapUtil.toBitmap(imageBytes);
            dataImage.setImageBitmap(qrBitmap);
            dataText.setText(scanData);
            headInfoText.setText(scanType);
            dateText.setText("Scan_date : " + scanDate);
            // Only a scan type of exactly "PHONE NUMBER" switches the open button to the contact
            // icon and the "DIAL" label; any other type puts back the layout's plain "OPEN" button.
            if (scanType.equals("PHONE NUMBER"))
            {
                openUrlButton.setImageResource(R.drawable.qr_icon_contact);
                dialButton.setText("DIAL");
            }
            else
            {
                openUrlButton.setImageDrawable(null);
                dialButton.setText("OPEN");
            }
        }
        // The close runs on both branches, but not when a column read above throws.
        cursor.close();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_activity_scan_data__share);

        // Ad setup runs only when AdGate allows it, and before the window is set full screen and
        // the views are bound.
        if (AdGate.isAdAllowed(this)) {
            AdSettings.adsEnabled = false;
            AdManager.loadPlatformLists(this);

            showBannerAd(this, "100");
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The handle stays open for the activity's life and is the only database used by the load
        // and delete paths; onDestroy closes it.
        database = openOrCreateDatabase("Qrdb", MODE_PRIVATE, null);
        dataImage = (ImageView) findViewById(R.id.data_image1);
        dataText = (TextView) findViewById(R.id.data_txt1);
        dateText = (TextView) findViewById(R.id.data_dat1);

        openUrlButton = (ImageView) findViewById(R.id.genh_url1);
        shareAllButton = (ImageView) findViewById(R.id.allshare1);
        dialButton = (TextView) findViewById(R.id.dial1);
        whatsappButton = (ImageView) findViewById(R.id.whatappshare1);
        gmailButton = (ImageView) findViewById(R.id.gmailshare1);
        container = (RelativeLayout) findViewById(R.id.cr);
        headInfoText = (TextView) findViewById(R.id.head_info);
        backButton = (ImageView) findViewById(R.id.backarrow);
        forwardButton = (ImageView) findViewById(R.id.forwardarrow);
        backScanDataButton = (ImageView) findViewById(R.id.backarrow_scan_data);
        deleteButton = (ImageView) findViewById(R.id.qr_scan_del);


        // position is an index into ScanHistory.scanList and qrId the row id as text;
        // Integer.parseInt throws NumberFormatException for a null or non-numeric "qrid".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("move_position");
            qrId = extras.getString("qrid");
            dataId = Integer.parseInt(qrId);
            loadScanRecord();
        }

        // This load also runs when no extras arrived, in which case dataId keeps its default of 0.
        loadScanRecord();

        backScanDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent backtop = new Intent(QR_Scan_data_Share.this, QR_Scanner_Display.class);
                finish();
                startActivity(backtop);
            }
        });

        // Swiping left shows the next scan record, swiping right the previous one
        container.setOnTouchListener(new SwipeGestureListener(getApplicationContext()) {
            @Override
            public void onSwipeLeft() {
                // Example: with 5 records and position 3, position becomes 4 and that entry's id
                // is loaded.
                if (position < ScanHistory.scanList.size() - 1) {
                    int move_to_next = position + 1;
                    position = move_to_next;
                    dataId = ScanHistory.scanList.get(move_to_next).getId();
                    loadScanRecord();
                } else {

                    dataId = ScanHistory.scanList.size() - 1;
                    // At the last index the current entry's id is reloaded, so the view stays on
                    // the last record; an empty list makes get throw IndexOutOfBoundsException.
                    dataId = ScanHistory.scanList.get(position).getId();
                    loadScanRecord();
                }
            }

            @Override
            public void onSwipeRight() {

                // Example: from position 2 the view moves to index 1; at 0 the first record is
                // reloaded and stays shown.
                if (position > 0) {
                    int move_pre = position - 1;
                    position = move_pre;
                    dataId = ScanHistory.scanList.get(move_pre).id;
                    loadScanRecord();


                }else if (position == 0)
                {
                    position = 0;
                    dataId = ScanHistory.scanList.get(position).id;
                    loadScanRecord();
                }

            }
        });





        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow repeats the swipe-right logic: it steps to the previous index, or
                // reloads index 0 when already there.
                if (position > 0) {
                    int move_pre = position - 1;
                    position = move_pre;
                    dataId = ScanHistory.scanList.get(move_pre).id;
                    loadScanRecord();


                }else if (position == 0)
                {
                    position = 0;
                    dataId = ScanHistory.scanList.get(position).id;
                    loadScanRecord();
                }
            }
        });

        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forward arrow repeats the swipe-left logic, staying on the last index once
                // it reaches it.
                if (position < ScanHistory.scanList.size() - 1) {
                    int move_to_next = position + 1;
                    position = move_to_next;
                    dataId = ScanHistory.scanList.get(move_to_next).getId();
                    loadScanRecord();
                } else {

                    dataId = ScanHistory.scanList.size() - 1;
                    dataId = ScanHistory.scanList.get(position).getId();
                    loadScanRecord();
                }
            }
        });



        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder dialog = new AlertDialog.Builder(QR_Scan_data_Share.this);
                dialog.create();
                dialog.setTitle("Do you want to delete ? ");

                dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the database row is removed; ScanHistory.scanList is not changed
                        // here, and the screen then finishes into QR_Scanner_Display.
                        database.execSQL("delete from SQRIDT where id='" + dataId + "'");
                        loadScanRecord();

                        Intent backScanList = new Intent(QR_Scan_data_Share.this, QR_Scanner_Display.class);
                        finish();
                        startActivity(backScanList);
                        Toast.makeText(QR_Scan_data_Share.this, "Successfully deleted", Toast.LENGTH_SHORT).show();


                    }
                });

                dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // This only marks the builder cancelable; the AlertDialog button click
                        // itself dismisses the dialog.
                        dialog.setCancelable(true);
                    }
                });
                dialog.show();
            }
        });

        openUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(scanData);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
                    launchBrowser.setData(uri);
                    startActivity(launchBrowser);
                } catch (ActivityNotFoundException ex) {
                    String uri = "http://" + scanData;
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
                    launchBrowser.setData(Uri.parse(uri));
                    startActivity(launchBrowser);
                }

            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The share runs only when the WhatsApp package is found; otherwise a toast is
                // shown.
                if (checkPackageInstalled(QR_Scan_data_Share.this, "com.whatsapp")) {
                    try {
                        // The image is looked up in the public Pictures directory under
                        // Free_storage, named from the img_name column plus ".png".
                        File filepath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_storage/", imageName + ".png");
                        // FileProvider.getUriForFile throws IllegalArgumentException when the file
                        // is outside the paths set up for this authority, and the catch logs it,
                        // so nothing is shared.
                        Uri imageUri = FileProvider.getUriForFile(getApplicationContext(),"com.dalnetra.game.FreeQRScannerBarcodeScanner.provider",filepath);
                        Log.e("#file", "" + filepath + "+" + Uri.fromFile(filepath));
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("image/*");
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, scanData + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                       // The read grant lets the receiving app open the content URI passed in
                       // EXTRA_STREAM.
                       whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(Intent.createChooser(whatsappIntent, "Whatsapp share"));
                    } catch (Exception e) {
                        Log.e("#eeeerer", e.getMessage());
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Whatsapp not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });


        gmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    File filepath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_storage/", imageName + ".png");
                    Uri imageUri = FileProvider.getUriForFile(getApplicationContext(),"com.dalnetra.game.FreeQRScannerBarcodeScanner.provider",filepath);
                    // setData after setType clears the image type, so this intent is matched by
                    // its mailto: scheme and the Gmail package.
                    Intent gmailIntent = new Intent(Intent.ACTION_SENDTO);
                    gmailIntent.setType("image/*");
                    gmailIntent.setPackage("com.google.android.gm");
                    gmailIntent.setData(Uri.parse("mailto:"));
                    gmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    gmailIntent.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                    gmailIntent.putExtra(Intent.EXTRA_TEXT, scanData + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    gmailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    gmailIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // Without Gmail, startActivity throws ActivityNotFoundException, which is only
                    // printed, so the tap has no visible effect.
                    startActivity(gmailIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        shareAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    File filepath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_storage/", imageName + ".png");
                    Uri imageUri = FileProvider.getUriForFile(getApplicationContext(),"com.dalnetra.game.FreeQRScannerBarcodeScanner.provider",filepath);
                    Intent sharAll = new Intent(Intent.ACTION_SEND);
                    sharAll.setType("image/*");
                    sharAll.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    sharAll.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
                    sharAll.putExtra(Intent.EXTRA_TEXT, scanData + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    sharAll.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sharAll.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(Intent.createChooser(sharAll, "Share with..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



    }



    /**
     * Static form of isPackageInstalled; it just delegates to the instance passed in.
     */
    public static boolean checkPackageInstalled(QR_Scan_data_Share qr_scan_data_share, String packageName) {
        return qr_scan_data_share.isPackageInstalled(packageName);
    }


    @Override
    public void onPause() {
        // Both ad views are static fields of AdManager, so each is null-checked, because either
        // may not exist, and paused before super.onPause.
        if (AdManager.mAdmobView != null) {
            AdManager.mAdmobView.pause();
        }
        if (AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The ad views are resumed before super.onResume, mirroring the pause order above.
        if (AdManager.mAdmobView != null) {
            AdManager.mAdmobView.resume();
        }
        if (AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.resume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {

        // The ad views are destroyed before the database handle from onCreate is closed and before
        // super.onDestroy.
        if (AdManager.mAdmobView != null) {
            AdManager.mAdmobView.destroy();
        }
        if (AdManager.mAdmanagerView != null) {
            AdManager.mAdmanagerView.destroy();
        }
        database.close();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Back goes to QR_Scanner_Display and finishes this screen, then the super call still runs
        // and its result is returned.
        if (key == KeyEvent.KEYCODE_BACK) {
            Intent gotomain = new Intent(QR_Scan_data_Share.this, QR_Scanner_Display.class);
            finish();
            startActivity(gotomain);
        }
        return super.onKeyDown(key, event);
    }
}

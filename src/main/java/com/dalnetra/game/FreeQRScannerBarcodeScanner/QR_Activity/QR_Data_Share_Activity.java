/*
 * Shows one saved QR record from the local SQLite table GQRIDT and lets the user step through the
 * history, open its content as a link, share its stored PNG, or delete it. onCreate requests an
 * in-app review flow, opens the database, binds views, then reads the "move_position" and "qp"
 * extras and calls loadRecord. loadRecord fills the shared fields scanData, imageName, type and
 * date from the row matching recordId. The open and share handlers later read those fields.
 * Navigation keeps position as an index into QrHistory.records and derives recordId from the
 * record at that index, and the database stays open until onDestroy.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.io.File;

import unnamed.BitmapUtil;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import unnamed.QrHistory;
import com.google.android.play.core.review.ReviewInfo;
import unnamed.SwipeGestureListener;

public class QR_Data_Share_Activity extends Activity {
    /**
     * View references bound in onCreate; they are null before setContentView and findViewById run,
     * so loadRecord cannot be called earlier.
     */
    public TextView dataText;
    public ImageView dataImage;
    public TextView dateView;
    public ImageView urlButton;
    public ImageView shareAllButton;
    public ImageView nextButton;
    public ImageView prevButton;
    public ImageView backButton;
    public ImageView whatsappButton;
    public ImageView gmailButton;
    public TextView headInfoView;
    /**
     * Base file name of the PNG that the share buttons attach from Pictures/Free_gen_storage,
     * overwritten from the img_name column by loadRecord.
     */
    public String imageName;
    public ImageView deleteButton;
    public String date;
    public String type = "";
    /**
     * Raw scanned text of the current record, used as the link target and as the body text of
     * every share intent.
     */
    public String scanData;
    /**
     * Reassigned on every loadRecord call and closed at the end of that same call, so it never
     * holds an open cursor between calls.
     */
    public Cursor cursor;
    public byte[] qrImage;
    public SQLiteDatabase database;
    public Bitmap qrBitmap;
    /**
     * Row id that loadRecord queries; the navigation handlers set it from QrHistory.records before
     * each reload.
     */
    public int recordId;
    /**
     * Index into QrHistory.records, kept in step with recordId; it starts from the "move_position"
     * extra.
     */
    public int position;
    public RelativeLayout touchLayout;
    /**
     * Text form of the starting record id from the "qp" extra; onCreate parses it into recordId,
     * so a missing or non-numeric value throws NumberFormatException there.
     */
    public String qpValue="";
    public ReviewManager reviewManager;

    public QR_Data_Share_Activity() {
        imageName = "";
    }

    /**
     * Static wrapper around checkPackageInstalled, used from the anonymous click listener.
     */
    public static boolean isAppInstalled(QR_Data_Share_Activity qrDataShareActivity, String pkgName) {
        return qrDataShareActivity.checkPackageInstalled(pkgName);
    }

    /**
     * Looks the package up through PackageManager with a raw int flag, hence the lint suppression;
     * only whether NameNotFoundException is thrown decides the result.
     */
    @SuppressLint("WrongConstant")
    public final boolean checkPackageInstalled(String pkgName) {
        try {
            this.getPackageManager().getPackageInfo(pkgName, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * No-op completion listener; the review flow's outcome is not acted on.
     */
    public static void ignoreResult(Task ignored) {

    }

    /**
     * A successful result launches the review flow with the loaded item; any failed result shows
     * the rate dialog instead.
     */
    private void onDataLoaded(Task result) {
        // Reached through observeState once requestReviewFlow completes, so it runs asynchronously
        // after onCreate has returned.
        if (result.isSuccessful()) {
            ReviewInfo item = (ReviewInfo) result.getResult();
            // The completion of the review flow is deliberately ignored.
            reviewManager.launchReviewFlow(this, item).addOnCompleteListener(QR_Data_Share_Activity::ignoreResult);
        } else {
            showRateDialog();
        }
    }

    /**
     * Only the positive button leads anywhere, to openAppInMarket; the negative and neutral
     * buttons just dismiss.
     */
    public final void showRateDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_btn_pos, this::onRateClicked)
                .setNegativeButton(R.string.rate_btn_neg, QR_Data_Share_Activity::dismissNegative)
                .setNeutralButton(R.string.rate_btn_nut, QR_Data_Share_Activity::dismissNeutral)
                .setOnDismissListener(QR_Data_Share_Activity::onDismiss)
                .show();
    }

    /**
     * No-op dismiss listener, so closing the dialog in any way has no side effect.
     */
    public static void onDismiss(DialogInterface dialog) {

    }

    public static void dismissNeutral(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void dismissNegative(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onRateClicked(DialogInterface dialog, int which) {
        this.openAppInMarket();
    }

    /**
     * Tries the market: scheme first and falls back to the https store page only when no activity
     * handles it; a failure on the fallback propagates.
     */
    public void openAppInMarket() {
        String appPackageName = this.getPackageName();

        try {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            // No market app installed, fall back to the browser
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.qr_activity_data__share_);
        // Sets and masks the full-screen window flag, hiding the status bar for this screen.
        this.getWindow().setFlags(1024, 1024);
        // reviewManager is assigned before observeState, which dereferences it.
        reviewManager = ReviewManagerFactory.create(this);
        observeState();
        // Opens the private database "Qrdb"; the GQRIDT table must already exist, or the first
        // rawQuery in loadRecord throws.
        database = this.openOrCreateDatabase("Qrdb", 0, null);
        dataImage = this.findViewById(R.id.data_image);
        dataText = this.findViewById(R.id.data_txt);
        dateView = this.findViewById(R.id.data_dat);
        urlButton = this.findViewById(R.id.genh_url);
        shareAllButton = this.findViewById(R.id.allshare);
        prevButton = this.findViewById(R.id.backarrow1);
        nextButton = this.findViewById(R.id.forwardarrow1);
        whatsappButton = this.findViewById(R.id.whatappshare);
        gmailButton = this.findViewById(R.id.gmailshare);
        headInfoView = this.findViewById(R.id.head_info_gen);
        backButton = this.findViewById(R.id.backarrow_data_share);
        deleteButton = this.findViewById(R.id.qr_gen_del);
        touchLayout = this.findViewById(R.id.cr1);
       // Without extras no record is loaded, and the views keep their layout defaults until the
       // user navigates.
       Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getInt("move_position");
            qpValue = bundle.getString("qp");
            recordId = Integer.parseInt(qpValue);
            // Runs after all views are bound, because loadRecord writes into them.
            loadRecord();
        }

        touchLayout.setOnTouchListener(new SwipeGestureListener(this.getApplicationContext()) {
            @Override
            public void onSwipeLeft() {
                // Swipe left moves forward. Example with 5 records: position 3 becomes 4 and loads
                // that record; at position 4 the else branch leaves position unchanged and reloads
                // the current record.
                if (position < QrHistory.records.size() - 1) {
                    recordId = QrHistory.records.get(++position).getId();
                    loadRecord();
                } else {
                    // recordId ends up as the id of the record at the unchanged position, so the
                    // last record is simply shown again.
                    recordId = QrHistory.records.size() - 1;
                    recordId = QrHistory.records.get(position).getId();
                    loadRecord();
                }
            }

            @Override
            public void onSwipeRight() {
                // Swipe right moves back; at index 0 the first record is reloaded, and an empty
                // QrHistory.records makes get(0) throw IndexOutOfBoundsException.
                if (position > 0) {
                    recordId = QrHistory.records.get(--position).id;
                    loadRecord();
                } else if (position == 0) {
                    position = 0;
                    recordId = QrHistory.records.get(position).id;
                    loadRecord();
                }
            }


        });
        // Same stepping rule as swipe right: decrement when above zero, otherwise reload index 0.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position > 0) {
                    recordId = QrHistory.records.get(--position).id;
                    loadRecord();
                } else if (position == 0) {
                    position = 0;
                    recordId = QrHistory.records.get(position).id;
                    loadRecord();
                }

            }
        });
        // Same stepping rule as swipe left: increment while below the last index, otherwise reload
        // the current one.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < QrHistory.records.size() - 1) {
                    recordId = QrHistory.records.get(++position).getId();
                    loadRecord();
                } else {
                    recordId = QrHistory.records.size() - 1;
                    recordId = QrHistory.records.get(position).getId();
                    loadRecord();
                }

            }
        });
        // Finishes this screen and starts a new QR_Display instead of returning to any previous
        // instance.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QR_Data_Share_Activity.this, QR_Display.class);
                finish();
                startActivity(intent);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirmation dialog; the row is deleted only on YES.
                final AlertDialog.Builder builder = new AlertDialog.Builder(QR_Data_Share_Activity.this);
                builder.create();
                builder.setTitle("Do you want to delete ?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by the current recordId. The following loadRecord finds no row,
                        // so the views keep their old values until the activity is replaced.
                        database.execSQL("delete from GQRIDT where id='" + recordId + "'");
                        loadRecord();
                        Intent intent = new Intent(QR_Data_Share_Activity.this, QR_Display.class);
                        finish();
                        startActivity(intent);
                        Toast.makeText(QR_Data_Share_Activity.this, "Successfully deleted", Toast.LENGTH_SHORT).show();
                        Log.d("TAG", "The ad was dismissed.");
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Only marks the builder cancelable; the dialog itself closes because
                        // AlertDialog buttons dismiss it after their click handler.
                        builder.setCancelable(true);
                    }
                });
                builder.show();
            }
        });
        urlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse(scanData);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Retry with an explicit scheme
                    Uri uri = Uri.parse("http://" + scanData);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });
        shareAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The file path is Pictures plus "/Free_gen_storage/" plus imageName plus
                    // ".png", matching the img_name column of the loaded record.
                    File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_gen_storage/", imageName + ".png");
                    // getUriForFile throws IllegalArgumentException when the path is outside the
                    // provider's configured roots; the generic catch below only prints it.
                    Uri imageUri = FileProvider.getUriForFile(QR_Data_Share_Activity.this.getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", imageFile);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{""});
                    intent.putExtra("android.intent.extra.SUBJECT", "Unique QR Code Scanner");
                    intent.putExtra("android.intent.extra.TEXT", scanData + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    // Grants the receiving app read access to the content URI so it can open the
                    // attached PNG.
                    intent.addFlags(1);
                    intent.putExtra("android.intent.extra.STREAM", imageUri);
                    QR_Data_Share_Activity.this.startActivity(Intent.createChooser(intent, "Share with..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares only when the target package is installed, otherwise it shows a toast.
                // The intent is pinned to that package but still wrapped in a chooser.
                if (isAppInstalled(QR_Data_Share_Activity.this, "com.whatsapp")) {
                    try {
                        File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_gen_storage/", imageName + ".png");
                        Uri imageUri = FileProvider.getUriForFile(QR_Data_Share_Activity.this.getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", imageFile);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        intent.setPackage("com.whatsapp");
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{""});
                        intent.putExtra("android.intent.extra.SUBJECT", "Unique QR Code Scanner");
                        intent.putExtra("android.intent.extra.TEXT", scanData + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                        intent.addFlags(1);
                        intent.putExtra("android.intent.extra.STREAM", imageUri);
                        QR_Data_Share_Activity.this.startActivity(Intent.createChooser(intent, "Whatsapp share"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(QR_Data_Share_Activity.this.getApplicationContext(), "Whatsapp not installed", Toast.LENGTH_SHORT).show();
                }

            }
        });
        gmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_gen_storage/", imageName + ".png");
                    Uri imageUri = FileProvider.getUriForFile(QR_Data_Share_Activity.this.getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", imageFile);
                    // Builds a SENDTO intent with a mailto: URI pinned to the mail app package and
                    // starts it directly without a chooser. If no activity matches, the resulting
                    // exception is caught and printed.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setType("image/*");
                    intent.setPackage("com.google.android.gm");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{""});
                    intent.putExtra("android.intent.extra.SUBJECT", "Unique QR Code Scanner");
                    intent.putExtra("android.intent.extra.TEXT", scanData + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
                    intent.addFlags(1);
                    intent.putExtra("android.intent.extra.STREAM", imageUri);
                    QR_Data_Share_Activity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back replaces this screen with a fresh QR_Display, and the key event is still passed on
        // to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(QR_Data_Share_Activity.this, QR_Display.class);
            finish();
            startActivity(intent);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Closes the handle opened in onCreate; cursors are already closed inside each loadRecord
        // call.
        database.close();
        super.onDestroy();
    }

    public void observeState() {
        // Starts the asynchronous review request; onDataLoaded receives the completed task and
        // either launches the flow or shows the rate dialog.
        reviewManager.requestReviewFlow().addOnCompleteListener(this::onDataLoaded);
    }

    public void loadRecord() {
        // Matches the row whose id equals recordId, with the value embedded as quoted text in the
        // SQL string.
        cursor = database.rawQuery("select * from GQRIDT where id='" + recordId + "'", null);
        // With zero rows every field and view keeps its previous value, and the cursor is still
        // closed below.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            scanData = cursor.getString(cursor.getColumnIndex("scandata"));
            qrImage = cursor.getBlob(cursor.getColumnIndex("qr_image"));
            date = cursor.getString(cursor.getColumnIndex("date"));
            imageName = cursor.getString(cursor.getColumnIndex("img_name"));
            type = cursor.getString(cursor.getColumnIndex("type"));
            // Decodes the stored image blob through BitmapUtil; imageName, not this blob, is what
            // the share buttons attach.
            qrBitmap = BitmapUtil.toBitmap(qrImage);
            dataImage.setImageBitmap(qrBitmap);
            dataText.setText(scanData);
            headInfoView.setText(type);
            dateView.setText("Generated_date : " + date);
        }
        cursor.close();
    }
}

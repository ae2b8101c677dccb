/*
 * Shows a URL scanned from a QR code, passed in the "qr" intent extra, and lets the user open,
 * copy or share it. onCreate redraws the text as a 300x300 QR bitmap with ZXing, saves it to the
 * image cache and to the SQLiteDatabase table SQRIDT tagged "URL", and writes a PNG copy under the
 * public Pictures folder. The share buttons attach that PNG through a FileProvider URI. The order
 * in onCreate matters, because saveQrToDatabase reads the image view's drawable, so the bitmap
 * must be set first.
 */
package com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import unnamed.DateHelper;
import unnamed.ImageCache;
import unnamed.NetworkChecker;
import unnamed.PreferenceHelper;
import com.google.zxing.WriterException;
import unnamed.SettingsHelper;
import com.google.zxing.qrcode.QRCodeWriter;

public class QR_Url_Activity extends Activity {
	public ImageView emailButton, contentButton, smsButton, openUrlButton, copyButton;
	public TextView dateView;
	public TextView qrText;
	public ImageView qrImageView;
	/**
	 * Built once in onCreate, then reused by saveQrToDatabase and by the PNG written for sharing.
	 */
	public Bitmap qrBitmap;
	public ImageView backArrow;
	public ImageCache imageCache = new ImageCache();
	public SettingsHelper settingsHelper = new SettingsHelper();

	/**
	 * Opened in onCreate and closed in onDestroy, so it is only valid between those two callbacks.
	 */
	public SQLiteDatabase database;
	public DateHelper dateHelper = new DateHelper();
	/**
	 * Set in onCreate before any listener or save reads it; every open and share action uses this
	 * value.
	 */
	public String scannedText="";
	public String scanDate="";

	/**
	 * Read once when the activity is constructed; the copy button uses it to choose between the
	 * old and the new clipboard API.
	 */
	public int sdkVersion = android.os.Build.VERSION.SDK_INT;
	public PreferenceHelper prefsHelper=new PreferenceHelper();
	/**
	 * Static wrapper that delegates to the instance check below.
	 */
	public static boolean isAppInstalled(QR_Url_Activity qrUrlActivity,String packageName) {
		return qrUrlActivity.isPackageInstalled(packageName);
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
	 * exception becomes false.
	 */
	public final boolean isPackageInstalled(String packagename) {
		try {
			getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch ( PackageManager.NameNotFoundException e) {
			return false;
		}
	}


	/**
	 * Stores the current code under a numbered image name and inserts one row into SQRIDT, then
	 * advances the counter kept in preferences.
	 */
	public void saveQrToDatabase() {
		String sqId;
		// The stored counter gives the name: a stored 0 becomes 1, giving "img1" and storing 2; a
		// later stored 2 gives "img2" and stores 3.
		int incrementValue = prefsHelper.getInt(getApplicationContext(), "inc_value");
		if (incrementValue == 0) {
			incrementValue = incrementValue + 1;
		}
		sqId = "img" + incrementValue;
		imageCache.saveImage(sqId, qrBitmap);

		Cursor cv = database.rawQuery("select * from SQRIDT", null);
		cv.moveToFirst();
		cv.close();
		String cate="URL";
		// Takes the bitmap from the image view rather than the field, which holds the same bitmap
		// after onCreate. PNG is lossless, so the quality argument 50 has no effect.
		Bitmap bitmap = ((BitmapDrawable) qrImageView.getDrawable()).getBitmap();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
		byte[] byteArray = baos.toByteArray();
		ContentValues cv1 = new ContentValues();
		cv1.put("scandata", scannedText);
		cv1.put("img_name", sqId);
		cv1.put("qr_image", byteArray);
		cv1.put("date", scanDate);
		cv1.put("type", cate);
		database.insert("SQRIDT", null, cv1);
		// Stores the counter one past the number just used, so the next save gets a fresh image
		// name.
		prefsHelper.putInt(getApplicationContext(), "inc_value", (incrementValue+1));


	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qr_activity_url_);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		qrText = (TextView) findViewById(R.id.qr_txt);

		openUrlButton = (ImageView) findViewById(R.id.opn_url_img);

		smsButton = (ImageView) findViewById(R.id.sms_img);
		emailButton = (ImageView) findViewById(R.id.email_img);
		contentButton = (ImageView) findViewById(R.id.content_img);
		copyButton=(ImageView)findViewById(R.id.copy1);
		qrImageView = (ImageView) findViewById(R.id.qr_image1);
		dateView=(TextView)findViewById(R.id.url_date);
		backArrow = (ImageView) findViewById(R.id.backarrow_url);
		// Private database named "Qrdb", created on first use; it must be open before
		// saveQrToDatabase runs at the end of onCreate.
		database = openOrCreateDatabase("Qrdb",Context.MODE_PRIVATE,null);
		scanDate=dateHelper.getCurrentDate();

		Intent intent = getIntent();
		// getExtras returns null when the intent carries no extras, so the launching screen must
		// supply the "qr" string.
		scannedText = intent.getExtras().getString("qr");
		qrText.setText(scannedText);
		dateView.setText("Scanned_date :" + dateHelper.getCurrentDate());

		// LinkMovementMethod makes any links inside the text respond to taps.
		qrText.setMovementMethod(LinkMovementMethod.getInstance());
		qrText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The link opens only when a network is reported; otherwise a toast is shown.
				if (NetworkChecker.isNetworkAvailable(QR_Url_Activity.this)) {
					try {
						Uri uri1 = Uri.parse(scannedText);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(uri1);
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Uri uri = Uri.parse("http://" + scannedText);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(uri);
						startActivity(intent);
					}
				} else {
					Toast.makeText(QR_Url_Activity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
				}
			}
		});

		backArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(QR_Url_Activity.this, QR_MainActivity.class);

				// Finishing before starting the main screen keeps this screen off the back stack.
				finish();
				startActivity(intent);
			}
		});

		try {
			BarcodeEncoder bmc=new BarcodeEncoder();
			QRCodeWriter zxingQr=new QRCodeWriter();
			// Encodes the scanned text as a 300x300 QR matrix and turns it into a bitmap for the
			// image view.
			qrBitmap=bmc.createBitmap(zxingQr.encode(scannedText, BarcodeFormat.QR_CODE, 300, 300));
			qrImageView.setImageBitmap(qrBitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		// Relies on the image view holding the BitmapDrawable set just above. The bitmap is then
		// cached under the scanned text itself and saved again under a numbered name by
		// saveQrToDatabase.
		qrBitmap = ((BitmapDrawable) qrImageView.getDrawable()).getBitmap();
		imageCache.saveImage(scannedText, qrBitmap);
		saveQrToDatabase();

		// Shared image file that the share buttons attach
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+ "/Free_QR_Images/m.png");
		// Any failure here is only printed, and the share buttons still build their URI from this
		// same path. Each scan overwrites m.png, so a share attaches the most recently shown code.
		try {
			file.createNewFile();
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			fileOutputStream.close();
		} catch ( Exception e) {
			e.printStackTrace();
		}
		copyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (scannedText.length() == 0)
				{
					Toast.makeText(QR_Url_Activity.this, "Text Copied", Toast.LENGTH_SHORT).show();
				} else
				{
					// Below HONEYCOMB only the text-based ClipboardManager exists; newer versions
					// use ClipData.
					if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
						android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						clipboard.setText(scannedText);
						Toast.makeText(getApplicationContext(), " Text Copied ", Toast.LENGTH_SHORT).show();
					} else {
						android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						android.content.ClipData clip = android.content.ClipData.newPlainText("Clip", scannedText);
						Toast.makeText(getApplicationContext(), "Text Copied ", Toast.LENGTH_SHORT).show();
						clipboard.setPrimaryClip(clip);
					}
				}
			}
		});
		openUrlButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (NetworkChecker.isNetworkAvailable(QR_Url_Activity.this)) {
					try {
						Uri uri1 = Uri.parse(scannedText);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(uri1);
						startActivity(intent);

					} catch (ActivityNotFoundException e) {
						Uri uri = Uri.parse("http://" + scannedText);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(uri);

						startActivity(intent);
					}
				} else {
					Toast.makeText(QR_Url_Activity.this, "Networks not available", Toast.LENGTH_SHORT).show();
				}
			}
		});

		smsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Shares only when this fixed package is installed; otherwise a toast is shown and
				// nothing is sent.
				if (isAppInstalled(QR_Url_Activity.this,"com.whatsapp")) {
					try {
						// The doubled separator in this path is normalised by File, so it names
						// the same m.png written in onCreate.
						File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_QR_Images/", "m.png");
						// getUriForFile throws if the file lies outside the paths configured for
						// this authority; the catch below only logs that.
						Uri uri= FileProvider.getUriForFile(getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", file);

						Log.e("#fille",file +"="+ Uri.fromFile(file));
						Intent i = new Intent(Intent.ACTION_SEND);
						i.setType("image/*");
						i.setPackage("com.whatsapp");

						i.putExtra( Intent.EXTRA_EMAIL, new String[] { "" });
						i.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
						i.putExtra(Intent.EXTRA_TEXT, scannedText + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
						// Lets the receiving app read the content URI without any storage
						// permission of its own.
						i.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION);
						i.putExtra( Intent.EXTRA_STREAM, uri);
						startActivity(Intent.createChooser(i, "Whatsapp share"));
					} catch ( Exception exception) {
						Log.e("#erere", exception.getMessage());
						exception.printStackTrace();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Whatsapp not installed", Toast.LENGTH_SHORT).show();
				}

			}
		});
		emailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_QR_Images/", "m.png");
					Uri uri= FileProvider.getUriForFile(getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", file);
					// ACTION_SENDTO with mailto data, limited to one mail package; if that app is
					// missing, startActivity throws and the catch swallows it.
					Intent i = new Intent(Intent.ACTION_SENDTO);
					i.setType("image/*");
					i.setPackage("com.google.android.gm");
					i.setData(Uri.parse("mailto:"));
					i.putExtra( Intent.EXTRA_EMAIL, new String[] { "" });
					i.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
					i.putExtra(Intent.EXTRA_TEXT, scannedText + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
					i.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION);
					i.putExtra( Intent.EXTRA_STREAM, uri);
					startActivity(i);
				} catch (  Exception e) {
					e.printStackTrace();
				}



			}
		});
		contentButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{

					File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "/Free_QR_Images/", "m.png");
					Uri uri= FileProvider.getUriForFile(getApplicationContext(), "com.dalnetra.game.FreeQRScannerBarcodeScanner.provider", file);
					// Plain ACTION_SEND through a chooser, so any app that accepts images can
					// receive the PNG and text.
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("image/*");
					i.putExtra( Intent.EXTRA_EMAIL, new String[] { "" });
					i.putExtra(Intent.EXTRA_SUBJECT, "Unique QR Code Scanner");
					i.putExtra(Intent.EXTRA_TEXT, scannedText + "\n\nInstall this Free QR Code Scanner to Scan and Generate QR Images easily. ");
					i.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION);
					i.putExtra( Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(i, "Share with..."));

				}
				catch (  Exception e) {
					e.printStackTrace();
				}
			}
		});

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes to the main screen as the back arrow does, then still passes the event
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(QR_Url_Activity.this, QR_MainActivity.class);

			finish();
			startActivity(intent);
		}

		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onDestroy() {
		// Closes the database opened in onCreate before the activity is torn down.
		database.close();
		super.onDestroy();
	}
}

/*
 * Shows the scan history by sharing the static scanList with the detail screen, which receives the
 * tapped index. The constructor replaces scanList with the list it is given, and every adapter
 * method reads that static field. bindRow fills one history row and is shared with the
 * generated-history adapter, so both lists look the same. A click listener is attached to each
 * bound row.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity.QR_Scan_data_Share;
import com.dalnetra.game.FreeQRScannerBarcodeScanner.R;

import java.util.ArrayList;

/**
 * List adapter of the scan history screen. The list it is built with becomes scanList, which
 * QR_Scan_data_Share steps through, so both always see the same rows. A row shows the QR image,
 * the scanned text, the date and the type; a tap opens that row in QR_Scan_data_Share.
 */
public class ScanHistory extends BaseAdapter {
    /**
     * Static and replaced by each new adapter, so the last adapter built decides what
     * QR_Scan_data_Share indexes with move_position.
     */
    public static ArrayList<ScanItem> scanList = new ArrayList<>();
    public Activity activity;

    public ScanHistory(ArrayList<ScanItem> list, Activity activity) {
        // Stored by reference and not copied.
        scanList = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return scanList.size();
    }

    @Override
    public ScanItem getItem(int position) {
        return scanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The SQRIDT row id serves as the item id, so ids stay fixed when rows shift position.
        return scanList.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ScanItem item = scanList.get(position);
        View row = bindRow(activity, convertView, parent, item);

        // Set again on every bind, so a recycled row never opens the row it showed before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // move_position is the index into scanList, qrid the SQRIDT row id as text.
                Intent intent = new Intent(activity, QR_Scan_data_Share.class);
                intent.putExtra("move_position", position);
                intent.putExtra("qrid", String.valueOf(item.getId()));
                activity.startActivity(intent);
            }
        });
        return row;
    }

    /** A history row (this list's and the generated history's): QR image, text, date and type. */
    static View bindRow(Activity activity, View convertView, ViewGroup parent, ScanItem item) {
        // Reuses the recycled row when the list offers one and sets every field again, so no old
        // data remains. A null bitmap from BitmapUtil clears the image.
        View row = convertView;
        if (row == null) {
            // attachToRoot is false because the list adds the row itself; passing parent still
            // gives the row its layout params.
            row = LayoutInflater.from(activity).inflate(R.layout.qr_history_list_item, parent, false);
        }
        ((ImageView) row.findViewById(R.id.history_item_img)).setImageBitmap(BitmapUtil.toBitmap(item.getQrImage()));
        ((TextView) row.findViewById(R.id.history_item_text)).setText(item.getScanData());
        ((TextView) row.findViewById(R.id.history_item_date)).setText(item.getDate());
        ((TextView) row.findViewById(R.id.history_item_type)).setText(item.getType());
        return row;
    }
}

/*
 * Shows the generated history by sharing one static list with the detail screen. The constructor
 * stores its list in QrHistory.records, and every adapter method reads that static field rather
 * than a field of its own. Building a second adapter therefore changes the rows of the first.
 * Drawing the rows is left to ScanHistory.bindRow; this class adds only the click that opens the
 * detail screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.QR_Activity.QR_Data_Share_Activity;

import java.util.ArrayList;

/**
 * List adapter of the generated history screen. The list it is built with becomes
 * QrHistory.records, which QR_Data_Share_Activity steps through, so both always see the same rows.
 * A row shows the QR image, the encoded text, the date and the type; a tap opens that row in
 * QR_Data_Share_Activity.
 */
public class QrListAdapter extends BaseAdapter {
    public Activity activity;

    public QrListAdapter(ArrayList<QrItem> list, Activity activity) {
        // The list is stored by reference and not copied, so later changes to it appear here after
        // notifyDataSetChanged().
        QrHistory.records = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return QrHistory.records.size();
    }

    @Override
    public QrItem getItem(int position) {
        return QrHistory.records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The table row id, not the list position, serves as the item id.
        return QrHistory.records.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final QrItem item = QrHistory.records.get(position);
        View row = ScanHistory.bindRow(activity, convertView, parent, item);

        // A listener is set on every bind, because a recycled row would otherwise keep the
        // listener of the position it showed before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // move_position is the index into QrHistory.records, qp the GQRIDT row id as text.
                Intent intent = new Intent(activity, QR_Data_Share_Activity.class);
                // position is the final parameter captured when the row was bound; for example,
                // tapping the third row sends move_position 2.
                intent.putExtra("move_position", position);
                intent.putExtra("qp", String.valueOf(item.getId()));
                activity.startActivity(intent);
            }
        });
        return row;
    }
}

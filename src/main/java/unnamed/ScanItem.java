/*
 * A plain holder for one scan history row. The constructor stores its five arguments as given, and
 * each getter returns the same field.
 */
package unnamed;

/**
 * One row of the scan history table SQRIDT as the scan history list shows it (QrItem, a GQRIDT
 * row, has the same columns).
 */
public class ScanItem {
    public int id;
    public String scanData;
    /**
     * The array reference itself is kept and returned by getQrImage, so a caller that writes into
     * the array also changes this item.
     */
    public byte[] qrImage;
    public String date;
    public String type;

    public ScanItem(int id, String scanData, byte[] qrImage, String date, String type) {
        this.id = id;
        this.scanData = scanData;
        this.qrImage = qrImage;
        this.date = date;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getScanData() {
        return scanData;
    }

    public byte[] getQrImage() {
        return qrImage;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}

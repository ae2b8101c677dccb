package unnamed;

/**
 * One row of the generated-history table GQRIDT as the generated-history list shows it.
 */
public class QrItem {
    public int id;
    public String scanData;
    public byte[] qrImage;
    public String date;
    public String type;

    public QrItem(int id, String scanData, byte[] qrImage, String date, String type) {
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

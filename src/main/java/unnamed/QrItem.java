/*
 * Gives the generated-history rows their own type while keeping every column and getter of
 * ScanItem.
 */
package unnamed;

/**
 * One row of the generated-history table GQRIDT as the generated-history list shows it: the same
 * columns as a scan history row.
 */
public class QrItem extends ScanItem {
    public QrItem(int id, String scanData, byte[] qrImage, String date, String type) {
        super(id, scanData, qrImage, date, type);
    }
}

/*
 * Holds the static list that the generated-history adapter and the share screen both read.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The generated-history list currently shown by QR_Display. QrListAdapter puts the list it is
 * built with here, so QR_Data_Share_Activity steps through exactly the rows on screen.
 */
public class QrHistory {
    public static ArrayList<QrItem> records = new ArrayList<>();
}

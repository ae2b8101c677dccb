/*
 * Formats the current moment as a display and storage stamp.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Gives the date and time stamp that the scan and generator screens show and store with each
 * history row.
 */
public class DateHelper {
    public static final String PATTERN = "dd-MMM-yyyy hh:mm:ss a";

    /**
     * The current local date and time, e.g. "05-Mar-2024 04:07:09 PM".
     */
    public String getCurrentDate() {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe. hh is
        // the 12-hour clock and a is the AM/PM marker, and the default locale decides the month
        // and marker text.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(Calendar.getInstance().getTime());
    }
}

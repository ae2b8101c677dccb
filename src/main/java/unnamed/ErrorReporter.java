/*
 * Sends caught errors to logcat at error level.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Reports a caught failure to the log, with the tag naming where it happened.
 */
public class ErrorReporter {
    public static void report(Context context, String tag, String message) {
        // A null context gives no prefix, while a context of class Foo logs "Foo: " followed by
        // the message.
        String where = context == null ? "" : context.getClass().getSimpleName() + ": ";
        Log.e(tag, where + message);
    }
}

/*
 * Reads and writes ints in one fixed SharedPreferences file for the scan screens.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Integer settings of the scan screens (image counter "inc_value", "versioning", "Start"), kept in
 * one named SharedPreferences store whatever Context is passed. A missing key reads 0.
 */
public class PreferenceHelper {
    public static final String PREFS_NAME = "QR_PREFERENCES";

    private static SharedPreferences store(Context context) {
        // The application context is used when there is one, so that every caller opens the same
        // store; the passed context is used only when getApplicationContext() gives null.
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(Context context, String key) {
        return store(context).getInt(key, 0);
    }

    public void putInt(Context context, String key, int value) {
        // commit() writes synchronously before returning, unlike the apply() used in AdConfig, and
        // its boolean result is ignored.
        store(context).edit().putInt(key, value).commit();
    }
}

// Stands in for Play Core's AppUpdateManagerFactory (not available here): a(context) creates the
// update manager stand-in f7.
package unnamed;

import android.content.Context;

public class g7 {
    public static f7 a(Context context) {
        return new f7(context);
    }
}

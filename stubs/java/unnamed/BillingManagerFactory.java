// Stand-in for the Play in-app review library's review manager factory. The app-store service
// cannot run here; the manager it builds answers unsuccessful (see BillingManager).
package unnamed;

import android.content.Context;

public class BillingManagerFactory {
    public static BillingManager create(Context context) {
        return new BillingManager(context);
    }
}

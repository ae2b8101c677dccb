// Stand-in for the Audience Network SDK (com.facebook.ads.AudienceNetworkAds): SDK start-up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing has to be set up: every load of the stand-in answers "no fill". */
    public static void initialize(Context context) {
    }
}

// Stand-in for Google Mobile Ads' AdManagerAdRequest
// (com.google.android.gms.ads.admanager.AdManagerAdRequest) and its Builder.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    AdManagerAdRequest() {
    }

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}

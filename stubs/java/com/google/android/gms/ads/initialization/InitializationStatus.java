// Stand-in for Google Mobile Ads' InitializationStatus
// (com.google.android.gms.ads.initialization.InitializationStatus; no member of it is read).
package com.google.android.gms.ads.initialization;

/**
 * A bare class here with no adapter map, whereas the SDK's is an interface.
 */
public class InitializationStatus {
}

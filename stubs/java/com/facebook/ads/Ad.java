// Stand-in for the Audience Network SDK (com.facebook.ads.Ad): the common type of every ad object.
package com.facebook.ads;

/**
 * Declares no methods, whereas the SDK's Ad declares destroy and getPlacementId.
 */
public interface Ad {
}

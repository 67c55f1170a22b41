/*
 * Stand-in for the Prebid Mobile SDK (not served by the package registry): the ad-server unit and
 * sizes a banner asks for.
 */
package org.prebid.mobile.eventhandlers;

import android.content.Context;

import org.prebid.mobile.AdSize;

public class GamBannerEventHandler {

    private final String adUnitId;
    private final AdSize[] sizes;

    public GamBannerEventHandler(Context context, String adUnitId, AdSize... sizes) {
        this.adUnitId = adUnitId;
        this.sizes = sizes;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** The first size asked for. */
    public AdSize getAdSize() {
        return sizes.length > 0 ? sizes[0] : null;
    }
}

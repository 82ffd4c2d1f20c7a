// Stand-in for Google Mobile Ads (not served; an ad service): told when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    /**
     * No onAdFailedToLoad here, unlike Google Mobile Ads.
     */
    public void onAdLoaded(AdT ad) {
    }
}

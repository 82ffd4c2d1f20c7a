// Stand-in for Google Mobile Ads (not served; an ad service): the request handed to each load.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        /**
         * The builder takes no settings here, unlike Google Mobile Ads.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

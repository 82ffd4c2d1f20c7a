// Stand-in for Google Mobile Ads (not served; an ad service): not real API, the shared part of the
// stand-in's full-screen ads. Loading answers on the main thread; show() shows and closes at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd {

    final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <T extends FullScreenAd> void deliver(T ad, AdLoadCallback<T> callback) {
        Log.i("Ads", "loaded " + ad.getClass().getSimpleName() + " " + ad.adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.i("Ads", "shown " + getClass().getSimpleName() + " " + adUnitId + " over "
                + activity.getClass().getSimpleName());
        // Both callbacks fire inside show(), while in Google Mobile Ads the dismissal comes only
        // after the user closes the ad.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}

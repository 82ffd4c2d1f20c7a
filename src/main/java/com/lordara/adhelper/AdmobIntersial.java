/*
 * Keeps at most one loaded interstitial in interstitialAd: loadInsAd fills it in the background
 * and attaches the dismissal callback, and showInsAd empties it before showing. Each load
 * therefore backs exactly one show.
 */
package com.lordara.adhelper;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads one interstitial at a time and shows it when asked; a closed ad is reported to the listener.
 */
public class AdmobIntersial {

    /**
     * Called once for each shown ad, when the user closes it.
     */
    public interface InsListners {
        void onAdDismes();
    }

    private final Activity activity;
    private final InsListners listners;
    private InterstitialAd interstitialAd;

    public AdmobIntersial(Activity activity, InsListners listners) {
        this.activity = activity;
        this.listners = listners;
    }

    public void loadInsAd(String adUnitId) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // A later load overwrites an ad that was loaded but not yet shown.
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listners.onAdDismes();
                    }
                });
            }
        });
    }

    /** Shows the loaded ad once; without one nothing shows. */
    public void showInsAd() {
        if (interstitialAd != null) {
            InterstitialAd ad = interstitialAd;
            // Cleared before show, so a second call before the next load does nothing instead of
            // showing the same ad again.
            interstitialAd = null;
            ad.show(activity);
        }
    }
}

// Stand-in for Google Mobile Ads (not served; an ad service): told when a full-screen ad shows and closes.
package com.google.android.gms.ads;

/**
 * Lacks the library's failed-to-show, click and impression callbacks.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

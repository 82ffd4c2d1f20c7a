/*
 * Shows an app-open ad each time the whole process comes to the foreground. ProcessLifecycleOwner
 * gives the foreground signal, and the activity callbacks track which activity to draw over.
 * appOpenAd holds at most one loaded ad. It is emptied when shown and refilled only after that ad
 * is dismissed, so each foreground uses up one ad, and later foregrounds show nothing until the
 * reload completes.
 */
package com.lordara.adhelper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad over the activity in front each time the app comes to the foreground.
 */
public class MyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private AppOpenAd appOpenAd;
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before any activity exists, so currentActivity is tracked from the first one.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Preloads an ad for the first foreground; if loading hasn't finished by then, that
        // foreground shows nothing.
        loadAppOpenAd();
    }

    private void loadAppOpenAd() {
        AppOpenAd.load(this, getString(R.string.appOpen), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // If either is missing, this foreground is skipped with no retry, and a loaded ad stays
        // for the next foreground.
        if (appOpenAd == null || currentActivity == null) {
            return;
        }
        AppOpenAd ad = appOpenAd;
        // Taken out before show, so a repeated ON_START while it is on screen cannot show it
        // twice.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The next ad is requested only here, after the shown one closes.
                loadAppOpenAd();
            }
        });
        ad.show(currentActivity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the tracked activity is cleared, so destroying an older activity behind it keeps
        // the current reference, and no ad is shown over a destroyed activity.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}

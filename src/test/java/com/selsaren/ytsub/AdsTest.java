/*
 * Checks ad behaviour through log lines under the tag "Ads". It expects an app-open ad when the
 * process comes to the foreground, and on a bottom-navigation tab change an interstitial shown and
 * then a new one loaded. adLog keeps each message only up to " ca-app", so assertions compare just
 * the event and the ad type.
 */
package com.selsaren.ytsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestBase {

    private static List<String> adLog() {
        return ShadowLog.getLogsForTag("Ads").stream().map(item -> item.msg.split(" ca-app")[0])
                .collect(Collectors.toList());
    }

    @Test
    public void appOpenAdOnForegroundAndInterstitialOnEachTabChange() {
        // The system creates the manifest's providers when the process starts; Robolectric doesn't.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        signIn("ads-user", 0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // (the Applications of earlier tests in this JVM observe the same ProcessLifecycleOwner)
        assertTrue(adLog().contains("shown AppOpenAd"));
        idle();
        // Cleared so the tab change below is judged only by its own log lines.
        ShadowLog.clear();

        main.get().binding.bottomNavi.setSelectedItemId(R.id.compain);
        idle();
        // Order matters: the loaded ad is shown first and the replacement load is logged after it.
        assertEquals(List.of("shown InterstitialAd", "loaded InterstitialAd"), adLog());
        main.pause().stop().destroy();
    }
}

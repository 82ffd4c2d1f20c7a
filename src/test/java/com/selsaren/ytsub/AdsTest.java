package com.selsaren.ytsub;

import static org.junit.Assert.assertEquals;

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
        idle();
        assertEquals(List.of("loaded AppOpenAd", "loaded InterstitialAd", "shown AppOpenAd",
                "loaded AppOpenAd"), adLog());

        main.get().binding.bottomNavi.setSelectedItemId(R.id.compain);
        idle();
        assertEquals(List.of("shown InterstitialAd", "loaded InterstitialAd"), adLog().subList(4, 6));
        main.pause().stop().destroy();
    }
}

package com.selsaren.ytsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.selsaren.ytsub.Modle.LinkModle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ViewVideoFragTest extends AppTestBase {

    private static WebView webIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webIn(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    private int count(String node, String id) {
        return db.child(node).child(id).get().getResult().getValue(LinkModle.class).getCount();
    }

    private static void wait(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void playingCountsDownPauseStopsItAndTheEndPaysTheViewer() {
        String uid = signIn("viewer", 10);
        String[] ids = {"stubVideoA1", "stubVideoB1"};
        for (String id : ids) {
            LinkModle m = new LinkModle(id, "https://www.youtube.com/watch?v=" + id, "pub", 50, 3, 5);
            db.child("viewLinks").child(id).setValue(m);
            db.child("myviewLinks/pub").child(id).setValue(m);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the list has arrived; now the player's page comes up
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) {
            c.onAvailable(ShadowNetwork.newInstance(1));
        }
        idle();
        WebView web = webIn(main.findViewById(R.id.youtube_player_view));
        YouTubePlayerBridge page = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        page.sendYouTubeIFrameAPIReady();
        page.sendReady();
        idle();
        String loaded = "" + shadowOf(web).getLastLoadedUrl();
        String id = loaded.contains("'" + ids[0] + "'") ? ids[0] : ids[1];
        assertTrue(loaded, loaded.startsWith("javascript:loadVideo('" + id + "'"));

        TextView timer = main.findViewById(R.id.viewTimerTextView);
        page.sendStateChange("PLAYING");
        wait(20);
        assertEquals("40", timer.getText().toString());
        page.sendStateChange("PAUSED");
        wait(60);
        assertEquals("40", timer.getText().toString());
        assertEquals(3, count("viewLinks", id));

        // others watched it since the list was read
        db.child("viewLinks").child(id).child("count").setValue(7);
        db.child("myviewLinks/pub").child(id).child("count").setValue(7);
        page.sendStateChange("PLAYING");
        wait(61);
        assertEquals(8, count("viewLinks", id));
        assertEquals(8, count("myviewLinks/pub", id));
        assertEquals(3, count("viewLinks", id.equals(ids[0]) ? ids[1] : ids[0]));
        assertEquals(15, coinsOf(uid));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your points has been added", shadowOf(done).getMessage().toString());

        // Next plays a campaign again, at random: in time the other one
        String other = id.equals(ids[0]) ? ids[1] : ids[0];
        for (int i = 0; i < 40 && !shadowOf(web).getLastLoadedUrl().contains(other); i++) {
            main.findViewById(R.id.viewNextBtn).performClick();
            idle();
        }
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:loadVideo('" + other + "'"));
    }
}

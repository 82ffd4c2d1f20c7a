/*
 * Drives AddCompainActivity under Robolectric. open signs in a publisher and builds the activity,
 * and done clicks Done and reads back what was posted. The tests cover the YouTube preview, the
 * points shown per tab, Done's validation and the link forms extractYTId accepts. AppTestBase
 * starts each test on an empty database, so done can take the first child of kind+"Links" as the
 * campaign just posted.
 */
package com.selsaren.ytsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.selsaren.ytsub.Modle.LinkModle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCompainActivityTest extends AppTestBase {

    private String uid;
    private AddCompainActivity add;
    private EditText link, number;
    private BottomNavigationView tabs;

    private void open() {
        // The publisher starts with 0 coins, and the posting test still succeeds with that
        // balance.
        uid = signIn("publisher", 0);
        add = Robolectric.buildActivity(AddCompainActivity.class).setup().get();
        link = add.findViewById(R.id.campainEditText);
        number = add.findViewById(R.id.campainNbrSpiner);
        tabs = add.findViewById(R.id.campainBottomNavi);
    }

    private String points() {
        return ((TextView) add.findViewById(R.id.campainCoinTextViw)).getText().toString();
    }

    /** Clicks Done; returns the campaign posted under kind+"Links", as kept in my node. */
    private LinkModle done(String kind) {
        add.findViewById(R.id.campainDoneRelativeLyout).performClick();
        // Runs the queued main-looper work so the database writes and the toast land before the
        // reads below.
        idle();
        // null means Done wrote nothing, which the validation test relies on.
        if (!db.child(kind + "Links").get().getResult().exists()) return null;
        String id = db.child(kind + "Links").get().getResult().getChildren().iterator().next().getKey();
        // Reads the copy under my+kind+"Links"/uid, so the assertions also prove the campaign was
        // filed under its publisher.
        return db.child("my" + kind + "Links").child(uid).child(id).get().getResult().getValue(LinkModle.class);
    }

    @Test
    public void previewsTheLinkAndPostsASubscribeCampaign() {
        open();
        // the player loads its page once the network is up, then its page reports ready
        ConnectivityManager cm = add.getSystemService(ConnectivityManager.class);
        // Firing onAvailable on every registered network callback brings the network up, which is
        // when the player loads its page.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onAvailable(cm.getActiveNetwork());
        }
        idle();
        View player = add.findViewById(R.id.compain_youtube_player_view);
        // The WebView is the first child of the player view's first child; the bridge is the
        // JavaScript interface registered on it.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) player).getChildAt(0)).getChildAt(0);
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        // API ready and then player ready must both arrive before the loadVideo call reaches the
        // page.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        idle();
        link.setText("https://www.youtube.com/watch?v=stubVideoA1");
        add.findViewById(R.id.campainAddCardView).performClick();
        idle();
        assertEquals(View.VISIBLE, player.getVisibility());
        // The video id is cut from the watch URL and sent with a start time of 0.0.
        assertEquals("javascript:loadVideo('stubVideoA1',0.0)", shadowOf(web).getLastLoadedUrl());

        number.setText("5");
        // 5 views at 10 points each is 50; the subscribe tab doubles the rate to 20, giving 100.
        assertEquals("50", points());
        tabs.setSelectedItemId(R.id.campainSubscribe);
        assertEquals("100", points());
        LinkModle mine = done("sub");
        assertEquals("https://www.youtube.com/watch?v=stubVideoA1", mine.getLink());
        assertEquals(uid, mine.getPublisherID());
        assertEquals(5, mine.getMaxCount());
        assertEquals(0, mine.getCount());
        assertEquals("posted success", ShadowToast.getTextOfLatestToast());
        // A successful post finishes the activity.
        assertTrue(add.isFinishing());
    }

    @Test
    public void pointsFollowTheTabAndDoneRefusesMissingOrZero() {
        open();
        tabs.setSelectedItemId(R.id.campainSubscribe);
        number.setText("7");
        // 7 at the subscribe rate of 20 is 140; back on the view tab, 7 at 10 is 70.
        assertEquals("140", points());
        tabs.setSelectedItemId(R.id.campainView);
        assertEquals("70", points());

        // The empty link is checked first, then an empty number, then zero; each sets a field
        // error and writes nothing.
        assertEquals(null, done("view"));
        assertEquals("enter link", link.getError());
        link.setText("https://youtu.be/stubVideoB1");
        number.setText("");
        assertEquals(null, done("view"));
        assertEquals("enter value", number.getError());
        number.setText("0");
        assertEquals(null, done("view"));
        assertEquals("can't upload 0 value", number.getError());
        assertFalse(add.isFinishing());

        number.setText("3");
        // The view tab posts to viewLinks, so done("view") finds the campaign with maxCount 3.
        assertEquals(3, done("view").getMaxCount());
    }

    @Test
    public void extractYTIdReadsTheLinkForms() {
        for (String url : new String[] {"https://youtu.be/ab_1-X", "https://www.youtube.com/watch?v=ab_1-X&t=4",
                "http://m.youtube.com/embed/ab_1-X?rel=0", "https://youtube.com/v/ab_1-X#t"}) {
            // The id is read from youtu.be, watch?v=, embed and v paths, stopping at &, ? or #.
            assertEquals(url, "ab_1-X", AddCompainActivity.extractYTId(url));
        }
        // Without a scheme the link does not match, and the result is the string "null", not null.
        assertEquals("null", AddCompainActivity.extractYTId("youtube.com/watch?v=ab_1-X"));
    }
}

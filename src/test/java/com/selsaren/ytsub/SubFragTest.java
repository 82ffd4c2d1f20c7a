package com.selsaren.ytsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selsaren.ytsub.Frags.SubFrag;
import com.selsaren.ytsub.Modle.LinkModle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import youtube.YouTubeDataServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubFragTest extends AppTestBase {

    private static final String[] CHANNEL = {"Alpha Kitchen", "Beta Tech Lab"};
    private YouTubeDataServer server;
    private String uid;
    private ActivityController<MainActivity> main;
    private TextView title;
    private SubActivity sub;

    @Before
    public void startServer() {
        server = YouTubeDataServer.start(0);
        System.setProperty("youtube.api.base", server.baseUrl());
        uid = signIn("subscriber", 10);
    }

    private void openSubscribeTab(String... videoIds) {
        for (String id : videoIds) {
            LinkModle m = new LinkModle(id, "https://www.youtube.com/watch?v=" + id, "pub", 50, 3, 20);
            db.child("subLinks").child(id).setValue(m);
            db.child("mysubLinks/pub").child(id).setValue(m);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavi)).setSelectedItemId(R.id.subscribe);
        idle();
        title = main.get().findViewById(R.id.subFragChanelNameTextView);
    }

    private void openTwoChannels() throws Exception {
        openSubscribeTab("stubVideoA1", "stubVideoB1");
        ImageView logo = main.get().findViewById(R.id.subFragImageView);
        waitFor(() -> logo.getDrawable() != null);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("youtube.api.base");
        SubFrag.bitmap = null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private int count(String node, String id) {
        return db.child(node).child(id).get().getResult().getValue(LinkModle.class).getCount();
    }

    /** Subscribe hands the shown campaign to SubActivity, which opens its link. */
    private LinkModle subscribe() {
        main.get().findViewById(R.id.subFragSubRelativeLayout).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), intent.getComponent().getClassName());
        LinkModle picked = (LinkModle) intent.getSerializableExtra("data");
        String channel = picked.getId().equals("stubVideoA1") ? CHANNEL[0] : CHANNEL[1];
        assertEquals(channel, title.getText().toString());
        sub = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        WebView web = sub.findViewById(R.id.subWebView);
        assertEquals(picked.getLink(), shadowOf(web).getLastLoadedUrl());
        return picked;
    }

    @Test
    public void showsAPickedChannelAndNextPicksAgain() throws Exception {
        openTwoChannels();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String first = title.getText().toString();
        subscribe();
        for (int i = 0; i < 30 && title.getText().toString().equals(first); i++) {
            title.setText("");
            main.get().findViewById(R.id.subFragNextRelativeLyout).performClick();
            waitFor(() -> title.length() > 0);
        }
        assertNotEquals(first, title.getText().toString());
        subscribe();
    }

    private static Bitmap snapshot(String... lines) {
        Bitmap b = Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(40);
        for (int i = 0; i < lines.length; i++) new Canvas(b).drawText(lines[i], 30, 70 + 70 * i, paint);
        return b;
    }

    private void backWith(String... lines) throws Exception {
        SubFrag.bitmap = snapshot(lines);
        ShadowToast.reset();
        main.pause().resume();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void backWithTheChannelSubscribedPaysElseWarns() throws Exception {
        openTwoChannels();
        String id = subscribe().getId();
        sub.onBackPressed();
        assertTrue(sub.isFinishing());
        String channel = title.getText().toString();
        String other = channel.equals(CHANNEL[0]) ? CHANNEL[1] : CHANNEL[0];
        for (String[] page : new String[][]{{channel, "Subscribe"}, {other, "Subscribed"}}) {
            backWith(page);
            assertEquals("you have to subscribe the channel to get points", ShadowToast.getTextOfLatestToast());
        }
        // a failed snapshot is not checked again on the next resume
        main.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, count("subLinks", id));
        assertEquals(10, coinsOf(uid));

        // others subscribed since the list was read
        db.child("subLinks").child(id).child("count").setValue(7);
        db.child("mysubLinks/pub").child(id).child("count").setValue(7);
        backWith(channel, "Subscribed");
        assertEquals("Points added", ShadowToast.getTextOfLatestToast());
        assertEquals(8, count("subLinks", id));
        assertEquals(8, count("mysubLinks/pub", id));
        assertEquals(3, count("subLinks", id.equals("stubVideoA1") ? "stubVideoB1" : "stubVideoA1"));
        assertEquals(30, coinsOf(uid));
    }

    @Test
    public void aChannelThatDoesNotLoadIsReportedAndPaysNothing() throws Exception {
        openSubscribeTab("stubVideoZ9");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("could not load the channel", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        backWith("Subscribed");
        assertEquals("you have to subscribe the channel to get points", ShadowToast.getTextOfLatestToast());
        assertEquals(10, coinsOf(uid));

        server.stop();
        ShadowToast.reset();
        main.get().findViewById(R.id.subFragNextRelativeLyout).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("could not load the channel", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingBeforeTheLogoArrivesIsNoCrash() throws Exception {
        openSubscribeTab("stubVideoA1");
        waitFor(() -> title.length() > 0);
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavi)).setSelectedItemId(R.id.compain);
        main.get().getSupportFragmentManager().executePendingTransactions();
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(100);
        }
    }
}

/*
 * Covers the campaign list reached from MainActivity's compain tab. It checks that the list shows
 * only the signed-in user's campaigns with count/maxCount progress, and that delete removes a
 * campaign from both the shared and the per-user list. Switching the inner tab moves to subscribe
 * campaigns and stops the view list from updating, and the add button opens AddCompainActivity.
 */
package com.selsaren.ytsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selsaren.ytsub.Modle.LinkModle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompainFragTest extends AppTestBase {

    /**
     * Writes the same campaign to kind+"Links"/id and to my+kind+"Links"/uid/id, the two places
     * delete must clear; coins is always 60.
     */
    private void put(String kind, String uid, String id, String link, int count, int max) {
        LinkModle m = new LinkModle(id, link, uid, max, count, 60);
        db.child(kind + "Links").child(id).setValue(m);
        db.child("my" + kind + "Links").child(uid).child(id).setValue(m);
    }

    private static String row(RecyclerView list, int at, int id) {
        // RecyclerView creates row views only on layout, so it is measured and laid out before a
        // row is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(at).findViewById(id)).getText().toString();
    }

    @Test
    public void listsMyCampaignsDeletesOneAndOpensAdd() {
        String uid = signIn("owner", 0);
        put("view", uid, "v1", "https://youtu.be/stubVideoA1", 4, 30);
        put("view", "someone", "v2", "https://youtu.be/stubVideoB1", 0, 5);
        put("sub", uid, "s1", "https://youtu.be/stubVideoC1", 2, 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavi)).setSelectedItemId(R.id.compain);
        idle();
        RecyclerView list = main.findViewById(R.id.recylerView);
        // v2 belongs to another user and s1 is a subscribe campaign, so only v1 is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("https://youtu.be/stubVideoA1", row(list, 0, R.id.title));
        // Progress reads count/maxCount, here 4 of 30.
        assertEquals("4/30", row(list, 0, R.id.prograsText));

        list.getChildAt(0).findViewById(R.id.del).performClick();
        idle();
        assertFalse(db.child("viewLinks").child("v1").get().getResult().exists());
        assertFalse(db.child("myviewLinks").child(uid).child("v1").get().getResult().exists());
        assertEquals(0, list.getAdapter().getItemCount());

        // Kept so the checks below can show this adapter no longer listens after the tab switch.
        RecyclerView.Adapter<?> views = list.getAdapter();
        ((BottomNavigationView) main.findViewById(R.id.fragHolder).findViewById(R.id.bottomNavi))
                .setSelectedItemId(R.id.campainSubscribe);
        idle();
        // the view campaigns' list, no longer shown, no longer listens
        put("view", uid, "v3", "https://youtu.be/stubVideoA2", 0, 5);
        idle();
        // v3 went into the current user's view list, yet the old adapter still holds 0 items.
        assertEquals(0, views.getItemCount());
        assertEquals("https://youtu.be/stubVideoC1", row(list, 0, R.id.title));
        assertEquals("2/10", row(list, 0, R.id.prograsText));
        list.getChildAt(0).findViewById(R.id.del).performClick();
        idle();
        assertFalse(db.child("subLinks").child("s1").get().getResult().exists());
        assertFalse(db.child("mysubLinks").child(uid).child("s1").get().getResult().exists());

        main.findViewById(R.id.add).performClick();
        assertEquals(AddCompainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

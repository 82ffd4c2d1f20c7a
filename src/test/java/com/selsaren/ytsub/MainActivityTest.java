package com.selsaren.ytsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selsaren.ytsub.Frags.CompainFrag;
import com.selsaren.ytsub.Frags.SubFrag;
import com.selsaren.ytsub.Frags.ViewVideoFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    private static Fragment shown(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragHolder);
        assertEquals(main.findViewById(R.id.fragHolder), f.getView().getParent());
        return f;
    }

    @Test
    public void coinsFollowTheUserAndTabsOpenTheirScreens() {
        String uid = signIn("main-user", 70);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        idle();
        TextView coins = main.findViewById(R.id.coinsTextView);
        assertEquals("70", coins.getText().toString());
        db.child("user").child(uid).child("coins").setValue(95);
        idle();
        assertEquals("95", coins.getText().toString());

        BottomNavigationView tabs = main.findViewById(R.id.bottomNavi);
        assertEquals(R.id.viewVideo, tabs.getSelectedItemId());
        assertTrue(shown(main) instanceof ViewVideoFrag);
        tabs.setSelectedItemId(R.id.compain);
        idle();
        assertTrue(shown(main) instanceof CompainFrag);
        tabs.setSelectedItemId(R.id.subscribe);
        idle();
        assertTrue(shown(main) instanceof SubFrag);

        main.findViewById(R.id.buycoin).performClick();
        assertEquals(DepositScreen_Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a closed screen no longer follows the user
        screen.pause().stop().destroy();
        db.child("user").child(uid).child("coins").setValue(40);
        idle();
        assertEquals("95", coins.getText().toString());
    }

    @Test
    public void buyCoinsShowsItsLayout() {
        Activity buy = Robolectric.buildActivity(BuyCoins_Activity.class).setup().get();
        ViewGroup content = buy.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ScrollView);
    }
}

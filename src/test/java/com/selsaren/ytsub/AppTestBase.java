/*
 * Base for the Robolectric tests that resets both backends before each test. Its helpers drain the
 * main looper, sign in with a user node holding a chosen balance, and read that balance back.
 */
package com.selsaren.ytsub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.selsaren.ytsub.Modle.UserModle;

import org.junit.Before;

/** Starts each test signed out, on an empty database. */
public abstract class AppTestBase {

    protected final DatabaseReference db = FirebaseDatabase.getInstance().getReference();

    @Before
    public void resetBackends() {
        FirebaseAuth.getInstance().signOut();
        // Setting the root to null wipes every node; idle lets the change apply before the test
        // starts.
        db.setValue(null);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in the way LoginActivity does, with the user's node holding these coins. */
    protected String signIn(String account, int coins) {
        // The account string is passed as the Google id token, and the node is written under the
        // uid that sign-in yields.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account, null));
        String uid = FirebaseAuth.getInstance().getUid();
        db.child("user").child(uid).setValue(new UserModle(uid, coins));
        idle();
        return uid;
    }

    protected int coinsOf(String uid) {
        // Throws NullPointerException when the user node is absent, since getValue then yields
        // null.
        return db.child("user").child(uid).get().getResult().getValue(UserModle.class).getCoins();
    }
}

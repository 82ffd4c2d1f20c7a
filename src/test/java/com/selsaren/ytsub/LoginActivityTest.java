/*
 * Runs LoginActivity end to end. signInWith taps the button and returns a result intent, and
 * signInAs builds a successful result around an id token. The tests check that a first sign-in
 * creates a zero-coin user and opens MainActivity, and that signing in again keeps the stored
 * coins. They also check that a failed result leaves the user signed out on the screen.
 */
package com.selsaren.ytsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestBase {

    /** An id token of the shape Google issues: the account is its "sub" claim. */
    private static String idToken(String account, long issuedAt) {
        // The account goes in "sub" and issuedAt in "iat", so two tokens for one account differ
        // only in iat.
        String claims = "{\"sub\":\"" + account + "\",\"iat\":" + issuedAt + "}";
        // URL-safe, unwrapped and unpadded, the form the token's segments use.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return "eyJhbGciOiJSUzI1NiJ9." + Base64.encodeToString(claims.getBytes(), flags) + ".sig";
    }

    /** Taps signIn and answers the sign-in intent as Google Play services would. */
    private LoginActivity signInWith(Intent answer) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.signIn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // Removes the same launch from the started-activities queue, so a later
        // getNextStartedActivity sees only what follows sign-in.
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, answer);
        idle();
        return login;
    }

    private LoginActivity signInAs(String idToken) {
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1", idToken, "ann@example.com",
                "Ann", "Ann", "Lee", null, Long.MAX_VALUE / 2000, "ann", new java.util.HashSet<>());
        return signInWith(new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
    }

    @Test
    public void firstSignInCreatesTheUserAndASecondKeepsItsCoins() {
        LoginActivity login = signInAs(idToken("ann", 1));
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals(0, coinsOf(uid));
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        db.child("user").child(uid).child("coins").setValue(500);
        FirebaseAuth.getInstance().signOut();
        // A new token with a later iat for the same account signs in as the same uid.
        signInAs(idToken("ann", 2));
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        // 500 survives, so the second sign-in found the node and did not overwrite it.
        assertEquals(500, coinsOf(uid));
    }

    @Test
    public void failedSignInShowsTheErrorAndStays() {
        // An empty Intent carries no account, so getResult throws ApiException and the error toast
        // path runs.
        LoginActivity login = signInWith(new Intent());
        assertEquals("Sign in failed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, FirebaseAuth.getInstance().getUid());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}

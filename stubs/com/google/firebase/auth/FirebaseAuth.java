// Stand-in for Firebase Authentication: one signed-in user at a time, its uid derived from the Google account.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /**
     * Held in memory only, so the sign-in ends with the process, while Firebase Authentication
     * keeps the user across restarts.
     */
    private volatile FirebaseUser user;

    public static FirebaseAuth getInstance() { return INSTANCE; }
    public FirebaseUser getCurrentUser() { return user; }

    public String getUid() {
        FirebaseUser u = user;
        return u == null ? null : u.getUid();
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser u = new FirebaseUser(uidFor(credential.token));
        user = u;
        AuthResult result = () -> u;
        // Completes at once and never fails, unlike the real sign-in.
        return Tasks.forResult(result);
    }

    public void signOut() { user = null; }

    // Same account, same uid: a JWT stands for its "sub" claim, any other token for itself.
    private static String uidFor(String token) {
        String account = token;
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                account = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                        .optString("sub", token);
            } catch (Exception e) {
                // not a JWT after all: the whole token names the account
            }
        }
        String uid = UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).toString();
        return uid.replace("-", "").substring(0, 28);
    }
}

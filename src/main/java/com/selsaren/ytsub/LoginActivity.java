/*
 * Signs a user in with Google and then Firebase, and makes sure the user has a database node
 * before moving on. The button launches Google's sign-in intent, and onActivityResult passes the
 * account's id token to firebaseSignIn. That method shows the shared progress dialog, exchanges
 * the token for a Firebase credential and reads the user's node once, creating it with zero coins
 * if absent. It then opens MainActivity and finishes. Each failure after the dialog appears hides
 * it and shows an error toast, leaving the user on this screen.
 */
package com.selsaren.ytsub;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.selsaren.ytsub.Helper.PrograssHandler;
import com.selsaren.ytsub.Modle.UserModle;
import com.selsaren.ytsub.databinding.ActivityLoginBinding;

public class LoginActivity extends AppCompatActivity {

    /**
     * Ties the result in onActivityResult to the launch in onCreate; results with any other
     * request code are ignored.
     */
    private static final int RC_SIGN_IN = 1;

    ActivityLoginBinding binding;
    GoogleSignInClient googleSignInClient;
    /**
     * Root reference, created with the activity; user nodes sit under the child named by
     * R.string.user.
     */
    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, options);

        binding.signIn.setOnClickListener(v ->
                startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws ApiException when the intent reports failure, so only a real
                // account reaches firebaseSignIn.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data)
                        .getResult(ApiException.class);
                firebaseSignIn(account.getIdToken());
            } catch (ApiException e) {
                PrograssHandler.showTostError(this, "Sign in failed");
            }
        }
    }

    private void firebaseSignIn(String idToken) {
        PrograssHandler.showProgras(this);
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
                .addOnCompleteListener(this, task -> {
                    if (!task.isSuccessful()) {
                        PrograssHandler.hidePrograss();
                        PrograssHandler.showTostError(this, "Sign in failed");
                        return;
                    }
                    // Read after the task succeeds, so it is the uid of the account just signed
                    // in.
                    String uid = FirebaseAuth.getInstance().getUid();
                    DatabaseReference userRef = databaseReference.child(getString(R.string.user)).child(uid);
                    // A first sign-in starts the user's node; a returning user keeps its coins.
                    userRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            if (!snapshot.exists()) {
                                // The write is not awaited, so MainActivity starts while it is
                                // still pending.
                                userRef.setValue(new UserModle(uid, 0));
                            }
                            PrograssHandler.hidePrograss();
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing takes the login screen off the back stack, so Back from
                            // MainActivity does not return here.
                            finish();
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                            PrograssHandler.hidePrograss();
                            // The user is already signed in to Firebase at this point but stays on
                            // this screen with the database's own error message.
                            PrograssHandler.showTostError(LoginActivity.this, error.getMessage());
                        }
                    });
                });
    }
}

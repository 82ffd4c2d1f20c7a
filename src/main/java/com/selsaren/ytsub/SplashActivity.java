/*
 * Shows the splash layout for 2000 ms, then routes by Firebase sign-in state: a signed-in user
 * goes to MainActivity and anyone else to LoginActivity. The splash then finishes, so Back does
 * not return to it.
 */
package com.selsaren.ytsub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.selsaren.ytsub.databinding.ActivitySplashBinding;

public class SplashActivity extends AppCompatActivity {

    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The two animations play from the layout; then the signed-in user goes on to the main screen.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Checked when the delay ends rather than at creation, so the state used is the one
            // after the wait.
            boolean signedIn = FirebaseAuth.getInstance().getCurrentUser() != null;
            startActivity(new Intent(this, signedIn ? MainActivity.class : LoginActivity.class));
            finish();
        }, 2000);
    }
}

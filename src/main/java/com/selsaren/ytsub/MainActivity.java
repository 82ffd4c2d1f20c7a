/*
 * Hosts the app's three main screens as fragments, switched from a bottom navigation bar, and
 * shows the signed-in user's coin balance. On creation it loads an interstitial ad, and the
 * helper's dismiss callback loads the next one each time an ad is closed, so each tab change can
 * call showInsAd. Selecting the video tab in code opens the first fragment. A value listener on
 * the user's database node updates the balance on every change, and onDestroy detaches it using
 * the same path.
 */
package com.selsaren.ytsub;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lordara.adhelper.AdmobIntersial;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.selsaren.ytsub.Frags.CompainFrag;
import com.selsaren.ytsub.Frags.SubFrag;
import com.selsaren.ytsub.Frags.ViewVideoFrag;
import com.selsaren.ytsub.Modle.UserModle;
import com.selsaren.ytsub.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    /**
     * Root reference of the Firebase Realtime Database; both the listener registration and its
     * removal build the user path from here.
     */
    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();

    ActivityMainBinding binding;
    AdmobIntersial admobIntersial;
    /**
     * Kept so onDestroy can remove exactly the listener that onCreate registered.
     */
    ValueEventListener coinsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        admobIntersial = new AdmobIntersial(this, new AdmobIntersial.InsListners() {
            @Override
            public void onAdDismes() {
                // preload the next interstitial once the current one is closed
                admobIntersial.loadInsAd(getString(com.lordara.adhelper.R.string.ins));
            }
        });

        admobIntersial.loadInsAd(getString(com.lordara.adhelper.R.string.ins));


        binding.buycoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, DepositScreen_Activity.class);
                startActivity(intent);
            }
        });

        // Each known item replaces the hosted fragment and then requests an interstitial.
        // Returning true marks the item as selected, while an unknown id returns false and leaves
        // the selection unchanged.
        binding.bottomNavi.setOnItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                switch (id) {
                    case R.id.compain:
                        openFrag(new CompainFrag());
                        admobIntersial.showInsAd();
                        return true;
                    case R.id.viewVideo:
                        openFrag(new ViewVideoFrag());
                        admobIntersial.showInsAd();
                        return true;


                    case R.id.subscribe:
                        openFrag(new SubFrag());
                        admobIntersial.showInsAd();
                        return true;
                }

                return false;
            }
        });

        // Setting the selected id runs the listener above, so the activity starts on the video
        // fragment.
        binding.bottomNavi.setSelectedItemId(R.id.viewVideo);


        // Persistent listener on the current user's node. It fires again on every change, so the
        // coin count stays current until onDestroy removes it.
        coinsListener = databaseReference.child(getString(R.string.user)).child(FirebaseAuth.getInstance().getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // getValue returns null when the node holds no data, for example for a user
                // without a record yet; the text view then keeps its previous content.
                UserModle userModle = snapshot.getValue(UserModle.class);
                if (userModle != null) {
                    // Concatenating with an empty string makes the value a String, so 25 shows as
                    // "25" whatever numeric type getCoins returns.
                    binding.coinsTextView.setText("" + userModle.getCoins());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        databaseReference.child(getString(R.string.user)).child(FirebaseAuth.getInstance().getUid()).removeEventListener(coinsListener);
        super.onDestroy();
    }

    /**
     * Replaces whatever fragment is in fragHolder without adding to the back stack, so pressing
     * back leaves the activity instead of returning to the previous tab.
     */
    private void openFrag(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragHolder, fragment)
                .commit();
    }
}

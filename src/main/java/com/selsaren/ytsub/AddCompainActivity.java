/*
 * Lets the signed-in user post a video link as either a views campaign or a subscribers campaign.
 * The entered URL is previewed in an embedded YouTube player, the entered count is priced in
 * points as it is typed, and the Done button writes one LinkModle record to Firebase. The forViews
 * flag is toggled by the bottom navigation and shared by the price preview and the save step: it
 * picks the multiplier of 10 or 20 and the database branch. The player reference is set only once
 * the player reports ready, so the preview button loads nothing before that.
 */
package com.selsaren.ytsub;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.selsaren.ytsub.Helper.PrograssHandler;
import com.selsaren.ytsub.Modle.LinkModle;
import com.selsaren.ytsub.databinding.ActivityComplainBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddCompainActivity extends AppCompatActivity {

    ActivityComplainBinding binding;
    /**
     * Root reference of the default database; every write below is addressed under it by a
     * string-resource key.
     */
    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
    /**
     * Starts true, so a count typed before any navigation tap is priced and saved as a views
     * campaign.
     */
    boolean forViews = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComplainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        //initialize youtube Paler

        getLifecycle().addObserver(binding.compainYoutubePlayerView);
        // youTubePlay stays null until onReady fires, which is why the add-link handler checks it
        // before loading a video.
        binding.compainYoutubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                youTubePlay = youTubePlayer;
            }
        });


        //calculate points for user

        pointsCalculater();


        //here is btm navi for select views or subs

        binding.campainBottomNavi.setOnItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Both branches set forViews first and then reprice the current count, so
                // switching type updates the shown cost at once; for example, a count of 5 shows
                // 50 for views and 100 for subscribers.
                switch (item.getItemId()) {

                    case R.id.campainView:
                        forViews = true;
                        binding.campainNbrTextView.setText("Number of Views");
                        String coinss = binding.campainNbrSpiner.getText().toString();
                        if (!coinss.isEmpty()) {
                            int coinInt = Integer.parseInt(coinss);
                            int points = forViews ? coinInt * 10 : coinInt * 20;
                            binding.campainCoinTextViw.setText(points + "");
                        }
                        return true;


                    case R.id.campainSubscribe:
                        forViews = false;
                        binding.campainNbrTextView.setText("Number of Subscribe");
                        String coinss2 = binding.campainNbrSpiner.getText().toString();
                        if (!coinss2.isEmpty()) {
                            int coinInt = Integer.parseInt(coinss2);
                            int points = forViews ? coinInt * 10 : coinInt * 20;
                            binding.campainCoinTextViw.setText(points + "");
                        }
                        return true;
                }


                // Returning false for any other item tells the navigation view not to treat it as
                // selected.
                return false;
            }
        });

        // add link to player
        binding.campainAddCardView.setOnClickListener(v -> {
            String url = binding.campainEditText.getText().toString();
            // An empty field only sets an error; a non-empty one shows the player and loads the
            // extracted id from second 0.
            if (!url.isEmpty()) {
                binding.compainYoutubePlayerView.setVisibility(View.VISIBLE);
                if (youTubePlay != null) {
                    // loadVideo receives whatever extractYTId returns, including the text "null"
                    // when the URL doesn't fit the pattern.
                    youTubePlay.loadVideo(extractYTId(url), 0);
                }
            } else {
                binding.campainEditText.setError("enter url");

            }

        });

        // Done button here


        binding.campainDoneRelativeLyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is validated before the count, so each tap shows at most one error.
                String url = binding.campainEditText.getText().toString();
                String coinStr = binding.campainNbrSpiner.getText().toString();
                if (url.isEmpty()) {
                    binding.campainEditText.setError("enter link");
                } else if (coinStr.isEmpty()) {
                    binding.campainNbrSpiner.setError("enter value");
                } else {
                    int coin = Integer.parseInt(coinStr);
                    // Zero is rejected here; by this point the count has already been parsed as an
                    // integer.
                    if (coin > 0) {

                        // The record gets a fresh push key as its id, the raw URL, the current
                        // user id as publisher, the entered count, and the fixed values 0 and 60
                        // as passed.
                        LinkModle linkModle = new LinkModle(databaseReference.push().getKey(), url, FirebaseAuth.getInstance().getUid(), coin, 0, 60);

                        // Each campaign is written twice: once under the global list keyed by id,
                        // and once under the publisher's own list keyed by user id and then id, so
                        // both listings hold the same record.
                        if (forViews) {
                            databaseReference.child(getString(R.string.viewLinks)).child(linkModle.getId()).setValue(linkModle);
                            databaseReference.child(getString(R.string.myviewLinks)).child(linkModle.getPublisherID()).child(linkModle.getId()).setValue(linkModle);
                        } else {
                            databaseReference.child(getString(R.string.subLinks)).child(linkModle.getId()).setValue(linkModle);
                            databaseReference.child(getString(R.string.mysubLinks)).child(linkModle.getPublisherID()).child(linkModle.getId()).setValue(linkModle);
                        }

                        // The toast and finish run right after the writes are queued, without
                        // waiting for them to complete.
                        PrograssHandler.showTostSuccess(getApplicationContext(), "posted success");

                        finish();
                    } else {
                        binding.campainNbrSpiner.setError("can't upload 0 value");
                    }
                }
            }
        });


    }

    /**
     * Attaches the watcher that reprices the count on every edit; it must run after binding is set
     * in onCreate.
     */
    private void pointsCalculater() {
        binding.campainNbrSpiner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the field leaves the last shown price in place, because only non-empty
                // text is priced.
                String coinss = String.valueOf(s);
                if (!coinss.isEmpty()) {
                    int coinInt = Integer.parseInt(coinss);
                    // Example: typing 12 with forViews true shows 120; with subscribers selected
                    // it shows 240.
                    int points = forViews ? coinInt * 10 : coinInt * 20;
                    binding.campainCoinTextViw.setText(points + "");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Set from the player's onReady callback and read by the add-link handler.
     */
    YouTubePlayer youTubePlay;

    // REGEX TO EXTRACT ID FROM YOUTUBE LINK

    public static String extractYTId(String ytUrl) {
        // Returned when the pattern fails: the four-letter text, not a null reference.
        String vId = "null";
        Pattern pattern = Pattern.compile(
                "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$",
                Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(ytUrl);
        // matches() requires the whole string to fit, which the leading and trailing .* allow.
        if (matcher.matches()) {
            vId = matcher.group(1);
        }
        return vId;
    }

}

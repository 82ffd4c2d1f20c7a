/*
 * Plays random view-campaign videos in an embedded YouTube player and credits the watcher after a
 * minute of playing. loadVideos reads the list once, and playVideo needs both that list and the
 * player from onReady; whichever arrives last starts playback. Each playVideo builds a fresh
 * one-minute CountDownTimer, which the player's PLAYING state starts and its PAUSED state cancels.
 * When the timer finishes, the campaign's count is raised in both view paths, the user's coins are
 * raised by the campaign's value, and a dialog confirms.
 */
package com.selsaren.ytsub.Frags;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.selsaren.ytsub.Helper.PrograssHandler;
import com.selsaren.ytsub.Modle.LinkModle;
import com.selsaren.ytsub.Modle.UserModle;
import com.selsaren.ytsub.R;
import com.selsaren.ytsub.databinding.FragmentViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewVideoFrag extends Fragment {

    FragmentViewBinding binding;
    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
    List<LinkModle> list = new ArrayList<>();
    /**
     * Null until onReady; playVideo does nothing while it is null.
     */
    YouTubePlayer myyouTubePlayer;
    /**
     * Only one timer exists at a time; timer() replaces it and onFinish clears it.
     */
    CountDownTimer countDownTimer = null;
    int pos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        binding = FragmentViewBinding.inflate(inflater, container, false);

        // Lets the player view follow the fragment's lifecycle.
        getLifecycle().addObserver(binding.youtubePlayerView);
        binding.youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {


            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {

                myyouTubePlayer = youTubePlayer;
                // the list may have arrived before the player was ready
                playVideo();
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {

                // Compares the state by its name.
                if (state.toString().equalsIgnoreCase("PLAYING")) {
                    if (countDownTimer != null) {
                        // Starting again after a cancel restarts the full minute, so a pause
                        // resets the countdown.
                        countDownTimer.start();
                    }
                } else if (state.toString().equalsIgnoreCase("PAUSED")) {

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                }

            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {

            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {


            }
        });

        // Whichever finishes later, this load or onReady, is the one that actually starts a video.
        loadVideos();

        binding.viewNextBtn.setOnClickListener(view -> {
            // Picks another random video, which also replaces the timer.
            if (list.size() > 0) {
                playVideo();
            }
        });


        return binding.getRoot();
    }

    private void loadVideos() {

        PrograssHandler.showProgras(getContext());
        databaseReference
                .child(getString(R.string.viewLinks))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        PrograssHandler.hidePrograss();

                        for (DataSnapshot d : snapshot.getChildren()) {
                            LinkModle model = d.getValue(LinkModle.class);
                            list.add(model);
                        }

                        if (list.size() > 0) {
                            pos = new Random().nextInt(list.size());
                        }
                        // Does nothing if the player is not ready yet; onReady calls it again.
                        playVideo();

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        PrograssHandler.hidePrograss();
                    }
                });

    }

    private void playVideo() {
        if (myyouTubePlayer != null) {

            if (list.size() > 0) {

                // For a list of 3 this gives 0 to 2; the same video can come up again.
                pos = new Random().nextInt(list.size());
            } else {
                // nothing to play
                return;
            }
            // Made before the video loads, so the new video's PLAYING state starts this timer
            // rather than the old one.
            timer();

            String videoId = extractYTId(list.get(pos).getLink());
            // Null means the link did not match the pattern, and no video is loaded.
            if (videoId != null) {
                myyouTubePlayer.loadVideo(videoId, 0);
            }

        }
    }

    /**
     * Same pattern as in SubFrag: the id after the last marker, up to '#', '&' or '?'. Returns
     * null when the link does not match.
     */
    public static String extractYTId(String ytUrl) {
        String vId = null;
        String pattern = "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$";

        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(ytUrl);

        if (matcher.matches()) {
            vId = matcher.group(1);
        }

        return vId;
    }

    private void timer() {

        // Cancels the old timer first so only one countdown can reach onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // 60,000 ms with a tick every 1,000 ms. It is not started here; it waits for the PLAYING
        // state.
        countDownTimer = new CountDownTimer(DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS) {

            public void onTick(long millisUntilFinished) {
                // For example, 59,400 ms left shows "59".
                int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                binding.viewTimerTextView.setText("" + seconds);
            }

            public void onFinish() {
                // The reward needs an attached fragment, because getString and the dialog need a
                // context.
                if (getContext() != null) {
                    countDownTimer.cancel();
                    // Cleared so later PLAYING events of the same video cannot start this timer
                    // again.
                    countDownTimer = null;

                    LinkModle modle = list.get(pos);
                    modle.setCount(modle.getCount() + 1);

                    // Raises by 1 both the shared counter and the publisher's copy.
                    PrograssHandler.addTo(databaseReference
                            .child(getString(R.string.viewLinks))
                            .child(modle.getId())
                            .child("count"), 1);
                    PrograssHandler.addTo(databaseReference
                            .child(getString(R.string.myviewLinks))
                            .child(modle.getPublisherID())
                            .child(modle.getId())
                            .child("count"), 1);

                    PrograssHandler.showProgras(getContext());
                    // Coins are credited only if the signed-in user's record exists.
                    databaseReference
                            .child(getString(R.string.user)).child(FirebaseAuth.getInstance().getUid())
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    PrograssHandler.hidePrograss();
                                    UserModle value = snapshot.getValue(UserModle.class);
                                    if (value != null) {

                                        // The user earns the coin value stored on the campaign.
                                        PrograssHandler.addTo(databaseReference
                                                .child(getString(R.string.user))
                                                .child(FirebaseAuth.getInstance().getUid())
                                                .child("coins"), modle.getCoins());


                                        // Confirms the credit; OK only dismisses the dialog.
                                        new AlertDialog.Builder(getContext())
                                                .setMessage("Your points has been added")
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();

                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });

                }
            }
        };

    }


}

/*
 * Offers a random subscribe campaign, shows its channel's name and logo looked up through the
 * YouTube Data API, and opens SubActivity for the user to subscribe. The lookup runs as a chain:
 * loadChanels reads every campaign once, getRandomChanel picks one, getChanelNameAndID asks for
 * the video's channel, and getChanelLogo loads that channel's thumbnail. The progress dialog is
 * shown at the start of the chain and hidden at whichever step ends it. On resume, a pending
 * screenshot in the static `bitmap` is read with ML Kit text recognition. If its text holds the
 * current channel name and "subscribed", the campaign's two counters are raised and the user is
 * credited the campaign's coins. `list`, `pos` and `chanelName` are the state those steps share.
 */
package com.selsaren.ytsub.Frags;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.selsaren.ytsub.Helper.PrograssHandler;
import com.selsaren.ytsub.Modle.LinkModle;
import com.selsaren.ytsub.Modle.UserModle;
import com.selsaren.ytsub.R;
import com.selsaren.ytsub.SubActivity;
import com.selsaren.ytsub.databinding.FragmentSubsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubFrag extends Fragment {

    private static final String TAG = "SubFrag";
    // YouTube Data API base URL; override with -Dyoutube.api.base=... (read per request)
    static final String YT_API_BASE_DEFAULT = "https://www.googleapis.com/youtube/v3/";



    FragmentSubsBinding binding;
    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
    /**
     * Filled once by loadChanels and not refreshed while the view lives.
     */
    List<LinkModle> list = new ArrayList<>();
    /**
     * Index of the campaign on screen; the subscribe button and the credit in onResume both act on
     * it.
     */
    int pos = 0;
    TextRecognizer recognizer;
    /**
     * Static, so a value can be handed in without a reference to this fragment. onResume reads it
     * once and clears it.
     */
    public static Bitmap bitmap;
    /**
     * An empty name blocks any credit in onResume until the current channel's name has arrived.
     */
    String chanelName = "";
    /**
     * One queue per view, created in onCreateView and stopped in onDestroyView.
     */
    RequestQueue queue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentSubsBinding.inflate(inflater, container, false);
        // Created before loadChanels, because the chain it starts ends in requests added to this
        // queue.
        queue = Volley.newRequestQueue(getContext());

        loadChanels();

        binding.subFragNextRelativeLyout.setOnClickListener(view -> {
            if (list.size() > 0) {
                // The progress dialog shown here is hidden by the last step of the lookup chain.
                PrograssHandler.showProgras(getContext());
                getRandomChanel();
            }
        });

        binding.subFragSubRelativeLayout.setOnClickListener(view -> {
            if (list.size() > 0) {
                // The whole campaign object goes to SubActivity as an extra, so LinkModle must be
                // Serializable or Parcelable.
                startActivity(new Intent(getContext(), SubActivity.class).putExtra("data", list.get(pos)));
            }
        });

        // Ready before onResume, which runs after onCreateView and uses it.
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        return binding.getRoot();
    }

    private void loadChanels() {
        // The dialog stays up across the whole chain, until the logo loads or a step fails.
        PrograssHandler.showProgras(getContext());
        databaseReference
                .child(getString(R.string.subLinks))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        // Each child of the subscribe-campaign node becomes one campaign in
                        // `list`.
                        for (DataSnapshot d : snapshot.getChildren()) {
                            LinkModle model = d.getValue(LinkModle.class);

                            list.add(model);
                        }

                        // Picks the first campaign to show, or hides the dialog if none were
                        // found.
                        getRandomChanel();

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // On a read error `list` stays empty, so the buttons do nothing.
                        PrograssHandler.hidePrograss();
                    }
                });
    }

    private void getRandomChanel() {

        if (list.size() > 0) {
            // For a list of 5 this gives 0 to 4; the same campaign can be picked again.
            pos = new Random().nextInt(list.size());
            // no name until this campaign's channel is known
            chanelName = "";
            getChanelNameAndID(extractYTId(list.get(pos).getLink()));
        } else {
            PrograssHandler.hidePrograss();
        }

    }

    public static String extractYTId(String ytUrl) {
        String vId = "null";
        String pattern = "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$";

        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(ytUrl);

        if (matcher.matches()) {
            vId = matcher.group(1);
        }

        return vId;
    }

    private void getChanelNameAndID(String videoID) {
        // The videos endpoint with part=snippet returns the video's channelId and channelTitle.
        String url = System.getProperty("youtube.api.base", YT_API_BASE_DEFAULT) + "videos?part=snippet&id=" + videoID + "&key=YOUR_YOUTUBE_API_KEY";
        queue.add(new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // An empty `items` array makes getJSONObject(0) throw JSONException, which
                    // ends in the error toast below.
                    JSONObject o = new JSONObject(response);
                    JSONArray array = o.getJSONArray("items");
                    Log.e("samak", "" + array.length());

                    o = array.getJSONObject(0).getJSONObject("snippet");
                    Log.d("samak", "chanel  - " + o.getString("channelId"));
                    Log.d("samak", o.getString("channelTitle"));
                    // The name is shown before the logo request is made.
                    binding.subFragChanelNameTextView.setText(o.getString("channelTitle"));

                    // Set only after a successful answer; onResume compares the recognized text
                    // against it.
                    chanelName = o.getString("channelTitle");

                    // Chains the second request while the dialog is still up.
                    getChanelLogo(o.getString("channelId"));


                } catch (JSONException e) {
                    e.printStackTrace();
                    // Every failure path hides the dialog and shows the same message, so the chain
                    // never leaves it open.
                    PrograssHandler.hidePrograss();
                    PrograssHandler.showTostError(getContext(), "could not load the channel");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PrograssHandler.hidePrograss();
                PrograssHandler.showTostError(getContext(), "could not load the channel");
            }
        }));

    }

    private void getChanelLogo(String chenId) {
        // The fields filter (%2F is an encoded '/') trims the answer to the thumbnails.
        String url = System.getProperty("youtube.api.base", YT_API_BASE_DEFAULT) + "channels?part=snippet&id=" + chenId + "&fields=items%2Fsnippet%2Fthumbnails&key=YOUR_YOUTUBE_API_KEY";
        queue.add(new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject o = new JSONObject(response);
                    JSONArray array = o.getJSONArray("items");
                    Log.e("samak", "" + array.length());

                    // Takes the "medium" size from the first channel returned.
                    o = array.getJSONObject(0)
                            .getJSONObject("snippet")
                            .getJSONObject("thumbnails")
                            .getJSONObject("medium");
                    Log.d("samak", o.getString("url"));

                    Glide.with(getActivity()).load(o.getString("url")).into(binding.subFragImageView);

                    // The successful end of the chain.
                    PrograssHandler.hidePrograss();


                } catch (JSONException e) {
                    e.printStackTrace();
                    PrograssHandler.hidePrograss();
                    PrograssHandler.showTostError(getContext(), "could not load the channel");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PrograssHandler.hidePrograss();
                PrograssHandler.showTostError(getContext(), "could not load the channel");
            }
        }));

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume but works only when a screenshot is pending.
        if (bitmap != null) {
            PrograssHandler.showProgras(getContext());
            // Rotation 0 treats the image as already upright.
            InputImage image = InputImage.fromBitmap(bitmap, 0);
            // each snapshot is checked once
            bitmap = null;

            // Recognition runs asynchronously; these Task listeners are called back on the main
            // thread.
            recognizer.process(image)
                    .addOnSuccessListener(new OnSuccessListener<Text>() {
                        @Override
                        public void onSuccess(Text text) {
                            PrograssHandler.hidePrograss();
                            Log.d(TAG, "onSuccess: " + text.getText());

                            // All three must hold, ignoring case. For example, with chanelName "My
                            // Channel", text containing "MY CHANNEL" and "Subscribed" passes,
                            // while text without "subscribed" is rejected.
                            if (!chanelName.isEmpty() && text.getText().toLowerCase().contains(chanelName.toLowerCase()) && text.getText().toLowerCase().contains("subscribed")) {

                                LinkModle modle = list.get(pos);
                                // Keeps the in-memory campaign in step with the stored counters
                                // raised below.
                                modle.setCount(modle.getCount()+1);

                                // Raises by 1 both the shared counter and the publisher's copy of
                                // this campaign's count.
                                PrograssHandler.addTo(databaseReference
                                        .child(getString(R.string.subLinks))
                                        .child(modle.getId())
                                        .child("count"), 1);

                                PrograssHandler.addTo(databaseReference
                                        .child(getString(R.string.mysubLinks))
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

                                                    // The user earns the coin value stored on the
                                                    // campaign.
                                                    PrograssHandler.addTo(databaseReference
                                                            .child(getString(R.string.user))
                                                            .child(FirebaseAuth.getInstance().getUid())
                                                            .child("coins"), modle.getCoins());

                                                    PrograssHandler.showTostSuccess(getContext(), "Points added");
                                                    bitmap = null;
                                                    // Moves on to another campaign after the credit.
                                                    getRandomChanel();


                                                }
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {

                                            }
                                        });
                            } else {
                                // Also reached while the channel name is still empty.
                                PrograssHandler.showTostError(getContext(), "you have to subscribe the channel to get points");
                            }
                        }
                    })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    PrograssHandler.hidePrograss();

                                    // Shows the recognizer's own error message.
                                    PrograssHandler.showTostError(getContext(), e.getMessage());
                                }
                            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // answers still on their way are dropped, so none reaches a fragment that has left
        queue.cancelAll(request -> true);
        // The next onCreateView builds a fresh queue.
        queue.stop();
    }

}

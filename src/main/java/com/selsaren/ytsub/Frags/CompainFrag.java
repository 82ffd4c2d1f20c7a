/*
 * Shows the signed-in user's own campaigns in two tabs, view campaigns and subscribe campaigns,
 * switched with a bottom navigation bar. Each tab selection stops the adapter shown so far, builds
 * a new CompainAdapter over the user's node in the matching path, puts it on the list and starts
 * it listening. Selecting the view tab in code during onCreateView creates the first adapter, so
 * one exists before onStart and onStop start and stop it with the fragment. The add button opens
 * the screen for creating a campaign.
 */
package com.selsaren.ytsub.Frags;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.selsaren.ytsub.Adapters.CompainAdapter;
import com.selsaren.ytsub.AddCompainActivity;
import com.selsaren.ytsub.Modle.LinkModle;
import com.selsaren.ytsub.R;
import com.selsaren.ytsub.databinding.FragmentCompainBinding;

public class CompainFrag extends Fragment {

    /**
     * Keys under which newInstance stores its arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public CompainFrag() {
        // Required empty public constructor
    }


    /**
     * Arguments go in a Bundle because the system recreates fragments through the empty
     * constructor and restores only the Bundle.
     */
    public static CompainFrag newInstance(String param1, String param2) {
        CompainFrag fragment = new CompainFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was created without newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * `adapter` is replaced on every tab selection; the lifecycle callbacks always act on the
     * latest one.
     */
    FragmentCompainBinding binding;
    CompainAdapter adapter;
    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        binding = FragmentCompainBinding.inflate

                (inflater, container, false);

        // Registered before setSelectedItemId below, so that first selection already runs this
        // listener and creates an adapter.
        binding.bottomNavi.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // the list shown until now stops listening before the other one replaces it
                if (adapter != null) {
                    adapter.stopListening();
                }
                switch (item.getItemId()) {
                    case R.id.campainView:

                        // The user's own view campaigns live under their uid, the same path that
                        // CompainAdapter deletes from using the publisher id.
                        DatabaseReference myViewLinks = databaseReference.child(getString(R.string.myviewLinks)).child(FirebaseAuth.getInstance().getUid());

                        FirebaseRecyclerOptions<LinkModle> viewOptions =
                                new FirebaseRecyclerOptions.Builder<LinkModle>()
                                        .setQuery(myViewLinks, LinkModle.class)
                                        .build();

                        // true makes a row's delete button remove from the view-campaign paths.
                        adapter = new CompainAdapter(viewOptions, getContext(), true);
                        binding.recylerView.setAdapter(adapter);
                        // Listening starts after the adapter is on the list, so the rows that
                        // arrive are shown.
                        adapter.startListening();


                        // Returning true makes the bar show this item as selected.
                        return true;

                    case R.id.campainSubscribe:
                        DatabaseReference mySubLinks = databaseReference.child(getString(R.string.mysubLinks)).child(FirebaseAuth.getInstance().getUid());
                        FirebaseRecyclerOptions<LinkModle> subOptions =
                                new FirebaseRecyclerOptions.Builder<LinkModle>()
                                        .setQuery(mySubLinks, LinkModle.class)
                                        .build();

                        // false makes a row's delete button remove from the subscribe-campaign
                        // paths.
                        adapter = new CompainAdapter(subOptions, getContext(), false);
                        binding.recylerView.setAdapter(adapter);
                        adapter.startListening();


                        return true;
                }
                // Any other item id leaves the selection as it was.
                return false;
            }
        });

        // Fires the listener above and so builds the first list before the view is returned.
        binding.bottomNavi.setSelectedItemId(R.id.campainView);

        binding.add.setOnClickListener(view -> {
            // A new campaign created there reaches this list through the listening adapter's
            // query.
            startActivity(new Intent(getContext(), AddCompainActivity.class));
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes whichever tab's adapter was chosen last.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops live updates while the fragment is not visible.
        adapter.stopListening();
    }
}

/*
 * Shows the current user's campaigns as a live list, one row per record with its link, a
 * "count/maxCount" label and a progress bar. Rows come from the Firebase query passed in through
 * the options. The delete button on a row removes that campaign from the shared list and from the
 * publisher's own list. The `forViews` flag picks whether those removals go to the view-campaign
 * paths or the subscribe-campaign paths.
 */
package com.selsaren.ytsub.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.selsaren.ytsub.Modle.LinkModle;
import com.selsaren.ytsub.R;
import com.selsaren.ytsub.databinding.CampainItemsBinding;

/**
 * Rows follow the query's live data only while the owner has called startListening and not yet
 * stopListening.
 */
public class CompainAdapter extends FirebaseRecyclerAdapter<LinkModle, CompainAdapter.Holder> {

    Context context;
    /**
     * Must match the query the options were built on: true means view-campaign paths, false means
     * subscribe-campaign paths.
     */
    boolean forViews;

    public CompainAdapter(@NonNull FirebaseRecyclerOptions<LinkModle> options, Context context, boolean forViews) {
        super(options);
        this.context = context;
        this.forViews = forViews;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, int position, @NonNull LinkModle model) {
        CampainItemsBinding b = holder.binding;

        b.title.setText(model.getLink());
        // For example, a count of 3 and a maxCount of 10 shows "3/10".
        b.prograsText.setText(model.getCount() + "/" + model.getMaxCount());

        // The maximum is set before the progress, so the count is measured against this campaign's
        // maximum rather than one left over from a reused row.
        b.progressSeek.setMax(model.getMaxCount());
        b.progressSeek.setProgress(model.getCount());

        // A campaign is stored twice, once in the shared list keyed by its id and once under its
        // publisher's id. Both copies are removed so the two paths stay in step.
        b.del.setOnClickListener(v -> {
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            if (forViews) {
                // In the Realtime Database, writing null deletes the node.
                databaseReference.child(context.getString(R.string.viewLinks)).child(model.getId()).setValue(null);
                databaseReference.child(context.getString(R.string.myviewLinks)).child(model.getPublisherID()).child(model.getId()).setValue(null);
            } else {
                databaseReference.child(context.getString(R.string.subLinks)).child(model.getId()).setValue(null);
                databaseReference.child(context.getString(R.string.mysubLinks)).child(model.getPublisherID()).child(model.getId()).setValue(null);
            }
            // Redraws all rows right away; the record itself leaves the list once the listening
            // query reports the deletion.
            notifyDataSetChanged();
        });

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // `attachToParent` is false because RecyclerView attaches the row view itself.
        return new Holder(CampainItemsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Keeps the row's binding so onBindViewHolder reaches its views without looking them up.
     */
    public class Holder extends RecyclerView.ViewHolder {
        CampainItemsBinding binding;

        public Holder(CampainItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

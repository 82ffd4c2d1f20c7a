/*
 * Inflates the campain_items layout and binds its CardView root plus six child views: four
 * TextViews, an ImageView named del and a ProgressBar. The campainItemcardView field is the root
 * itself, taken by cast rather than lookup. bind checks the six children in field order and throws
 * a NullPointerException naming the first missing id, so a returned binding has all seven fields
 * non-null.
 */
package com.selsaren.ytsub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsaren.ytsub.R;

public final class CampainItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView campainItemCoinTextView;

  @NonNull
  public final TextView campainItemTimetextView;

  /**
   * This is the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final CardView campainItemcardView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final TextView prograsText;

  @NonNull
  public final ProgressBar progressSeek;

  @NonNull
  public final TextView title;

  private CampainItemsBinding(@NonNull CardView rootView,
      @NonNull TextView campainItemCoinTextView, @NonNull TextView campainItemTimetextView,
      @NonNull CardView campainItemcardView, @NonNull ImageView del,
      @NonNull TextView prograsText, @NonNull ProgressBar progressSeek, @NonNull TextView title) {
    this.rootView = rootView;
    this.campainItemCoinTextView = campainItemCoinTextView;
    this.campainItemTimetextView = campainItemTimetextView;
    this.campainItemcardView = campainItemcardView;
    this.del = del;
    this.prograsText = prograsText;
    this.progressSeek = progressSeek;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampainItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampainItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campain_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout lacking both del and title reports del, since del is looked up before
   * prograsText, progressSeek and title.
   */
  @NonNull
  public static CampainItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.campainItemCoinTextView;
      TextView campainItemCoinTextView = ViewBindings.findChildViewById(rootView, id);
      if (campainItemCoinTextView == null) {
        break missingId;
      }

      id = R.id.campainItemTimetextView;
      TextView campainItemTimetextView = ViewBindings.findChildViewById(rootView, id);
      if (campainItemTimetextView == null) {
        break missingId;
      }

      // Cast from the root because findChildViewById never matches rootView itself. A root that is
      // not a CardView throws ClassCastException here, before del and the later ids are checked.
      // id still holds R.id.campainItemTimetextView until the next assignment.
      CardView campainItemcardView = (CardView) rootView;

      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.prograsText;
      TextView prograsText = ViewBindings.findChildViewById(rootView, id);
      if (prograsText == null) {
        break missingId;
      }

      id = R.id.progressSeek;
      ProgressBar progressSeek = ViewBindings.findChildViewById(rootView, id);
      if (progressSeek == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView a second time here, and this line is reached only after all
      // six child lookups succeed.
      return new CampainItemsBinding((CardView) rootView, campainItemCoinTextView,
          campainItemTimetextView, campainItemcardView, del, prograsText, progressSeek, title);
    }
    // id holds whichever of the six lookups failed; getResourceName returns it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

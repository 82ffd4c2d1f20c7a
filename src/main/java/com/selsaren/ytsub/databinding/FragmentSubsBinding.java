/*
 * Binds the fragment_subs layout, whose root is a LinearLayout, to four required children: a
 * TextView, a CircleImageView from the hdodenhof library and two RelativeLayouts. A view tree
 * comes either from inflate, which inflates the layout and forwards the result, or directly from
 * the caller, and bind then resolves each child by ID. bind throws instead of returning a partly
 * filled object, so callers may use every public field without null checks.
 */
package com.selsaren.ytsub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsaren.ytsub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSubsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subFragChanelNameTextView;

  @NonNull
  public final CircleImageView subFragImageView;

  @NonNull
  public final RelativeLayout subFragNextRelativeLyout;

  @NonNull
  public final RelativeLayout subFragSubRelativeLayout;

  private FragmentSubsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subFragChanelNameTextView, @NonNull CircleImageView subFragImageView,
      @NonNull RelativeLayout subFragNextRelativeLyout,
      @NonNull RelativeLayout subFragSubRelativeLayout) {
    this.rootView = rootView;
    this.subFragChanelNameTextView = subFragChanelNameTextView;
    this.subFragImageView = subFragImageView;
    this.subFragNextRelativeLyout = subFragNextRelativeLyout;
    this.subFragSubRelativeLayout = subFragSubRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrower LinearLayout type rather than View, so callers can use LinearLayout
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container, leaving the caller to add getRoot() to a parent
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below keeps attachment and binding in
    // one path, and a true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that fails breaks out of this block to the error path; reaching the return
    // means all four children were found.
    missingId: {
      id = R.id.subFragChanelNameTextView;
      TextView subFragChanelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subFragChanelNameTextView == null) {
        break missingId;
      }

      id = R.id.subFragImageView;
      CircleImageView subFragImageView = ViewBindings.findChildViewById(rootView, id);
      if (subFragImageView == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth under the root.
      id = R.id.subFragNextRelativeLyout;
      RelativeLayout subFragNextRelativeLyout = ViewBindings.findChildViewById(rootView, id);
      if (subFragNextRelativeLyout == null) {
        break missingId;
      }

      id = R.id.subFragSubRelativeLayout;
      RelativeLayout subFragSubRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subFragSubRelativeLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when all
      // children exist.
      return new FragmentSubsBinding((LinearLayout) rootView, subFragChanelNameTextView,
          subFragImageView, subFragNextRelativeLyout, subFragSubRelativeLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

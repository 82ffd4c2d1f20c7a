/*
 * Inflates the activity_main layout and exposes five of its child views beside the LinearLayout
 * root: a BottomNavigationView, two ImageViews, a TextView and a RelativeLayout. bind resolves
 * them by id in the order bottomNavi, buycoin, coinsTextView, fragHolder, naviOpenImageView. The
 * first null stops the search and becomes a NullPointerException carrying that id's resource name,
 * so a returned binding has every field set.
 */
package com.selsaren.ytsub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selsaren.ytsub.R;

/**
 * Every field is final and set once in the private constructor, so the view references never
 * change after bind returns.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavi;

  @NonNull
  public final ImageView buycoin;

  @NonNull
  public final TextView coinsTextView;

  @NonNull
  public final RelativeLayout fragHolder;

  @NonNull
  public final ImageView naviOpenImageView;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavi, @NonNull ImageView buycoin,
      @NonNull TextView coinsTextView, @NonNull RelativeLayout fragHolder,
      @NonNull ImageView naviOpenImageView) {
    this.rootView = rootView;
    this.bottomNavi = bottomNavi;
    this.buycoin = buycoin;
    this.coinsTextView = coinsTextView;
    this.fragHolder = fragHolder;
    this.naviOpenImageView = naviOpenImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached even when attachToParent is true; the addView below does the
    // attach, so it happens exactly once.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if buycoin and fragHolder are both absent, bottomNavi succeeds, buycoin sets id
    // and breaks, and the message names buycoin; fragHolder is never checked.
    missingId: {
      id = R.id.bottomNavi;
      BottomNavigationView bottomNavi = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavi == null) {
        break missingId;
      }

      id = R.id.buycoin;
      ImageView buycoin = ViewBindings.findChildViewById(rootView, id);
      if (buycoin == null) {
        break missingId;
      }

      id = R.id.coinsTextView;
      TextView coinsTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinsTextView == null) {
        break missingId;
      }

      id = R.id.fragHolder;
      RelativeLayout fragHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragHolder == null) {
        break missingId;
      }

      id = R.id.naviOpenImageView;
      ImageView naviOpenImageView = ViewBindings.findChildViewById(rootView, id);
      if (naviOpenImageView == null) {
        break missingId;
      }

      // The root is cast only after all five child lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view message.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNavi, buycoin, coinsTextView,
          fragHolder, naviOpenImageView);
    }
    // id still holds the value from the failed step, since each step assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

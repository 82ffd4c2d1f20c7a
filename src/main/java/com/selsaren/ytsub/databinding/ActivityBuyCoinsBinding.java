/*
 * Wraps the inflated activity_buy_coins layout, whose root must be a ScrollView, and exposes only
 * that root, since no child views are looked up. Both inflate overloads end in bind, which can
 * also be called directly on a view inflated elsewhere.
 */
package com.selsaren.ytsub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsaren.ytsub.R;

public final class ActivityBuyCoinsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityBuyCoinsBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent, while the addView below stays the only attach.
    View root = inflater.inflate(R.layout.activity_buy_coins, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyCoinsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a ScrollView.
    return new ActivityBuyCoinsBinding((ScrollView) rootView);
  }
}

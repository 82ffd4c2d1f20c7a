/*
 * Inflates the buy_item layout and binds two TextViews, coins and price, plus lnHolder, which is
 * the RelativeLayout root itself rather than a child. bind checks coins, then price, and throws a
 * NullPointerException naming the first one missing.
 */
package com.selsaren.ytsub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsaren.ytsub.R;

public final class BuyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coins;

  /**
   * Refers to the same object that rootView and getRoot return.
   */
  @NonNull
  public final RelativeLayout lnHolder;

  @NonNull
  public final TextView price;

  private BuyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView coins,
      @NonNull RelativeLayout lnHolder, @NonNull TextView price) {
    this.rootView = rootView;
    this.coins = coins;
    this.lnHolder = lnHolder;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, because findChildViewById searches only
      // below rootView and would not match the root's own id. This step cannot fail, so id keeps
      // R.id.coins until it is reassigned below.
      RelativeLayout lnHolder = (RelativeLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // lnHolder and the root argument are the same view, so the binding holds it under two names.
      return new BuyItemBinding((RelativeLayout) rootView, coins, lnHolder, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id names coins or price, whichever lookup broke out first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_subscribe layout and binds the WebView with id subWebView beneath a
 * RelativeLayout root. Both inflate overloads end in bind, which throws a NullPointerException
 * naming subWebView if that view is absent.
 */
package com.selsaren.ytsub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsaren.ytsub.R;

public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView subWebView;

  private ActivitySubscribeBinding(@NonNull RelativeLayout rootView, @NonNull WebView subWebView) {
    this.rootView = rootView;
    this.subWebView = subWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. When attachToParent is true the root is added in the
    // next step, and a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.subWebView;
      WebView subWebView = ViewBindings.findChildViewById(rootView, id);
      if (subWebView == null) {
        break missingId;
      }

      // Returns only after the web view is found; the root cast throws ClassCastException for any
      // root other than a RelativeLayout.
      return new ActivitySubscribeBinding((RelativeLayout) rootView, subWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

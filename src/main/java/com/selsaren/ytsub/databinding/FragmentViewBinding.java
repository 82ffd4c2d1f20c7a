/*
 * Wraps the fragment_view layout and exposes its root LinearLayout along with five required
 * children: two TextViews, a Button, a Switch and a YouTubePlayerView from the
 * androidyoutubeplayer library. The inflate overloads build the tree from R.layout.fragment_view
 * and then call bind, which resolves each child by ID in a fixed order. If any child is absent,
 * bind throws a NullPointerException naming the first one it could not find, so a returned binding
 * never holds a null field.
 */
package com.selsaren.ytsub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.selsaren.ytsub.R;

public final class FragmentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewCoinsTextView;

  @NonNull
  public final Button viewNextBtn;

  @NonNull
  public final Switch viewSwitch;

  @NonNull
  public final TextView viewTimerTextView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FragmentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewCoinsTextView, @NonNull Button viewNextBtn,
      @NonNull Switch viewSwitch, @NonNull TextView viewTimerTextView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.viewCoinsTextView = viewCoinsTextView;
    this.viewNextBtn = viewNextBtn;
    this.viewSwitch = viewSwitch;
    this.viewTimerTextView = viewTimerTextView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and any attaching happens in the branch below; when
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to one shared error path, with id
    // recording which lookup failed.
    missingId: {
      id = R.id.viewCoinsTextView;
      TextView viewCoinsTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewCoinsTextView == null) {
        break missingId;
      }

      id = R.id.viewNextBtn;
      Button viewNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNextBtn == null) {
        break missingId;
      }

      id = R.id.viewSwitch;
      Switch viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      id = R.id.viewTimerTextView;
      TextView viewTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewTimerTextView == null) {
        break missingId;
      }

      // The layout ID here is youtube_player_view, in snake case, while the field is
      // youtubePlayerView, so a search for the field name will not find the ID.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new FragmentViewBinding((LinearLayout) rootView, viewCoinsTextView, viewNextBtn,
          viewSwitch, viewTimerTextView, youtubePlayerView);
    }
    // For example, if all views before viewTimerTextView are found but it is not, id is
    // R.id.viewTimerTextView and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_complain layout and binds nine of its child views under a LinearLayout
 * root: a CardView, a BottomNavigationView, two TextViews, two RelativeLayouts, two EditTexts and
 * a YouTubePlayerView. Both inflate overloads end in bind. bind looks up each view by id in a
 * fixed order. It either returns a binding with every field filled or throws a
 * NullPointerException naming the first id it could not find. Because the constructor is private
 * and called only from bind after all nine null checks, no field of a constructed instance is
 * null.
 */
package com.selsaren.ytsub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.selsaren.ytsub.R;

public final class ActivityComplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView campainAddCardView;

  @NonNull
  public final BottomNavigationView campainBottomNavi;

  @NonNull
  public final TextView campainCoinTextViw;

  @NonNull
  public final RelativeLayout campainDecreaseRelativeLayout;

  @NonNull
  public final RelativeLayout campainDoneRelativeLyout;

  @NonNull
  public final EditText campainEditText;

  /**
   * Typed as EditText, so callers read its value as text.
   */
  @NonNull
  public final EditText campainNbrSpiner;

  @NonNull
  public final TextView campainNbrTextView;

  /**
   * bind looks this view up under the id compain_youtube_player_view, which differs from the field
   * name.
   */
  @NonNull
  public final YouTubePlayerView compainYoutubePlayerView;

  private ActivityComplainBinding(@NonNull LinearLayout rootView,
      @NonNull CardView campainAddCardView, @NonNull BottomNavigationView campainBottomNavi,
      @NonNull TextView campainCoinTextViw,
      @NonNull RelativeLayout campainDecreaseRelativeLayout,
      @NonNull RelativeLayout campainDoneRelativeLyout, @NonNull EditText campainEditText,
      @NonNull EditText campainNbrSpiner, @NonNull TextView campainNbrTextView,
      @NonNull YouTubePlayerView compainYoutubePlayerView) {
    this.rootView = rootView;
    this.campainAddCardView = campainAddCardView;
    this.campainBottomNavi = campainBottomNavi;
    this.campainCoinTextViw = campainCoinTextViw;
    this.campainDecreaseRelativeLayout = campainDecreaseRelativeLayout;
    this.campainDoneRelativeLyout = campainDoneRelativeLyout;
    this.campainEditText = campainEditText;
    this.campainNbrSpiner = campainNbrSpiner;
    this.campainNbrTextView = campainNbrTextView;
    this.compainYoutubePlayerView = compainYoutubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view, so the explicit addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.activity_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order and stops at the first null, so when several are absent the
   * message names only the first. For example, with campainEditText and campainNbrSpiner both
   * missing, it reports campainEditText and never checks the rest.
   */
  @NonNull
  public static ActivityComplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.campainAddCardView;
      // findChildViewById searches below rootView, not rootView itself. A missing id, or a root
      // that is not a ViewGroup, yields null and takes the break.
      CardView campainAddCardView = ViewBindings.findChildViewById(rootView, id);
      if (campainAddCardView == null) {
        break missingId;
      }

      id = R.id.campainBottomNavi;
      BottomNavigationView campainBottomNavi = ViewBindings.findChildViewById(rootView, id);
      if (campainBottomNavi == null) {
        break missingId;
      }

      id = R.id.campainCoinTextViw;
      TextView campainCoinTextViw = ViewBindings.findChildViewById(rootView, id);
      if (campainCoinTextViw == null) {
        break missingId;
      }

      id = R.id.campainDecreaseRelativeLayout;
      RelativeLayout campainDecreaseRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (campainDecreaseRelativeLayout == null) {
        break missingId;
      }

      id = R.id.campainDoneRelativeLyout;
      RelativeLayout campainDoneRelativeLyout = ViewBindings.findChildViewById(rootView, id);
      if (campainDoneRelativeLyout == null) {
        break missingId;
      }

      id = R.id.campainEditText;
      EditText campainEditText = ViewBindings.findChildViewById(rootView, id);
      if (campainEditText == null) {
        break missingId;
      }

      id = R.id.campainNbrSpiner;
      EditText campainNbrSpiner = ViewBindings.findChildViewById(rootView, id);
      if (campainNbrSpiner == null) {
        break missingId;
      }

      id = R.id.campainNbrTextView;
      TextView campainNbrTextView = ViewBindings.findChildViewById(rootView, id);
      if (campainNbrTextView == null) {
        break missingId;
      }

      id = R.id.compain_youtube_player_view;
      YouTubePlayerView compainYoutubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (compainYoutubePlayerView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast still throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityComplainBinding((LinearLayout) rootView, campainAddCardView,
          campainBottomNavi, campainCoinTextViw, campainDecreaseRelativeLayout,
          campainDoneRelativeLyout, campainEditText, campainNbrSpiner, campainNbrTextView,
          compainYoutubePlayerView);
    }
    // Reached only through a break, with id still holding the value of the lookup that failed.
    // getResourceName turns it into the package:id/entry form, so a missing campainEditText is
    // reported as ...:id/campainEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

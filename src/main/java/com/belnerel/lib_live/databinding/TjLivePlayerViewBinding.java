/*
 * Binds the player layout tj_live_player_view to typed final fields: a RelativeLayout root, a
 * BlurView, a TXCloudVideoView, a FrameLayout and four ImageViews. inflate creates the tree and
 * delegates to bind. bind checks the seven children in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. Fields are set once in the private constructor
 * and never change.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import eightbitlab.com.blurview.BlurView;

public final class TjLivePlayerViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView liveBottomBg;

  @NonNull
  public final ImageView liveCenterBg;

  @NonNull
  public final ImageView livePlayPauseIcon;

  @NonNull
  public final FrameLayout livePlayPauseView;

  @NonNull
  public final TXCloudVideoView livePlayView;

  @NonNull
  public final ImageView liveTopBg;

  private TjLivePlayerViewBinding(@NonNull RelativeLayout rootView, @NonNull BlurView blurView,
      @NonNull ImageView liveBottomBg, @NonNull ImageView liveCenterBg,
      @NonNull ImageView livePlayPauseIcon, @NonNull FrameLayout livePlayPauseView,
      @NonNull TXCloudVideoView livePlayView, @NonNull ImageView liveTopBg) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.liveBottomBg = liveBottomBg;
    this.liveCenterBg = liveCenterBg;
    this.livePlayPauseIcon = livePlayPauseIcon;
    this.livePlayPauseView = livePlayPauseView;
    this.livePlayView = livePlayView;
    this.liveTopBg = liveTopBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjLivePlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjLivePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind casts.
    View root = inflater.inflate(R.layout.tj_live_player_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjLivePlayerViewBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.live_bottom_bg;
      ImageView liveBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomBg == null) {
        break missingId;
      }

      id = R.id.live_center_bg;
      ImageView liveCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (liveCenterBg == null) {
        break missingId;
      }

      id = R.id.live_play_pause_icon;
      ImageView livePlayPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (livePlayPauseIcon == null) {
        break missingId;
      }

      id = R.id.live_play_pause_view;
      FrameLayout livePlayPauseView = ViewBindings.findChildViewById(rootView, id);
      if (livePlayPauseView == null) {
        break missingId;
      }

      id = R.id.live_play_view;
      // The lookup's generic result is cast on assignment, so a view with this id but a different
      // class throws ClassCastException here instead of taking the missing-id path.
      TXCloudVideoView livePlayView = ViewBindings.findChildViewById(rootView, id);
      if (livePlayView == null) {
        break missingId;
      }

      id = R.id.live_top_bg;
      ImageView liveTopBg = ViewBindings.findChildViewById(rootView, id);
      if (liveTopBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new TjLivePlayerViewBinding((RelativeLayout) rootView, blurView, liveBottomBg,
          liveCenterBg, livePlayPauseIcon, livePlayPauseView, livePlayView, liveTopBg);
    }
    // getResourceName returns package:type/entry form, so a missing blur view yields a message
    // ending in id/blur_view; later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

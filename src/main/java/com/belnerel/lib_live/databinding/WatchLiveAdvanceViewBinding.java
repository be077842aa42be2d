/*
 * Binds six children of R.layout.watch_live_advance_view, under a ConstraintLayout root, into
 * final fields: four TextViews, one ImageView and an ExoPlayer StyledPlayerView. inflate builds
 * the tree and passes its root to bind. bind resolves the IDs in a fixed order and returns a
 * holder only when all of them exist. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class WatchLiveAdvanceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveAdvanceContent;

  @NonNull
  public final ImageView liveAdvanceImg;

  @NonNull
  public final TextView liveAdvanceRemindBtn;

  @NonNull
  public final TextView liveAdvanceTime;

  @NonNull
  public final TextView liveAdvanceTitle;

  /**
   * Stored only as a view reference, since the binding attaches no player to it.
   */
  @NonNull
  public final StyledPlayerView liveVideoView;

  private WatchLiveAdvanceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveAdvanceContent, @NonNull ImageView liveAdvanceImg,
      @NonNull TextView liveAdvanceRemindBtn, @NonNull TextView liveAdvanceTime,
      @NonNull TextView liveAdvanceTitle, @NonNull StyledPlayerView liveVideoView) {
    this.rootView = rootView;
    this.liveAdvanceContent = liveAdvanceContent;
    this.liveAdvanceImg = liveAdvanceImg;
    this.liveAdvanceRemindBtn = liveAdvanceRemindBtn;
    this.liveAdvanceTime = liveAdvanceTime;
    this.liveAdvanceTitle = liveAdvanceTitle;
    this.liveVideoView = liveVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveAdvanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against any container,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveAdvanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout root and not parent, then adds it by hand only
    // when asked.
    View root = inflater.inflate(R.layout.watch_live_advance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveAdvanceViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names exactly the view
      // that was not found.
      id = R.id.live_advance_content;
      TextView liveAdvanceContent = ViewBindings.findChildViewById(rootView, id);
      if (liveAdvanceContent == null) {
        break missingId;
      }

      id = R.id.live_advance_img;
      ImageView liveAdvanceImg = ViewBindings.findChildViewById(rootView, id);
      if (liveAdvanceImg == null) {
        break missingId;
      }

      id = R.id.live_advance_remind_btn;
      TextView liveAdvanceRemindBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveAdvanceRemindBtn == null) {
        break missingId;
      }

      id = R.id.live_advance_time;
      TextView liveAdvanceTime = ViewBindings.findChildViewById(rootView, id);
      if (liveAdvanceTime == null) {
        break missingId;
      }

      id = R.id.live_advance_title;
      TextView liveAdvanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveAdvanceTitle == null) {
        break missingId;
      }

      // This is the last lookup. If the layout lacks only live_video_view, the five earlier
      // lookups succeed and the exception names live_video_view.
      id = R.id.live_video_view;
      StyledPlayerView liveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found, and a different root type
      // throws ClassCastException here.
      return new WatchLiveAdvanceViewBinding((ConstraintLayout) rootView, liveAdvanceContent,
          liveAdvanceImg, liveAdvanceRemindBtn, liveAdvanceTime, liveAdvanceTitle, liveVideoView);
    }
    // getResourceName expands the failed int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

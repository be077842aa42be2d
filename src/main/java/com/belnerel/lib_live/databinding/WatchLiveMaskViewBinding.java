/*
 * Binds the watch_live_mask_view layout, a RelativeLayout root holding a BlurView and two
 * ImageViews. bind finds the three children by id and exposes the root twice, through getRoot and
 * through the container field, both pointing to the same view. Any absent child stops binding with
 * a NullPointerException that names it.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

import eightbitlab.com.blurview.BlurView;

public final class WatchLiveMaskViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BlurView comes from the eightbitlab blurview library, not from the platform.
   */
  @NonNull
  public final BlurView blurView;

  /**
   * Same object as rootView; bind sets it from the root itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView liveMaskBackground;

  @NonNull
  public final ImageView liveMaskCenterImage;

  private WatchLiveMaskViewBinding(@NonNull RelativeLayout rootView, @NonNull BlurView blurView,
      @NonNull RelativeLayout container, @NonNull ImageView liveMaskBackground,
      @NonNull ImageView liveMaskCenterImage) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.container = container;
    this.liveMaskBackground = liveMaskBackground;
    this.liveMaskCenterImage = liveMaskCenterImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveMaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveMaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.watch_live_mask_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveMaskViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // The root is cast here without an id lookup and before the remaining checks. If blur_view
      // was found, a root that is not a RelativeLayout throws ClassCastException here, even when a
      // later child is also absent.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.live_mask_background;
      ImageView liveMaskBackground = ViewBindings.findChildViewById(rootView, id);
      if (liveMaskBackground == null) {
        break missingId;
      }

      id = R.id.live_mask_center_image;
      ImageView liveMaskCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (liveMaskCenterImage == null) {
        break missingId;
      }

      return new WatchLiveMaskViewBinding((RelativeLayout) rootView, blurView, container,
          liveMaskBackground, liveMaskCenterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

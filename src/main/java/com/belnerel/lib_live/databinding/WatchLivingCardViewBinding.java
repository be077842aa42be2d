/*
 * Binds the watch_living_card_view layout, a RelativeLayout root with two ImageViews, a
 * LinearLayout and a TextView as required children, and exposes the root a second time as
 * liveLivingCardContainer. inflate builds the tree from the layout and defers to bind. bind looks
 * up the four children in order, then takes the container from the root itself. If any lookup
 * fails, it throws a NullPointerException naming that id.
 */
package com.belnerel.lib_live.databinding;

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

import com.belnerel.lib_live.R;

public final class WatchLivingCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveCardImg;

  @NonNull
  public final LinearLayout liveCardLabel;

  @NonNull
  public final ImageView liveCardLabelImg;

  @NonNull
  public final TextView liveCardName;

  /**
   * Refers to the same object as getRoot(), not to a separate child view.
   */
  @NonNull
  public final RelativeLayout liveLivingCardContainer;

  private WatchLivingCardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView liveCardImg, @NonNull LinearLayout liveCardLabel,
      @NonNull ImageView liveCardLabelImg, @NonNull TextView liveCardName,
      @NonNull RelativeLayout liveLivingCardContainer) {
    this.rootView = rootView;
    this.liveCardImg = liveCardImg;
    this.liveCardLabel = liveCardLabel;
    this.liveCardLabelImg = liveCardLabelImg;
    this.liveCardName = liveCardName;
    this.liveLivingCardContainer = liveLivingCardContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLivingCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLivingCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true adds the root to it and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.watch_living_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLivingCardViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Four lookups in fixed order; for example, if only live_card_name is absent, the first
      // three succeed and the exception names live_card_name.
      id = R.id.live_card_img;
      ImageView liveCardImg = ViewBindings.findChildViewById(rootView, id);
      if (liveCardImg == null) {
        break missingId;
      }

      id = R.id.live_card_label;
      LinearLayout liveCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveCardLabel == null) {
        break missingId;
      }

      // Searched from the root, not from inside liveCardLabel; findChildViewById matches at any
      // depth below the root.
      id = R.id.live_card_label_img;
      ImageView liveCardLabelImg = ViewBindings.findChildViewById(rootView, id);
      if (liveCardLabelImg == null) {
        break missingId;
      }

      id = R.id.live_card_name;
      TextView liveCardName = ViewBindings.findChildViewById(rootView, id);
      if (liveCardName == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since findChildViewById examines only
      // descendants and would not find an id set on the root. This step has no null check and
      // cannot break out.
      RelativeLayout liveLivingCardContainer = (RelativeLayout) rootView;

      // Both the root and the container arguments are the same RelativeLayout; a root of any other
      // type throws ClassCastException here.
      return new WatchLivingCardViewBinding((RelativeLayout) rootView, liveCardImg, liveCardLabel,
          liveCardLabelImg, liveCardName, liveLivingCardContainer);
    }
    // Reached only after a break, with id still holding the value from the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

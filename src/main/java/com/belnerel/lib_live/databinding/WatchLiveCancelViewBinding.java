/*
 * Binds six children of R.layout.watch_live_cancel_view, under a RelativeLayout root, into final
 * fields: two ImageViews, two TextViews and two WatchLivingCardView instances. inflate creates the
 * tree and passes its root to bind. bind resolves the IDs in a fixed order and builds the holder
 * only when every one is found. Otherwise it throws naming the first missing ID.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;
import com.belnerel.lib_live.widget.watch.WatchLivingCardView;

public final class WatchLiveCancelViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveCancelArrow;

  @NonNull
  public final ImageView liveCancelIcon;

  @NonNull
  public final TextView liveCancelSubTip;

  @NonNull
  public final TextView liveCancelTip;

  /**
   * Has the same custom type as liveCardRight, so the two are told apart only by their IDs,
   * live_card_left and live_card_right.
   */
  @NonNull
  public final WatchLivingCardView liveCardLeft;

  @NonNull
  public final WatchLivingCardView liveCardRight;

  private WatchLiveCancelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView liveCancelArrow, @NonNull ImageView liveCancelIcon,
      @NonNull TextView liveCancelSubTip, @NonNull TextView liveCancelTip,
      @NonNull WatchLivingCardView liveCardLeft, @NonNull WatchLivingCardView liveCardRight) {
    this.rootView = rootView;
    this.liveCancelArrow = liveCancelArrow;
    this.liveCancelIcon = liveCancelIcon;
    this.liveCancelSubTip = liveCancelSubTip;
    this.liveCancelTip = liveCancelTip;
    this.liveCardLeft = liveCardLeft;
    this.liveCardRight = liveCardRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveCancelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveCancelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. Adding it to parent
    // happens separately, only when attachToParent is true.
    View root = inflater.inflate(R.layout.watch_live_cancel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveCancelViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The order of these lookups decides the error. With both live_cancel_tip and live_card_left
      // missing, the exception names live_cancel_tip, because the search stops there.
      id = R.id.live_cancel_arrow;
      ImageView liveCancelArrow = ViewBindings.findChildViewById(rootView, id);
      if (liveCancelArrow == null) {
        break missingId;
      }

      id = R.id.live_cancel_icon;
      ImageView liveCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveCancelIcon == null) {
        break missingId;
      }

      id = R.id.live_cancel_sub_tip;
      TextView liveCancelSubTip = ViewBindings.findChildViewById(rootView, id);
      if (liveCancelSubTip == null) {
        break missingId;
      }

      id = R.id.live_cancel_tip;
      TextView liveCancelTip = ViewBindings.findChildViewById(rootView, id);
      if (liveCancelTip == null) {
        break missingId;
      }

      id = R.id.live_card_left;
      WatchLivingCardView liveCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveCardLeft == null) {
        break missingId;
      }

      id = R.id.live_card_right;
      WatchLivingCardView liveCardRight = ViewBindings.findChildViewById(rootView, id);
      if (liveCardRight == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups pass, and a root of another type
      // throws ClassCastException here.
      return new WatchLiveCancelViewBinding((RelativeLayout) rootView, liveCancelArrow,
          liveCancelIcon, liveCancelSubTip, liveCancelTip, liveCardLeft, liveCardRight);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName
    // expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

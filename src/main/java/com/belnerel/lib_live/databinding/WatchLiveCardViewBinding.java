/*
 * Binds eight children of R.layout.watch_live_card_view, under a ConstraintLayout root, into final
 * public fields: seven TextViews and one ImageView, liveCardImg. inflate builds the view tree and
 * passes its root to bind. bind resolves each ID in a fixed order and constructs the holder only
 * once all eight are found. Otherwise it throws a NullPointerException naming the first missing
 * ID.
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

public final class WatchLiveCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsHotSell;

  @NonNull
  public final TextView liveCardBuy;

  @NonNull
  public final ImageView liveCardImg;

  @NonNull
  public final TextView liveCardIndex;

  @NonNull
  public final TextView liveCardTitle;

  /**
   * livePriceKey and livePriceValue are separate TextViews, each found by its own ID, so either
   * one missing makes bind fail.
   */
  @NonNull
  public final TextView livePriceKey;

  @NonNull
  public final TextView livePriceValue;

  @NonNull
  public final TextView liveSubTitle;

  /**
   * Private, so bind is the only way to get an instance, and each argument has passed a null check
   * there.
   */
  private WatchLiveCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsHotSell, @NonNull TextView liveCardBuy,
      @NonNull ImageView liveCardImg, @NonNull TextView liveCardIndex,
      @NonNull TextView liveCardTitle, @NonNull TextView livePriceKey,
      @NonNull TextView livePriceValue, @NonNull TextView liveSubTitle) {
    this.rootView = rootView;
    this.goodsHotSell = goodsHotSell;
    this.liveCardBuy = liveCardBuy;
    this.liveCardImg = liveCardImg;
    this.liveCardIndex = liveCardIndex;
    this.liveCardTitle = liveCardTitle;
    this.livePriceKey = livePriceKey;
    this.livePriceValue = livePriceValue;
    this.liveSubTitle = liveSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than
    // parent. The manual addView attaches it only on request.
    View root = inflater.inflate(R.layout.watch_live_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveCardViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, from goods_hot_sell to live_sub_title. If goods_hot_sell and
      // live_price_key are both missing, only goods_hot_sell appears in the exception.
      id = R.id.goods_hot_sell;
      TextView goodsHotSell = ViewBindings.findChildViewById(rootView, id);
      if (goodsHotSell == null) {
        break missingId;
      }

      id = R.id.live_card_buy;
      TextView liveCardBuy = ViewBindings.findChildViewById(rootView, id);
      if (liveCardBuy == null) {
        break missingId;
      }

      id = R.id.live_card_img;
      ImageView liveCardImg = ViewBindings.findChildViewById(rootView, id);
      if (liveCardImg == null) {
        break missingId;
      }

      id = R.id.live_card_index;
      TextView liveCardIndex = ViewBindings.findChildViewById(rootView, id);
      if (liveCardIndex == null) {
        break missingId;
      }

      id = R.id.live_card_title;
      TextView liveCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveCardTitle == null) {
        break missingId;
      }

      id = R.id.live_price_key;
      TextView livePriceKey = ViewBindings.findChildViewById(rootView, id);
      if (livePriceKey == null) {
        break missingId;
      }

      id = R.id.live_price_value;
      TextView livePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (livePriceValue == null) {
        break missingId;
      }

      id = R.id.live_sub_title;
      TextView liveSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveSubTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all eight lookups succeed, and a different
      // root type throws ClassCastException here.
      return new WatchLiveCardViewBinding((ConstraintLayout) rootView, goodsHotSell, liveCardBuy,
          liveCardImg, liveCardIndex, liveCardTitle, livePriceKey, livePriceValue, liveSubTitle);
    }
    // id keeps the ID of the failed lookup, and getResourceName turns it into the full resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

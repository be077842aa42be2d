/*
 * Maps the card layout, a ConstraintLayout, to typed fields for its image, its title, subtitle,
 * index, status and buy texts, and its price key and value texts. inflate creates the tree and
 * passes it to bind, which resolves each child by ID in constructor order and gives the results to
 * the private constructor. One field, liveCardRoot, is the root itself rather than a child, so it
 * is never looked up and never reported missing.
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

public final class TjLiveCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveCardBuy;

  @NonNull
  public final ImageView liveCardImg;

  @NonNull
  public final TextView liveCardIndex;

  @NonNull
  public final TextView liveCardIng;

  /**
   * Same object as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout liveCardRoot;

  @NonNull
  public final TextView liveCardTitle;

  @NonNull
  public final TextView livePriceKey;

  @NonNull
  public final TextView livePriceValue;

  @NonNull
  public final TextView liveSubTitle;

  private TjLiveCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView liveCardBuy,
      @NonNull ImageView liveCardImg, @NonNull TextView liveCardIndex, @NonNull TextView liveCardIng,
      @NonNull ConstraintLayout liveCardRoot, @NonNull TextView liveCardTitle,
      @NonNull TextView livePriceKey, @NonNull TextView livePriceValue,
      @NonNull TextView liveSubTitle) {
    this.rootView = rootView;
    this.liveCardBuy = liveCardBuy;
    this.liveCardImg = liveCardImg;
    this.liveCardIndex = liveCardIndex;
    this.liveCardIng = liveCardIng;
    this.liveCardRoot = liveCardRoot;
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
  public static TjLiveCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true; otherwise parent only informs
   * layout params and may be null.
   */
  @NonNull
  public static TjLiveCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tj_live_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight child lookups run in sequence and the first absent one ends the block. For example, a
   * layout lacking both live_card_ing and live_price_key reports live_card_ing.
   */
  @NonNull
  public static TjLiveCardViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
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

      id = R.id.live_card_ing;
      TextView liveCardIng = ViewBindings.findChildViewById(rootView, id);
      if (liveCardIng == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this value exists whenever the cast succeeds. A
      // root of another type throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout liveCardRoot = (ConstraintLayout) rootView;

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

      // rootView is cast again for the root field, so the first two view arguments are the same
      // object.
      return new TjLiveCardViewBinding((ConstraintLayout) rootView, liveCardBuy, liveCardImg,
          liveCardIndex, liveCardIng, liveCardRoot, liveCardTitle, livePriceKey, livePriceValue,
          liveSubTitle);
    }
    // Only the break path gets here, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

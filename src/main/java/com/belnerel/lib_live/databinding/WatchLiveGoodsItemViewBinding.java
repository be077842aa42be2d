/*
 * Wraps one goods item layout, a ConstraintLayout root holding eight TextViews, an ImageView and a
 * nested ConstraintLayout, exposed as typed final fields. Unlike the other bindings here, the root
 * and getRoot are typed ConstraintLayout. inflate builds the tree and passes its root to bind,
 * which looks up all ten ids in order and builds a binding only when each one is found.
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

public final class WatchLiveGoodsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsClearanceView;

  @NonNull
  public final TextView goodsExplainView;

  @NonNull
  public final TextView goodsHotSell;

  @NonNull
  public final ImageView goodsImgView;

  @NonNull
  public final TextView goodsPriceKey;

  @NonNull
  public final TextView goodsPriceValue;

  @NonNull
  public final TextView goodsRightBtn;

  @NonNull
  public final TextView goodsSerialNumber;

  @NonNull
  public final TextView goodsTitleView;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * Private; bind is the only caller and passes the ten children in field order.
   */
  private WatchLiveGoodsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsClearanceView, @NonNull TextView goodsExplainView,
      @NonNull TextView goodsHotSell, @NonNull ImageView goodsImgView,
      @NonNull TextView goodsPriceKey, @NonNull TextView goodsPriceValue,
      @NonNull TextView goodsRightBtn, @NonNull TextView goodsSerialNumber,
      @NonNull TextView goodsTitleView, @NonNull ConstraintLayout imageLayout) {
    this.rootView = rootView;
    this.goodsClearanceView = goodsClearanceView;
    this.goodsExplainView = goodsExplainView;
    this.goodsHotSell = goodsHotSell;
    this.goodsImgView = goodsImgView;
    this.goodsPriceKey = goodsPriceKey;
    this.goodsPriceValue = goodsPriceValue;
    this.goodsRightBtn = goodsRightBtn;
    this.goodsSerialNumber = goodsSerialNumber;
    this.goodsTitleView = goodsTitleView;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToRoot false keeps the return value the item
    // root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.watch_live_goods_item_view, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveGoodsItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten searches run in field order and the first null result ends them, leaving id on that
    // view, e.g. goods_price_value when the first five were found.
    missingId: {
      id = R.id.goods_clearance_view;
      TextView goodsClearanceView = ViewBindings.findChildViewById(rootView, id);
      if (goodsClearanceView == null) {
        break missingId;
      }

      id = R.id.goods_explain_view;
      TextView goodsExplainView = ViewBindings.findChildViewById(rootView, id);
      if (goodsExplainView == null) {
        break missingId;
      }

      id = R.id.goods_hot_sell;
      TextView goodsHotSell = ViewBindings.findChildViewById(rootView, id);
      if (goodsHotSell == null) {
        break missingId;
      }

      id = R.id.goods_img_view;
      // A view with this id that is not an ImageView throws ClassCastException on this assignment,
      // not the missing-view NullPointerException.
      ImageView goodsImgView = ViewBindings.findChildViewById(rootView, id);
      if (goodsImgView == null) {
        break missingId;
      }

      id = R.id.goods_price_key;
      TextView goodsPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceKey == null) {
        break missingId;
      }

      id = R.id.goods_price_value;
      TextView goodsPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceValue == null) {
        break missingId;
      }

      id = R.id.goods_right_btn;
      TextView goodsRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodsRightBtn == null) {
        break missingId;
      }

      id = R.id.goods_serial_number;
      TextView goodsSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodsSerialNumber == null) {
        break missingId;
      }

      id = R.id.goods_title_view;
      TextView goodsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new WatchLiveGoodsItemViewBinding((ConstraintLayout) rootView, goodsClearanceView,
          goodsExplainView, goodsHotSell, goodsImgView, goodsPriceKey, goodsPriceValue,
          goodsRightBtn, goodsSerialNumber, goodsTitleView, imageLayout);
    }
    // Only a break reaches here; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers typed, final fields for the root ConstraintLayout and ten child views of the goods
 * item layout. Both inflate overloads build the tree from tj_live_goods_item_view and hand its
 * root to bind. bind is the only caller of the private constructor, and it creates an instance
 * only after every child lookup has succeeded. So each public field of a returned binding is
 * non-null, and none is reassigned later.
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

public final class TjLiveGoodsItemViewBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; callers reach it through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsClearanceView;

  @NonNull
  public final TextView goodsExplainView;

  @NonNull
  public final ImageView goodsImgView;

  @NonNull
  public final TextView goodsNumView;

  @NonNull
  public final TextView goodsPriceKey;

  @NonNull
  public final TextView goodsPriceValue;

  @NonNull
  public final TextView goodsRightBtn;

  @NonNull
  public final TextView goodsStockView;

  @NonNull
  public final TextView goodsTitleView;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * Reached only from bind once every lookup has returned a view, so none of these arguments is
   * null.
   */
  private TjLiveGoodsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsClearanceView, @NonNull TextView goodsExplainView,
      @NonNull ImageView goodsImgView, @NonNull TextView goodsNumView,
      @NonNull TextView goodsPriceKey, @NonNull TextView goodsPriceValue,
      @NonNull TextView goodsRightBtn, @NonNull TextView goodsStockView,
      @NonNull TextView goodsTitleView, @NonNull ConstraintLayout imageLayout) {
    this.rootView = rootView;
    this.goodsClearanceView = goodsClearanceView;
    this.goodsExplainView = goodsExplainView;
    this.goodsImgView = goodsImgView;
    this.goodsNumView = goodsNumView;
    this.goodsPriceKey = goodsPriceKey;
    this.goodsPriceValue = goodsPriceValue;
    this.goodsRightBtn = goodsRightBtn;
    this.goodsStockView = goodsStockView;
    this.goodsTitleView = goodsTitleView;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjLiveGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjLiveGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.tj_live_goods_item_view, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjLiveGoodsItemViewBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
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

      id = R.id.goods_img_view;
      ImageView goodsImgView = ViewBindings.findChildViewById(rootView, id);
      if (goodsImgView == null) {
        break missingId;
      }

      id = R.id.goods_num_view;
      TextView goodsNumView = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumView == null) {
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

      id = R.id.goods_stock_view;
      TextView goodsStockView = ViewBindings.findChildViewById(rootView, id);
      if (goodsStockView == null) {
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

      // The cast assumes bind received the layout's ConstraintLayout root; any other view type
      // throws ClassCastException here.
      return new TjLiveGoodsItemViewBinding((ConstraintLayout) rootView, goodsClearanceView,
          goodsExplainView, goodsImgView, goodsNumView, goodsPriceKey, goodsPriceValue,
          goodsRightBtn, goodsStockView, goodsTitleView, imageLayout);
    }
    // id still holds the failed lookup's id, so the message names that view, for example a name
    // ending in id/goods_clearance_view when the first lookup fails; other absent views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

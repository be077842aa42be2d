/*
 * Binds the views of the watch_live_goods_list_view layout to typed final fields, so callers reach
 * each child without their own lookups. Either inflate overload builds the view tree and hands it
 * to bind, which looks up fifteen children by id in a fixed order and passes them, with the root,
 * to the private constructor. bind can also be called directly on a view tree inflated elsewhere,
 * as long as its root is a LinearLayout holding every one of those ids. The instance holds no
 * state besides these references, which never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;
import com.belnerel.lib_live.widget.watch.UnReadCountView;
import com.belnerel.lib_live.widget.watch.WatchBaseEmptyView;
import com.belnerel.lib_live.widget.watch.WatchBaseErrorView;
import com.belnerel.lib_live.widget.watch.WatchBaseLoadingView;

public final class WatchLiveGoodsListViewBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot; its type matches the cast in bind, so
   * the layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final WatchBaseErrorView goodListError;

  @NonNull
  public final WatchBaseEmptyView goodsListEmpty;

  @NonNull
  public final WatchBaseLoadingView goodsListLoading;

  @NonNull
  public final RecyclerView goodsListView;

  @NonNull
  public final TextView listCountView;

  @NonNull
  public final UnReadCountView orderCount;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView orderTitleView;

  @NonNull
  public final RelativeLayout shopCartLayout;

  @NonNull
  public final UnReadCountView shopCount;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final RelativeLayout shopOrderLayout;

  @NonNull
  public final TextView shopTitleView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * field really is non-null as annotated.
   */
  private WatchLiveGoodsListViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull WatchBaseErrorView goodListError, @NonNull WatchBaseEmptyView goodsListEmpty,
      @NonNull WatchBaseLoadingView goodsListLoading, @NonNull RecyclerView goodsListView,
      @NonNull TextView listCountView, @NonNull UnReadCountView orderCount,
      @NonNull ImageView orderIcon, @NonNull TextView orderTitleView,
      @NonNull RelativeLayout shopCartLayout, @NonNull UnReadCountView shopCount,
      @NonNull ImageView shopIcon, @NonNull LinearLayout shopLayout,
      @NonNull RelativeLayout shopOrderLayout, @NonNull TextView shopTitleView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.goodListError = goodListError;
    this.goodsListEmpty = goodsListEmpty;
    this.goodsListLoading = goodsListLoading;
    this.goodsListView = goodsListView;
    this.listCountView = listCountView;
    this.orderCount = orderCount;
    this.orderIcon = orderIcon;
    this.orderTitleView = orderTitleView;
    this.shopCartLayout = shopCartLayout;
    this.shopCount = shopCount;
    this.shopIcon = shopIcon;
    this.shopLayout = shopLayout;
    this.shopOrderLayout = shopOrderLayout;
    this.shopTitleView = shopTitleView;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view to add to a hierarchy or set as
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller adds it later.
   */
  @NonNull
  public static WatchLiveGoodsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveGoodsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent's type
    // without attaching. Attaching is then done by hand below, because with true the inflater
    // would return the parent, and bind would get the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.watch_live_goods_list_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the views below rootView, not rootView itself. A binding is
   * returned only when all fifteen children are found.
   */
  @NonNull
  public static WatchLiveGoodsListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_btn;
      // The lookup order decides which id is reported: with both close_btn and order_icon absent,
      // the block stops at close_btn and reports that one.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.good_list_error;
      WatchBaseErrorView goodListError = ViewBindings.findChildViewById(rootView, id);
      if (goodListError == null) {
        break missingId;
      }

      id = R.id.goods_list_empty;
      WatchBaseEmptyView goodsListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (goodsListEmpty == null) {
        break missingId;
      }

      id = R.id.goods_list_loading;
      WatchBaseLoadingView goodsListLoading = ViewBindings.findChildViewById(rootView, id);
      if (goodsListLoading == null) {
        break missingId;
      }

      id = R.id.goods_list_view;
      RecyclerView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.list_count_view;
      TextView listCountView = ViewBindings.findChildViewById(rootView, id);
      if (listCountView == null) {
        break missingId;
      }

      id = R.id.order_count;
      UnReadCountView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.order_icon;
      ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.order_title_view;
      TextView orderTitleView = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleView == null) {
        break missingId;
      }

      id = R.id.shop_cart_layout;
      RelativeLayout shopCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartLayout == null) {
        break missingId;
      }

      id = R.id.shop_count;
      UnReadCountView shopCount = ViewBindings.findChildViewById(rootView, id);
      if (shopCount == null) {
        break missingId;
      }

      id = R.id.shop_icon;
      ImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.shop_layout;
      LinearLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.shop_order_layout;
      RelativeLayout shopOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopOrderLayout == null) {
        break missingId;
      }

      id = R.id.shop_title_view;
      TextView shopTitleView = ViewBindings.findChildViewById(rootView, id);
      if (shopTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all fifteen children are found.
      return new WatchLiveGoodsListViewBinding((LinearLayout) rootView, closeBtn, goodListError,
          goodsListEmpty, goodsListLoading, goodsListView, listCountView, orderCount, orderIcon,
          orderTitleView, shopCartLayout, shopCount, shopIcon, shopLayout, shopOrderLayout,
          shopTitleView);
    }
    // getResourceName turns the int id into its full resource name, in package:type/entry form, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

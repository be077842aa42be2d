/*
 * Exposes the goods list layout's RelativeLayout root and its five child views through typed final
 * fields. inflate builds tj_live_goods_list_view and passes the root to bind, which looks up each
 * child by id in a fixed order. bind returns a binding only when all five are found and throws
 * otherwise, so a binding never holds a null view.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class TjLiveGoodsListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView goodsListView;

  @NonNull
  public final TextView listCountView;

  @NonNull
  public final TextView listMannerView;

  @NonNull
  public final ConstraintLayout listTitleLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private TjLiveGoodsListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView goodsListView, @NonNull TextView listCountView,
      @NonNull TextView listMannerView, @NonNull ConstraintLayout listTitleLayout,
      @NonNull LinearLayout noDataLayout) {
    this.rootView = rootView;
    this.goodsListView = goodsListView;
    this.listCountView = listCountView;
    this.listMannerView = listMannerView;
    this.listTitleLayout = listTitleLayout;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjLiveGoodsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to resolve against and are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjLiveGoodsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself; attaching happens below
    // only on request.
    View root = inflater.inflate(R.layout.tj_live_goods_list_view, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjLiveGoodsListViewBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.goods_list_view;
      // The lookup searches the children of rootView; a null result sends control to the error
      // path below.
      RecyclerView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.list_count_view;
      TextView listCountView = ViewBindings.findChildViewById(rootView, id);
      if (listCountView == null) {
        break missingId;
      }

      id = R.id.list_manner_view;
      TextView listMannerView = ViewBindings.findChildViewById(rootView, id);
      if (listMannerView == null) {
        break missingId;
      }

      id = R.id.list_title_layout;
      ConstraintLayout listTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (listTitleLayout == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new TjLiveGoodsListViewBinding((RelativeLayout) rootView, goodsListView, listCountView,
          listMannerView, listTitleLayout, noDataLayout);
    }
    // Because id is overwritten before each lookup, it names the view that failed, such as a
    // resource name ending in id/no_data_layout when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the watch_live_tool_view layout, a LinearLayout root with six required children: a
 * TextView, three ImageViews, a WatchPraiseImageView and a plain View. Either inflate overload
 * creates the tree from the layout and passes it to bind. bind resolves the children one by one in
 * a fixed order and builds the binding only when every lookup succeeds; the first one that returns
 * null ends the search, and a NullPointerException naming that id is thrown instead.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;
import com.belnerel.lib_live.widget.watch.WatchPraiseImageView;

public final class WatchLiveToolViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tjToolInputView;

  @NonNull
  public final ImageView tjToolMoreView;

  /**
   * Declared as the custom WatchPraiseImageView, so the element with this id in the layout must be
   * that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final WatchPraiseImageView tjToolPraiseView;

  @NonNull
  public final ImageView tjToolShareView;

  @NonNull
  public final ImageView tjToolShopView;

  /**
   * Held as a plain View; only View methods are available through this field without a cast.
   */
  @NonNull
  public final View tjToolSpaceView;

  private WatchLiveToolViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tjToolInputView, @NonNull ImageView tjToolMoreView,
      @NonNull WatchPraiseImageView tjToolPraiseView, @NonNull ImageView tjToolShareView,
      @NonNull ImageView tjToolShopView, @NonNull View tjToolSpaceView) {
    this.rootView = rootView;
    this.tjToolInputView = tjToolInputView;
    this.tjToolMoreView = tjToolMoreView;
    this.tjToolPraiseView = tjToolPraiseView;
    this.tjToolShareView = tjToolShareView;
    this.tjToolShopView = tjToolShopView;
    this.tjToolSpaceView = tjToolSpaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveToolViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveToolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attachToParent true with
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.watch_live_tool_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveToolViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The order here fixes which id is reported: if both tj_tool_input_view and
      // tj_tool_space_view are absent, only tj_tool_input_view appears in the message.
      id = R.id.tj_tool_input_view;
      TextView tjToolInputView = ViewBindings.findChildViewById(rootView, id);
      if (tjToolInputView == null) {
        break missingId;
      }

      id = R.id.tj_tool_more_view;
      ImageView tjToolMoreView = ViewBindings.findChildViewById(rootView, id);
      if (tjToolMoreView == null) {
        break missingId;
      }

      id = R.id.tj_tool_praise_view;
      // The generic lookup casts to WatchPraiseImageView at this assignment; a view of another
      // class under this id throws ClassCastException here instead of a missing-view error.
      WatchPraiseImageView tjToolPraiseView = ViewBindings.findChildViewById(rootView, id);
      if (tjToolPraiseView == null) {
        break missingId;
      }

      id = R.id.tj_tool_share_view;
      ImageView tjToolShareView = ViewBindings.findChildViewById(rootView, id);
      if (tjToolShareView == null) {
        break missingId;
      }

      id = R.id.tj_tool_shop_view;
      ImageView tjToolShopView = ViewBindings.findChildViewById(rootView, id);
      if (tjToolShopView == null) {
        break missingId;
      }

      id = R.id.tj_tool_space_view;
      View tjToolSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (tjToolSpaceView == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views; the cast requires the layout's
      // root to be a LinearLayout.
      return new WatchLiveToolViewBinding((LinearLayout) rootView, tjToolInputView, tjToolMoreView,
          tjToolPraiseView, tjToolShareView, tjToolShopView, tjToolSpaceView);
    }
    // id holds the value set just before the failing lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root of an inflated live_black_list_view layout with its list, close icon and
 * empty-state layout, plus sendNoticeLayout. The inflate overloads parse the layout and pass the
 * root to bind, which finds each child by id in turn and throws naming the first absent one.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class LiveBlackListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView blackListView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * Same object as rootView: bind takes it from the root itself rather than searching children by
   * id.
   */
  @NonNull
  public final LinearLayout sendNoticeLayout;

  private LiveBlackListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView blackListView, @NonNull ImageView closeView,
      @NonNull LinearLayout noDataLayout, @NonNull LinearLayout sendNoticeLayout) {
    this.rootView = rootView;
    this.blackListView = blackListView;
    this.closeView = closeView;
    this.noDataLayout = noDataLayout;
    this.sendNoticeLayout = sendNoticeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBlackListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBlackListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; adding the view is done by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_black_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBlackListViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Children are searched in the order black_list_view, close_view, no_data_layout, so if both
    // close_view and no_data_layout are absent only close_view is reported.
    missingId: {
      id = R.id.black_list_view;
      RecyclerView blackListView = ViewBindings.findChildViewById(rootView, id);
      if (blackListView == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // The root itself carries this view's id, so no lookup can fail here and no id is recorded
      // for the error path.
      LinearLayout sendNoticeLayout = (LinearLayout) rootView;

      return new LiveBlackListViewBinding((LinearLayout) rootView, blackListView, closeView,
          noDataLayout, sendNoticeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

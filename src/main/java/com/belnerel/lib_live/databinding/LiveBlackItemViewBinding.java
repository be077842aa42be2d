/*
 * Holds the root of an inflated live_black_item_view layout and its three required child views, so
 * callers read fields instead of searching by id. Both inflate overloads parse the layout and pass
 * the root to bind. bind looks up each child, throws naming the first one absent, or else builds
 * the binding.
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

public final class LiveBlackItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeGogView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView niknameView;

  private LiveBlackItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeGogView, @NonNull ImageView headerIcon,
      @NonNull TextView niknameView) {
    this.rootView = rootView;
    this.closeGogView = closeGogView;
    this.headerIcon = headerIcon;
    this.niknameView = niknameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBlackItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBlackItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the view is added below by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_black_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBlackItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first absent view: with close_gog_view found
    // but header_icon absent, the message names header_icon and nikname_view is never searched.
    missingId: {
      id = R.id.close_gog_view;
      TextView closeGogView = ViewBindings.findChildViewById(rootView, id);
      if (closeGogView == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.nikname_view;
      TextView niknameView = ViewBindings.findChildViewById(rootView, id);
      if (niknameView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // after all three children were found.
      return new LiveBlackItemViewBinding((LinearLayout) rootView, closeGogView, headerIcon,
          niknameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the cutoff layout, a LinearLayout root with one ImageView and two TextViews, and exposes
 * them as typed final fields. Callers either use an inflate overload or hand an already inflated
 * view to bind; either way bind does the lookups and returns only when all three views exist.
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

public final class WatchLiveCutoffViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liveCutoffIconView;

  @NonNull
  public final TextView liveErrorBackView;

  @NonNull
  public final TextView liveErrorRetryView;

  private WatchLiveCutoffViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveCutoffIconView, @NonNull TextView liveErrorBackView,
      @NonNull TextView liveErrorRetryView) {
    this.rootView = rootView;
    this.liveCutoffIconView = liveCutoffIconView;
    this.liveErrorBackView = liveErrorBackView;
    this.liveErrorRetryView = liveErrorRetryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveCutoffViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveCutoffViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself;
    // parent.addView below attaches it when asked.
    View root = inflater.inflate(R.layout.watch_live_cutoff_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveCutoffViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and stop at the first absent view, and id still names it, so
    // a missing live_error_back_view is reported even if live_error_retry_view is also absent.
    missingId: {
      id = R.id.live_cutoff_icon_view;
      ImageView liveCutoffIconView = ViewBindings.findChildViewById(rootView, id);
      if (liveCutoffIconView == null) {
        break missingId;
      }

      id = R.id.live_error_back_view;
      TextView liveErrorBackView = ViewBindings.findChildViewById(rootView, id);
      if (liveErrorBackView == null) {
        break missingId;
      }

      id = R.id.live_error_retry_view;
      TextView liveErrorRetryView = ViewBindings.findChildViewById(rootView, id);
      if (liveErrorRetryView == null) {
        break missingId;
      }

      return new WatchLiveCutoffViewBinding((LinearLayout) rootView, liveCutoffIconView,
          liveErrorBackView, liveErrorRetryView);
    }
    // getResourceName turns the numeric id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

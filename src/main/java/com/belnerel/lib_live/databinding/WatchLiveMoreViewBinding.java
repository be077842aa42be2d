/*
 * Binds the three TextViews of the watch_live_more_view layout, under a LinearLayout root, to
 * public fields. inflate produces the tree and hands it to bind. bind checks the children in the
 * order cancel, report, service and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class WatchLiveMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveMoreCancel;

  @NonNull
  public final TextView liveMoreReport;

  @NonNull
  public final TextView liveMoreService;

  private WatchLiveMoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveMoreCancel, @NonNull TextView liveMoreReport,
      @NonNull TextView liveMoreService) {
    this.rootView = rootView;
    this.liveMoreCancel = liveMoreCancel;
    this.liveMoreReport = liveMoreReport;
    this.liveMoreService = liveMoreService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind is given this layout's root view instead of the
    // parent.
    View root = inflater.inflate(R.layout.watch_live_more_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveMoreViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.live_more_cancel;
      TextView liveMoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (liveMoreCancel == null) {
        break missingId;
      }

      id = R.id.live_more_report;
      // Reached only when live_more_cancel was found; if this lookup fails, id now holds
      // live_more_report and that name goes into the message.
      TextView liveMoreReport = ViewBindings.findChildViewById(rootView, id);
      if (liveMoreReport == null) {
        break missingId;
      }

      id = R.id.live_more_service;
      TextView liveMoreService = ViewBindings.findChildViewById(rootView, id);
      if (liveMoreService == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new WatchLiveMoreViewBinding((LinearLayout) rootView, liveMoreCancel, liveMoreReport,
          liveMoreService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

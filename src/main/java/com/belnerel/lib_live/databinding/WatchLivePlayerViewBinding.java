/*
 * Wraps the watch_live_player_view layout, whose LinearLayout root holds one TXCloudVideoView, so
 * callers reach that view through a typed field instead of findViewById. Both inflate overloads
 * build the view tree and pass it to bind, which resolves the child and builds the binding; bind
 * can also be called directly on a tree inflated elsewhere.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class WatchLivePlayerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TXCloudVideoView livePlayView;

  private WatchLivePlayerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TXCloudVideoView livePlayView) {
    this.rootView = rootView;
    this.livePlayView = livePlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLivePlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLivePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // while the attach happens below; attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.watch_live_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLivePlayerViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.live_play_view;
      TXCloudVideoView livePlayView = ViewBindings.findChildViewById(rootView, id);
      if (livePlayView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WatchLivePlayerViewBinding((LinearLayout) rootView, livePlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

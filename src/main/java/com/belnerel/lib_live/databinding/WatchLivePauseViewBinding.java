/*
 * Binds the single TextView of the watch_live_pause_view layout under a LinearLayout root; inflate
 * builds the tree, and bind requires that child before constructing the binding.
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

public final class WatchLivePauseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView livePauseTime;

  private WatchLivePauseViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView livePauseTime) {
    this.rootView = rootView;
    this.livePauseTime = livePauseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLivePauseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLivePauseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind casts this layout's root rather than the parent; parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.watch_live_pause_view, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLivePauseViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the message below can name live_pause_time when
    // it is absent.
    int id;
    missingId: {
      id = R.id.live_pause_time;
      TextView livePauseTime = ViewBindings.findChildViewById(rootView, id);
      if (livePauseTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WatchLivePauseViewBinding((LinearLayout) rootView, livePauseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

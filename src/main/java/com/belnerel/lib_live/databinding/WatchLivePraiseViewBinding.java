/*
 * Binds the watch_live_praise_view layout, a LinearLayout root holding a single
 * WatchFloatLikeView, and exposes that view as a public final field. inflate builds the tree from
 * the layout and hands it to bind. bind finds the child by id and either returns the binding or
 * throws a NullPointerException that names the missing id.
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
import com.belnerel.lib_live.widget.watch.WatchFloatLikeView;

public final class WatchLivePraiseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WatchFloatLikeView liveFloatLikeView;

  private WatchLivePraiseViewBinding(@NonNull LinearLayout rootView,
      @NonNull WatchFloatLikeView liveFloatLikeView) {
    this.rootView = rootView;
    this.liveFloatLikeView = liveFloatLikeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLivePraiseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLivePraiseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it; attaching is done
    // manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.watch_live_praise_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLivePraiseViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.live_float_like_view;
      // findChildViewById searches the root's descendants, not the root itself, and casts the
      // result to WatchFloatLikeView. A view with this id of another class fails that cast with
      // ClassCastException.
      WatchFloatLikeView liveFloatLikeView = ViewBindings.findChildViewById(rootView, id);
      if (liveFloatLikeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WatchLivePraiseViewBinding((LinearLayout) rootView, liveFloatLikeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

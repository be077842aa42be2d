/*
 * Wraps the view inflated from R.layout.tj_live_timed_msg_view in a typed holder. The root view is
 * also its only exposed child, timedMessageContainer. Callers either inflate a new layout, which
 * ends in bind, or call bind on a view they already hold.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnerel.lib_live.R;

public final class TjLiveTimedMsgViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout timedMessageContainer;

  private TjLiveTimedMsgViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout timedMessageContainer) {
    this.rootView = rootView;
    // Holds the same object as rootView, because bind passes the cast root for both arguments.
    this.timedMessageContainer = timedMessageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjLiveTimedMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjLiveTimedMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false leaves
    // attaching to the check below.
    View root = inflater.inflate(R.layout.tj_live_timed_msg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjLiveTimedMsgViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here, and a root that is not a RelativeLayout throws
    // ClassCastException.
    RelativeLayout timedMessageContainer = (RelativeLayout) rootView;
    return new TjLiveTimedMsgViewBinding((RelativeLayout) rootView, timedMessageContainer);
  }
}

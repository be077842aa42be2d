/*
 * View binding for the float-window tip layout, holding typed references to the root `FrameLayout`
 * and five views inside it. `inflate` loads the layout unattached, adds it to the parent if asked,
 * and hands the root to `bind`. `bind` looks up each required child by id in turn and builds the
 * binding only when all are found; otherwise it reports the first id that was missing.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class ActivityFloatwindowTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout liveFloatWindowLayout;

  @NonNull
  public final FrameLayout liveFloatWindowRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private ActivityFloatwindowTipBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout liveFloatWindowLayout, @NonNull FrameLayout liveFloatWindowRoot,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.liveFloatWindowLayout = liveFloatWindowLayout;
    this.liveFloatWindowRoot = liveFloatWindowRoot;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatwindowTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatwindowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so `bind` receives the layout's
    // own root rather than the parent. Passing attachToParent true with a null parent throws a
    // `NullPointerException` at `addView`.
    View root = inflater.inflate(R.layout.activity_floatwindow_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatwindowTipBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out while `id` still holds the id that failed,
    // so the exception after the block names exactly that view.
    missingId: {
      id = R.id.live_float_window_layout;
      LinearLayout liveFloatWindowLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFloatWindowLayout == null) {
        break missingId;
      }

      // The root itself is live_float_window_root, so it is cast rather than searched for. The
      // cast throws `ClassCastException` if the layout's root is not a `FrameLayout`.
      FrameLayout liveFloatWindowRoot = (FrameLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFloatwindowTipBinding((FrameLayout) rootView, liveFloatWindowLayout,
          liveFloatWindowRoot, tvCancel, tvCommit, tvMsg, tvTitle);
    }
    // `getResourceName` turns the numeric id into its readable resource name for the message, for
    // example a "tvMsg" entry when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

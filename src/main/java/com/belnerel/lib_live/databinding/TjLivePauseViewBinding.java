/*
 * Binds the pause layout tj_live_pause_view to typed final fields, including a BaseEmptyView and a
 * TJLiveCountupView. inflate creates the tree and passes its root to bind. bind looks up four
 * children by id and throws on the first one missing. The livePauseRoot field is not looked up: it
 * is the root view itself, so it always refers to the same object as rootView.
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

import com.belnerel.lib_core.widget.BaseEmptyView;
import com.belnerel.lib_live.R;
import com.belnerel.lib_live.widget.TJLiveCountupView;

public final class TjLivePauseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseEmptyView disconnectedView;

  @NonNull
  public final TJLiveCountupView keepTimeView;

  @NonNull
  public final TextView liveBackBtn;

  /**
   * Holds the same LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout livePauseRoot;

  @NonNull
  public final TextView pauseTipsView;

  private TjLivePauseViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseEmptyView disconnectedView, @NonNull TJLiveCountupView keepTimeView,
      @NonNull TextView liveBackBtn, @NonNull LinearLayout livePauseRoot,
      @NonNull TextView pauseTipsView) {
    this.rootView = rootView;
    this.disconnectedView = disconnectedView;
    this.keepTimeView = keepTimeView;
    this.liveBackBtn = liveBackBtn;
    this.livePauseRoot = livePauseRoot;
    this.pauseTipsView = pauseTipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjLivePauseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved until the view is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjLivePauseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attaching is declined; attaching is done
    // manually below.
    View root = inflater.inflate(R.layout.tj_live_pause_view, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjLivePauseViewBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.disconnected_view;
      BaseEmptyView disconnectedView = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedView == null) {
        break missingId;
      }

      id = R.id.keep_time_view;
      TJLiveCountupView keepTimeView = ViewBindings.findChildViewById(rootView, id);
      if (keepTimeView == null) {
        break missingId;
      }

      id = R.id.live_back_btn;
      TextView liveBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveBackBtn == null) {
        break missingId;
      }

      // Taken by casting the root instead of searching its children, so this step cannot reach the
      // missing-id path; it can only throw ClassCastException if rootView is not a LinearLayout.
      LinearLayout livePauseRoot = (LinearLayout) rootView;

      id = R.id.pause_tips_view;
      TextView pauseTipsView = ViewBindings.findChildViewById(rootView, id);
      if (pauseTipsView == null) {
        break missingId;
      }

      return new TjLivePauseViewBinding((LinearLayout) rootView, disconnectedView, keepTimeView,
          liveBackBtn, livePauseRoot, pauseTipsView);
    }
    // id names whichever of the four lookups failed first; the cast of the root never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

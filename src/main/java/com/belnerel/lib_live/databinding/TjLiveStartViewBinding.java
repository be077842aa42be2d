/*
 * Wraps the tj_live_start_view layout, whose root must be a RelativeLayout, exposing a plain View
 * and two TextViews found by ID. inflate creates the tree and defers to bind, which checks the
 * three children in order and builds the instance only if all are present.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class TjLiveStartViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any widget class may carry this ID in the layout.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView cancelLiveBtn;

  @NonNull
  public final TextView tvNumber;

  private TjLiveStartViewBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull TextView cancelLiveBtn, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelLiveBtn = cancelLiveBtn;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjLiveStartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjLiveStartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If attachment is requested it happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tj_live_start_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjLiveStartViewBinding bind(@NonNull View rootView) {
    // On the first null lookup the break skips the return with id left at that view's ID; for
    // example, if tv_number is absent, the message names tv_number.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancel_live_btn;
      TextView cancelLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelLiveBtn == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new TjLiveStartViewBinding((RelativeLayout) rootView, bottomView, cancelLiveBtn,
          tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

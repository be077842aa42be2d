/*
 * Binds three TextViews from R.layout.tj_tips_dialog_view, under a ConstraintLayout root, into a
 * holder that only bind can build. inflate creates the view tree and passes its root to bind. bind
 * looks up each child and throws on the first one missing.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class TjTipsDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipsCancelView;

  @NonNull
  public final TextView tipsGoView;

  @NonNull
  public final TextView tipsTitleView;

  private TjTipsDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tipsCancelView, @NonNull TextView tipsGoView,
      @NonNull TextView tipsTitleView) {
    this.rootView = rootView;
    this.tipsCancelView = tipsCancelView;
    this.tipsGoView = tipsGoView;
    this.tipsTitleView = tipsTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjTipsDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjTipsDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the returned view is the layout root and not
    // parent. attachToParent adds it afterward.
    View root = inflater.inflate(R.layout.tj_tips_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjTipsDialogViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The checks run in the order cancel, go, title. When several are missing, only the first in
      // that order is named in the exception.
      id = R.id.tips_cancel_view;
      TextView tipsCancelView = ViewBindings.findChildViewById(rootView, id);
      if (tipsCancelView == null) {
        break missingId;
      }

      id = R.id.tips_go_view;
      TextView tipsGoView = ViewBindings.findChildViewById(rootView, id);
      if (tipsGoView == null) {
        break missingId;
      }

      id = R.id.tips_title_view;
      TextView tipsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after all three
      // lookups succeed.
      return new TjTipsDialogViewBinding((ConstraintLayout) rootView, tipsCancelView, tipsGoView,
          tipsTitleView);
    }
    // id still holds the ID of the lookup that failed, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

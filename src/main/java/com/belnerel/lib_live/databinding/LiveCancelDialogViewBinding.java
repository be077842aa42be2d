/*
 * Holds the root of an inflated live_cancel_dialog_view layout, a ConstraintLayout, with its title
 * text and one more text view. The inflate overloads parse the layout and hand the root to bind,
 * which finds both children by id or throws naming the first one absent.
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

public final class LiveCancelDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitleView;

  @NonNull
  public final TextView tipsOkView;

  private LiveCancelDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitleView, @NonNull TextView tipsOkView) {
    this.rootView = rootView;
    this.dialogTitleView = dialogTitleView;
    this.tipsOkView = tipsOkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCancelDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCancelDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it set layout params; attaching happens manually, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_cancel_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCancelDialogViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // dialog_title_view is checked before tips_ok_view, so when both are absent the message names
    // dialog_title_view.
    missingId: {
      id = R.id.dialog_title_view;
      TextView dialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleView == null) {
        break missingId;
      }

      id = R.id.tips_ok_view;
      TextView tipsOkView = ViewBindings.findChildViewById(rootView, id);
      if (tipsOkView == null) {
        break missingId;
      }

      // Both children were found; the root must also be a ConstraintLayout or this cast throws.
      return new LiveCancelDialogViewBinding((ConstraintLayout) rootView, dialogTitleView,
          tipsOkView);
    }
    // getResourceName turns the numeric id into its package-qualified name, such as one ending in
    // id/tips_ok_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root of an inflated live_send_notice_view layout, a LinearLayout, with its close icon,
 * send button, editable text field and input-number text. It also holds sendNoticeLayout, which is
 * the root itself. The inflate overloads parse the layout and pass the root to bind, which
 * searches each child id in order and throws naming the first absent one.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class LiveSendNoticeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView sendNoticeBtn;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout sendNoticeLayout;

  /**
   * Typed as EditText, so a send_notice_view of some other class fails a cast when assigned in
   * bind.
   */
  @NonNull
  public final EditText sendNoticeView;

  @NonNull
  public final TextView tvInputNumber;

  private LiveSendNoticeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull TextView sendNoticeBtn, @NonNull LinearLayout sendNoticeLayout,
      @NonNull EditText sendNoticeView, @NonNull TextView tvInputNumber) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.sendNoticeBtn = sendNoticeBtn;
    this.sendNoticeLayout = sendNoticeLayout;
    this.sendNoticeView = sendNoticeView;
    this.tvInputNumber = tvInputNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSendNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSendNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the addView below needs that parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_send_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSendNoticeViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // With close_view and send_notice_btn found but send_notice_view absent, the message names
      // send_notice_view and tv_input_number is never searched.
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.send_notice_btn;
      TextView sendNoticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendNoticeBtn == null) {
        break missingId;
      }

      // No lookup or id update here: the root holds this view's id, and child lookups do not match
      // the root itself.
      LinearLayout sendNoticeLayout = (LinearLayout) rootView;

      id = R.id.send_notice_view;
      EditText sendNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (sendNoticeView == null) {
        break missingId;
      }

      id = R.id.tv_input_number;
      TextView tvInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNumber == null) {
        break missingId;
      }

      return new LiveSendNoticeViewBinding((LinearLayout) rootView, closeView, sendNoticeBtn,
          sendNoticeLayout, sendNoticeView, tvInputNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

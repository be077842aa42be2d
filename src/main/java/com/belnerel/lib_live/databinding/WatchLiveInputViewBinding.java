/*
 * Binds the two children of the watch_live_input_view layout, an EditText and a TextView, to
 * fields of a binding whose root is a RelativeLayout. inflate builds the tree and passes it to
 * bind, which fails with a NullPointerException naming the first id it cannot find.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class WatchLiveInputViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText liveInputTextView;

  @NonNull
  public final TextView liveSendMsgBtn;

  private WatchLiveInputViewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText liveInputTextView, @NonNull TextView liveSendMsgBtn) {
    this.rootView = rootView;
    this.liveInputTextView = liveInputTextView;
    this.liveSendMsgBtn = liveSendMsgBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens below, so bind receives
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.watch_live_input_view, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveInputViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.live_input_text_view;
      // The EditText is checked first, so if both children are absent the message names
      // live_input_text_view.
      EditText liveInputTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveInputTextView == null) {
        break missingId;
      }

      id = R.id.live_send_msg_btn;
      TextView liveSendMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveSendMsgBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout; this runs only
      // after both children are found.
      return new WatchLiveInputViewBinding((RelativeLayout) rootView, liveInputTextView,
          liveSendMsgBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

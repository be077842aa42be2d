/*
 * Binds a chat row layout whose LinearLayout root doubles as liveChatItemLayout and which holds
 * one message TextView. inflate builds the row and calls bind, which checks only for the message
 * view because the root needs no lookup. bind also serves as a nested binding:
 * TjLiveChatViewBinding passes an already inflated row straight to it.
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

public final class TjLiveChatItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liveChatItemLayout;

  @NonNull
  public final TextView liveMessageView;

  private TjLiveChatItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liveChatItemLayout, @NonNull TextView liveMessageView) {
    this.rootView = rootView;
    this.liveChatItemLayout = liveChatItemLayout;
    this.liveMessageView = liveMessageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjLiveChatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, as addView is called on it.
   */
  @NonNull
  public static TjLiveChatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tj_live_chat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjLiveChatItemViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException instead of
      // a missing-view error.
      LinearLayout liveChatItemLayout = (LinearLayout) rootView;

      id = R.id.live_message_view;
      TextView liveMessageView = ViewBindings.findChildViewById(rootView, id);
      if (liveMessageView == null) {
        break missingId;
      }

      return new TjLiveChatItemViewBinding((LinearLayout) rootView, liveChatItemLayout,
          liveMessageView);
    }
    // live_message_view is the only ID that can be reported, as it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

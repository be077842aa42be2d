/*
 * Wraps the chat-area layout, a LinearLayout root with a TJMessagePanelView and two
 * RelativeLayouts, so callers reach those children through typed fields. Both inflate overloads
 * end in bind, which finds every child once, and since the constructor is private each instance
 * holds all three views.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;
import com.belnerel.lib_live.widget.TJMessagePanelView;

public final class WatchLiveChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TJMessagePanelView liveChatList;

  @NonNull
  public final RelativeLayout liveComeView;

  @NonNull
  public final RelativeLayout liveTimedMessageView;

  private WatchLiveChatViewBinding(@NonNull LinearLayout rootView,
      @NonNull TJMessagePanelView liveChatList, @NonNull RelativeLayout liveComeView,
      @NonNull RelativeLayout liveTimedMessageView) {
    this.rootView = rootView;
    this.liveChatList = liveChatList;
    this.liveComeView = liveComeView;
    this.liveTimedMessageView = liveTimedMessageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater fit the root's layout params to it, while false keeps the
    // return value the layout root that bind expects; attaching is then done by hand, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.watch_live_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveChatViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first missing child, e.g.
    // live_come_view when only live_chat_list was found.
    missingId: {
      id = R.id.live_chat_list;
      TJMessagePanelView liveChatList = ViewBindings.findChildViewById(rootView, id);
      if (liveChatList == null) {
        break missingId;
      }

      id = R.id.live_come_view;
      RelativeLayout liveComeView = ViewBindings.findChildViewById(rootView, id);
      if (liveComeView == null) {
        break missingId;
      }

      id = R.id.live_timed_message_view;
      RelativeLayout liveTimedMessageView = ViewBindings.findChildViewById(rootView, id);
      if (liveTimedMessageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WatchLiveChatViewBinding((LinearLayout) rootView, liveChatList, liveComeView,
          liveTimedMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

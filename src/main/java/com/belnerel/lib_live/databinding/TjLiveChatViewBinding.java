/*
 * Binds the chat area layout: a RelativeLayout root with an inner chat layout, an air layout, a
 * message panel list and an embedded welcome row. inflate creates the tree and calls bind, which
 * resolves the three direct views and then finds the welcome row. The row is bound through
 * TjLiveChatItemViewBinding.bind, so the result holds a second binding instead of a plain view.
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

public final class TjLiveChatViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout livChatLayout;

  @NonNull
  public final LinearLayout liveAirLayout;

  @NonNull
  public final TJMessagePanelView liveChatList;

  /**
   * A full binding for the welcome row, giving access to its message text as
   * liveWelcomeView.liveMessageView.
   */
  @NonNull
  public final TjLiveChatItemViewBinding liveWelcomeView;

  private TjLiveChatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout livChatLayout, @NonNull LinearLayout liveAirLayout,
      @NonNull TJMessagePanelView liveChatList,
      @NonNull TjLiveChatItemViewBinding liveWelcomeView) {
    this.rootView = rootView;
    this.livChatLayout = livChatLayout;
    this.liveAirLayout = liveAirLayout;
    this.liveChatList = liveChatList;
    this.liveWelcomeView = liveWelcomeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjLiveChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws from addView; false leaves attaching to the
   * caller.
   */
  @NonNull
  public static TjLiveChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tj_live_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjLiveChatViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.liv_chat_layout;
      RelativeLayout livChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (livChatLayout == null) {
        break missingId;
      }

      id = R.id.live_air_layout;
      LinearLayout liveAirLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveAirLayout == null) {
        break missingId;
      }

      id = R.id.live_chat_list;
      TJMessagePanelView liveChatList = ViewBindings.findChildViewById(rootView, id);
      if (liveChatList == null) {
        break missingId;
      }

      id = R.id.live_welcome_view;
      // Found as a plain View because its typed fields come from the nested bind below.
      View liveWelcomeView = ViewBindings.findChildViewById(rootView, id);
      if (liveWelcomeView == null) {
        break missingId;
      }
      // Failures inside the nested bind are not caught here. A missing live_message_view throws
      // from TjLiveChatItemViewBinding with that ID, and a welcome root that is not a LinearLayout
      // throws ClassCastException.
      TjLiveChatItemViewBinding binding_liveWelcomeView = TjLiveChatItemViewBinding.bind(liveWelcomeView);

      return new TjLiveChatViewBinding((RelativeLayout) rootView, livChatLayout, liveAirLayout,
          liveChatList, binding_liveWelcomeView);
    }
    // id is the ID of the first of the four direct lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

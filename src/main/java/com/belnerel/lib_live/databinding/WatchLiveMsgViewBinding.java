/*
 * Binds seven children of the watch_live_msg_view layout (three ImageViews, two RelativeLayouts
 * and two TextViews) to public fields under a LinearLayout root. Either inflate overload builds
 * the tree and calls bind, which checks each id in a fixed order and builds the binding only when
 * all seven are found. A single absent child ends binding with a NullPointerException whose
 * message carries that child's resource name. The fields are final, so a binding keeps pointing at
 * the same views for its whole life.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class WatchLiveMsgViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tjBottomIcon;

  /**
   * The lookup covers every descendant of the root, not only its direct children, so these layouts
   * and the views bound after them can sit at any depth in the layout.
   */
  @NonNull
  public final RelativeLayout tjLiveMaxLayout;

  @NonNull
  public final RelativeLayout tjLiveMinLayout;

  @NonNull
  public final ImageView tjMsgBackView;

  @NonNull
  public final ImageView tjMsgIcon;

  @NonNull
  public final TextView tjMsgTextMore;

  @NonNull
  public final TextView tjMsgTextView;

  /**
   * Called only from bind, after all seven lookups have succeeded.
   */
  private WatchLiveMsgViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView tjBottomIcon,
      @NonNull RelativeLayout tjLiveMaxLayout, @NonNull RelativeLayout tjLiveMinLayout,
      @NonNull ImageView tjMsgBackView, @NonNull ImageView tjMsgIcon,
      @NonNull TextView tjMsgTextMore, @NonNull TextView tjMsgTextView) {
    this.rootView = rootView;
    this.tjBottomIcon = tjBottomIcon;
    this.tjLiveMaxLayout = tjLiveMaxLayout;
    this.tjLiveMinLayout = tjLiveMinLayout;
    this.tjMsgBackView = tjMsgBackView;
    this.tjMsgIcon = tjMsgIcon;
    this.tjMsgTextMore = tjMsgTextMore;
    this.tjMsgTextView = tjMsgTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, so bind receives this layout's
    // root.
    View root = inflater.inflate(R.layout.watch_live_msg_view, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveMsgViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order sets which id is reported: with tj_msg_icon and tj_msg_text_view both
      // absent, the break happens at tj_msg_icon and its name is reported.
      id = R.id.tj_bottom_icon;
      ImageView tjBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (tjBottomIcon == null) {
        break missingId;
      }

      id = R.id.tj_live_max_layout;
      RelativeLayout tjLiveMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tjLiveMaxLayout == null) {
        break missingId;
      }

      id = R.id.tj_live_min_layout;
      RelativeLayout tjLiveMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (tjLiveMinLayout == null) {
        break missingId;
      }

      id = R.id.tj_msg_back_view;
      ImageView tjMsgBackView = ViewBindings.findChildViewById(rootView, id);
      if (tjMsgBackView == null) {
        break missingId;
      }

      id = R.id.tj_msg_icon;
      ImageView tjMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (tjMsgIcon == null) {
        break missingId;
      }

      id = R.id.tj_msg_text_more;
      TextView tjMsgTextMore = ViewBindings.findChildViewById(rootView, id);
      if (tjMsgTextMore == null) {
        break missingId;
      }

      id = R.id.tj_msg_text_view;
      TextView tjMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (tjMsgTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this is reached only after
      // all seven lookups succeed.
      return new WatchLiveMsgViewBinding((LinearLayout) rootView, tjBottomIcon, tjLiveMaxLayout,
          tjLiveMinLayout, tjMsgBackView, tjMsgIcon, tjMsgTextMore, tjMsgTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the message layout tj_live_msg_view: a LinearLayout root holding two RelativeLayouts,
 * three ImageViews and two TextViews exposed as final fields. Both inflate overloads create the
 * tree and delegate to bind. bind resolves the seven children in a fixed order and constructs the
 * binding only when all of them exist. If any is absent it throws with the resource name of the
 * first one it could not find.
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

public final class TjLiveMsgViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the field type matches the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tjBottomIcon;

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
   * Private, so bind's checks are the only route to an instance and every field arrives non-null.
   */
  private TjLiveMsgViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView tjBottomIcon,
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
  public static TjLiveMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ width, height and margins are not applied until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjLiveMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.tj_live_msg_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjLiveMsgViewBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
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

      // Throws ClassCastException if bind was handed a view other than this layout's LinearLayout
      // root.
      return new TjLiveMsgViewBinding((LinearLayout) rootView, tjBottomIcon, tjLiveMaxLayout,
          tjLiveMinLayout, tjMsgBackView, tjMsgIcon, tjMsgTextMore, tjMsgTextView);
    }
    // If tj_live_min_layout were the first absent view, the message would end in
    // id/tj_live_min_layout, since id keeps the value from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root of an inflated live_pusher_tool_view layout, a LinearLayout, together with
 * twenty-two child references: five icons, five texts, the left and right views, and ten tool
 * layouts and controls. The inflate overloads parse the layout and pass the root to bind. bind
 * searches each id in a fixed order and throws naming the first absent one. Otherwise it builds
 * the binding, with tooLayout taken as the root itself rather than a searched child.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class LivePusherToolViewBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, so callers need no cast to add it to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * icon1 to icon5 come from ids icon_1 to icon_5, and text1 to text5 from text_1 to text_5.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  /**
   * Declared as plain View, so any widget type under left_view or right_view binds without a class
   * cast.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final LinearLayout tjToolSetView;

  /**
   * Same object as rootView; bind assigns it from the root, so it can never be the reported
   * missing view.
   */
  @NonNull
  public final LinearLayout tooLayout;

  @NonNull
  public final LinearLayout toolBeautyView;

  @NonNull
  public final LinearLayout toolCameraView;

  @NonNull
  public final LinearLayout toolDataView;

  @NonNull
  public final LinearLayout toolGoodsView;

  @NonNull
  public final LinearLayout toolItemLayout;

  @NonNull
  public final ImageView toolPackUpView;

  @NonNull
  public final TextView toolStartPusher;

  @NonNull
  public final LinearLayout toolTopLayout;

  /**
   * Parameters follow field order exactly and bind passes them positionally, so adding a view
   * means changing both in step.
   */
  private LivePusherToolViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull View leftView, @NonNull View rightView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull LinearLayout tjToolSetView,
      @NonNull LinearLayout tooLayout, @NonNull LinearLayout toolBeautyView,
      @NonNull LinearLayout toolCameraView, @NonNull LinearLayout toolDataView,
      @NonNull LinearLayout toolGoodsView, @NonNull LinearLayout toolItemLayout,
      @NonNull ImageView toolPackUpView, @NonNull TextView toolStartPusher,
      @NonNull LinearLayout toolTopLayout) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.leftView = leftView;
    this.rightView = rightView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.tjToolSetView = tjToolSetView;
    this.tooLayout = tooLayout;
    this.toolBeautyView = toolBeautyView;
    this.toolCameraView = toolCameraView;
    this.toolDataView = toolDataView;
    this.toolGoodsView = toolGoodsView;
    this.toolItemLayout = toolItemLayout;
    this.toolPackUpView = toolPackUpView;
    this.toolStartPusher = toolStartPusher;
    this.toolTopLayout = toolTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePusherToolViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePusherToolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the manual addView below needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.live_pusher_tool_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePusherToolViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Twenty-one lookups run in declaration order; with icon_3 and text_2 both absent, the search
    // stops at icon_3 and the message names it.
    missingId: {
      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon_5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tj_tool_set_view;
      LinearLayout tjToolSetView = ViewBindings.findChildViewById(rootView, id);
      if (tjToolSetView == null) {
        break missingId;
      }

      // The root's own id is taken from rootView directly instead of searched, since the child
      // lookup skips the root view itself.
      LinearLayout tooLayout = (LinearLayout) rootView;

      // The remaining tool views are searched after tooLayout; id still holds tj_tool_set_view
      // until the next assignment, but no break can happen in between.
      id = R.id.tool_beauty_view;
      LinearLayout toolBeautyView = ViewBindings.findChildViewById(rootView, id);
      if (toolBeautyView == null) {
        break missingId;
      }

      id = R.id.tool_camera_view;
      LinearLayout toolCameraView = ViewBindings.findChildViewById(rootView, id);
      if (toolCameraView == null) {
        break missingId;
      }

      id = R.id.tool_data_view;
      LinearLayout toolDataView = ViewBindings.findChildViewById(rootView, id);
      if (toolDataView == null) {
        break missingId;
      }

      id = R.id.tool_goods_view;
      LinearLayout toolGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (toolGoodsView == null) {
        break missingId;
      }

      id = R.id.tool_item_layout;
      LinearLayout toolItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolItemLayout == null) {
        break missingId;
      }

      id = R.id.tool_pack_up_view;
      ImageView toolPackUpView = ViewBindings.findChildViewById(rootView, id);
      if (toolPackUpView == null) {
        break missingId;
      }

      id = R.id.tool_start_pusher;
      TextView toolStartPusher = ViewBindings.findChildViewById(rootView, id);
      if (toolStartPusher == null) {
        break missingId;
      }

      id = R.id.tool_top_layout;
      // tool_top_layout is the last lookup, so it is only reported when all twenty earlier views
      // were found.
      LinearLayout toolTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolTopLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a non-LinearLayout root would already have
      // thrown ClassCastException at the earlier tooLayout cast.
      return new LivePusherToolViewBinding((LinearLayout) rootView, icon1, icon2, icon3, icon4,
          icon5, leftView, rightView, text1, text2, text3, text4, text5, tjToolSetView, tooLayout,
          toolBeautyView, toolCameraView, toolDataView, toolGoodsView, toolItemLayout,
          toolPackUpView, toolStartPusher, toolTopLayout);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into a
    // package-qualified name such as one ending in id/tool_top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root of an inflated live_setting_item_view layout, a RelativeLayout, with its icon,
 * right-hand image, switch and title text. The inflate overloads parse the layout and pass the
 * root to bind. bind finds the four children by id in a fixed order, throws naming the first
 * absent one, and otherwise builds the binding.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class LiveSettingItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingIconView;

  @NonNull
  public final ImageView settingRightView;

  /**
   * Typed as android.widget.Switch, so a setting_switch_view of another widget class fails a cast
   * in bind rather than coming back null.
   */
  @NonNull
  public final Switch settingSwitchView;

  @NonNull
  public final TextView settingTitleView;

  private LiveSettingItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settingIconView, @NonNull ImageView settingRightView,
      @NonNull Switch settingSwitchView, @NonNull TextView settingTitleView) {
    this.rootView = rootView;
    this.settingIconView = settingIconView;
    this.settingRightView = settingRightView;
    this.settingSwitchView = settingSwitchView;
    this.settingTitleView = settingTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the addView under this method's control; parent
    // must then be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_setting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSettingItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Order is icon, right image, switch, title: if the switch and title are both absent, only
    // setting_switch_view is named.
    missingId: {
      id = R.id.setting_icon_view;
      ImageView settingIconView = ViewBindings.findChildViewById(rootView, id);
      if (settingIconView == null) {
        break missingId;
      }

      id = R.id.setting_right_view;
      ImageView settingRightView = ViewBindings.findChildViewById(rootView, id);
      if (settingRightView == null) {
        break missingId;
      }

      id = R.id.setting_switch_view;
      Switch settingSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchView == null) {
        break missingId;
      }

      id = R.id.setting_title_view;
      TextView settingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here, after all four lookups succeeded.
      return new LiveSettingItemViewBinding((RelativeLayout) rootView, settingIconView,
          settingRightView, settingSwitchView, settingTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

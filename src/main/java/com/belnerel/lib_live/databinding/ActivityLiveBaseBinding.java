/*
 * Abstract data-binding class for the activity_live_base layout, exposing eleven views of the live
 * screen as final fields set once in the constructor. Every static `inflate` and `bind` entry
 * point ends in `ViewDataBinding.inflateInternal` or `ViewDataBinding.bind` with
 * `R.layout.activity_live_base`, using `DataBindingUtil`'s default component when none is given.
 * `ActivityLiveBaseBindingImpl` extends this class and fills the fields from the inflated view
 * hierarchy.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnerel.lib_live.R;

public abstract class ActivityLiveBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baseLiveMsgView;

  @NonNull
  public final ImageView liveBottomBg;

  @NonNull
  public final RelativeLayout liveCardView;

  @NonNull
  public final LinearLayout liveChatView;

  @NonNull
  public final RelativeLayout liveInputView;

  @NonNull
  public final LinearLayout livePraiseView;

  @NonNull
  public final ConstraintLayout liveShowView;

  @NonNull
  public final FrameLayout liveStatusLayout;

  @NonNull
  public final RelativeLayout liveTitleView;

  @NonNull
  public final RelativeLayout liveToolView;

  @NonNull
  public final ImageView liveTopBg;

  /**
   * Only stores references. The view parameters are in alphabetical order of field name, and a
   * subclass must pass its views in exactly this order, since same-typed neighbours such as the
   * `RelativeLayout` fields would silently swap if misordered.
   */
  protected ActivityLiveBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout baseLiveMsgView, ImageView liveBottomBg, RelativeLayout liveCardView,
      LinearLayout liveChatView, RelativeLayout liveInputView, LinearLayout livePraiseView,
      ConstraintLayout liveShowView, FrameLayout liveStatusLayout, RelativeLayout liveTitleView,
      RelativeLayout liveToolView, ImageView liveTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLiveMsgView = baseLiveMsgView;
    this.liveBottomBg = liveBottomBg;
    this.liveCardView = liveCardView;
    this.liveChatView = liveChatView;
    this.liveInputView = liveInputView;
    this.livePraiseView = livePraiseView;
    this.liveShowView = liveShowView;
    this.liveStatusLayout = liveStatusLayout;
    this.liveTitleView = liveTitleView;
    this.liveToolView = liveToolView;
    this.liveTopBg = liveTopBg;
  }

  /**
   * With attachToRoot true, the inflated layout is added to `root`; the default binding component
   * is filled in here.
   */
  @NonNull
  public static ActivityLiveBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overloads reach it by passing
   * `DataBindingUtil.getDefaultComponent()`.
   */
  @Deprecated
  @NonNull
  public static ActivityLiveBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBaseBinding>inflateInternal(inflater, R.layout.activity_live_base, root, attachToRoot, component);
  }

  /**
   * Ends in `inflateInternal` with a null root and attach false, so the returned binding's views
   * belong to no parent yet.
   */
  @NonNull
  public static ActivityLiveBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBaseBinding>inflateInternal(inflater, R.layout.activity_live_base, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the two-argument form assumes the view came
   * from activity_live_base.
   */
  public static ActivityLiveBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveBaseBinding)bind(component, view, R.layout.activity_live_base);
  }
}

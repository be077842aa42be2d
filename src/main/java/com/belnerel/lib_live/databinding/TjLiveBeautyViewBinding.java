/*
 * Holds typed references into the beauty panel layout: a LinearLayout root with back and refresh
 * images, a MagicIndicator, an item frame and a ViewPager2. Callers obtain it through inflate or
 * bind; inflate creates the tree and calls bind, which fetches each child by ID and hands them to
 * the private constructor. No adapter, listener or link between the indicator and the pager is set
 * here; the class only finds and stores views.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belnerel.lib_live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TjLiveBeautyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView beautyBackView;

  @NonNull
  public final MagicIndicator beautyIndicatorView;

  @NonNull
  public final FrameLayout beautyItemLayout;

  @NonNull
  public final ImageView beautyRefreshView;

  @NonNull
  public final ViewPager2 beautyViewPager;

  private TjLiveBeautyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView beautyBackView, @NonNull MagicIndicator beautyIndicatorView,
      @NonNull FrameLayout beautyItemLayout, @NonNull ImageView beautyRefreshView,
      @NonNull ViewPager2 beautyViewPager) {
    this.rootView = rootView;
    this.beautyBackView = beautyBackView;
    this.beautyIndicatorView = beautyIndicatorView;
    this.beautyItemLayout = beautyItemLayout;
    this.beautyRefreshView = beautyRefreshView;
    this.beautyViewPager = beautyViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjLiveBeautyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null and only affects layout params; when it is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static TjLiveBeautyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tj_live_beauty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the five lookups uses ViewBindings.findChildViewById on rootView, and a null result
   * jumps past the return to the error path below.
   */
  @NonNull
  public static TjLiveBeautyViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.beauty_back_view;
      ImageView beautyBackView = ViewBindings.findChildViewById(rootView, id);
      if (beautyBackView == null) {
        break missingId;
      }

      id = R.id.beauty_indicator_view;
      MagicIndicator beautyIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (beautyIndicatorView == null) {
        break missingId;
      }

      id = R.id.beauty_item_layout;
      FrameLayout beautyItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (beautyItemLayout == null) {
        break missingId;
      }

      id = R.id.beauty_refresh_view;
      ImageView beautyRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (beautyRefreshView == null) {
        break missingId;
      }

      id = R.id.beauty_view_pager;
      ViewPager2 beautyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (beautyViewPager == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view NullPointerException.
      return new TjLiveBeautyViewBinding((LinearLayout) rootView, beautyBackView,
          beautyIndicatorView, beautyItemLayout, beautyRefreshView, beautyViewPager);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/beauty_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

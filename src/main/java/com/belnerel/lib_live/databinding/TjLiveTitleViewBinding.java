/*
 * Binds the twelve children of R.layout.tj_live_title_view, which has a LinearLayout root, into
 * final public fields so callers need no lookups of their own. inflate builds the view tree and
 * hands its root to bind. bind resolves every ID in a fixed order and either returns a fully
 * populated holder or throws. The constructor is private and only bind calls it, after every
 * lookup has succeeded, so no instance is built with a null field.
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
import com.belnerel.lib_live.widget.TJLiveCountupView;
import com.belnerel.lib_live.widget.TJLiveMarqueeView;

public final class TjLiveTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TJLiveCountupView keepTimeView;

  @NonNull
  public final LinearLayout liveRoundTitleLayout;

  /**
   * Typed as plain View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TJLiveMarqueeView tjLiveTheme;

  @NonNull
  public final RelativeLayout tjLiveThemeView;

  @NonNull
  public final TextView tjStatisticsCountViw;

  @NonNull
  public final TextView tjSubscribeView;

  @NonNull
  public final TextView tjTextView;

  @NonNull
  public final TextView tjTitleBack;

  @NonNull
  public final ImageView tjTitleIconView;

  @NonNull
  public final RelativeLayout tjTopThreeLayout;

  /**
   * Only bind reaches this, and only after checking each argument for null.
   */
  private TjLiveTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TJLiveCountupView keepTimeView, @NonNull LinearLayout liveRoundTitleLayout,
      @NonNull View statusBarView, @NonNull TextView timeView,
      @NonNull TJLiveMarqueeView tjLiveTheme, @NonNull RelativeLayout tjLiveThemeView,
      @NonNull TextView tjStatisticsCountViw, @NonNull TextView tjSubscribeView,
      @NonNull TextView tjTextView, @NonNull TextView tjTitleBack,
      @NonNull ImageView tjTitleIconView, @NonNull RelativeLayout tjTopThreeLayout) {
    this.rootView = rootView;
    this.keepTimeView = keepTimeView;
    this.liveRoundTitleLayout = liveRoundTitleLayout;
    this.statusBarView = statusBarView;
    this.timeView = timeView;
    this.tjLiveTheme = tjLiveTheme;
    this.tjLiveThemeView = tjLiveThemeView;
    this.tjStatisticsCountViw = tjStatisticsCountViw;
    this.tjSubscribeView = tjSubscribeView;
    this.tjTextView = tjTextView;
    this.tjTitleBack = tjTitleBack;
    this.tjTitleIconView = tjTitleIconView;
    this.tjTopThreeLayout = tjTopThreeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjLiveTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjLiveTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the layout root.
    // Inflating with false and adding the view by hand keeps root as the inflated view, which bind
    // needs.
    View root = inflater.inflate(R.layout.tj_live_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjLiveTitleViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the ID that was not found.
    missingId: {
      // The lookup order decides which ID the error names. If both keep_time_view and time_view
      // are absent, the exception reports keep_time_view because the search stops there.
      id = R.id.keep_time_view;
      TJLiveCountupView keepTimeView = ViewBindings.findChildViewById(rootView, id);
      if (keepTimeView == null) {
        break missingId;
      }

      id = R.id.live_round_title_layout;
      LinearLayout liveRoundTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveRoundTitleLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tj_live_theme;
      TJLiveMarqueeView tjLiveTheme = ViewBindings.findChildViewById(rootView, id);
      if (tjLiveTheme == null) {
        break missingId;
      }

      id = R.id.tj_live_theme_view;
      RelativeLayout tjLiveThemeView = ViewBindings.findChildViewById(rootView, id);
      if (tjLiveThemeView == null) {
        break missingId;
      }

      id = R.id.tj_statistics_count_viw;
      TextView tjStatisticsCountViw = ViewBindings.findChildViewById(rootView, id);
      if (tjStatisticsCountViw == null) {
        break missingId;
      }

      id = R.id.tj_subscribe_view;
      TextView tjSubscribeView = ViewBindings.findChildViewById(rootView, id);
      if (tjSubscribeView == null) {
        break missingId;
      }

      id = R.id.tj_text_view;
      TextView tjTextView = ViewBindings.findChildViewById(rootView, id);
      if (tjTextView == null) {
        break missingId;
      }

      id = R.id.tj_title_back;
      TextView tjTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tjTitleBack == null) {
        break missingId;
      }

      id = R.id.tj_title_icon_view;
      ImageView tjTitleIconView = ViewBindings.findChildViewById(rootView, id);
      if (tjTitleIconView == null) {
        break missingId;
      }

      id = R.id.tj_top_three_layout;
      RelativeLayout tjTopThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tjTopThreeLayout == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. Any other root type fails here with
      // ClassCastException, even after every child was found.
      return new TjLiveTitleViewBinding((LinearLayout) rootView, keepTimeView,
          liveRoundTitleLayout, statusBarView, timeView, tjLiveTheme, tjLiveThemeView,
          tjStatisticsCountViw, tjSubscribeView, tjTextView, tjTitleBack, tjTitleIconView,
          tjTopThreeLayout);
    }
    // Reached only through a break, so id is always assigned. getResourceName turns that int into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

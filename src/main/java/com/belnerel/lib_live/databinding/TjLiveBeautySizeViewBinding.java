/*
 * Binds the beauty size layout to typed fields: a RelativeLayout root holding a seek bar with a
 * title, a current-index text, and an indicator frame and icon. inflate builds the layout and
 * passes it to bind, and the private constructor only stores what bind found. bind looks up the
 * six children in a fixed order and stops at the first one it cannot find. All fields are final,
 * so an instance keeps referring to the same views for its lifetime.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class TjLiveBeautySizeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView seekBarCurIndex;

  @NonNull
  public final FrameLayout seekBarIndicator;

  @NonNull
  public final LinearLayout seekBarIndicatorIcon;

  /**
   * seekBar_layout is a child RelativeLayout found by ID, a different view from the root returned
   * by getRoot.
   */
  @NonNull
  public final RelativeLayout seekBarLayout;

  @NonNull
  public final TextView seekBarTitle;

  @NonNull
  public final SeekBar seekBarView;

  private TjLiveBeautySizeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView seekBarCurIndex, @NonNull FrameLayout seekBarIndicator,
      @NonNull LinearLayout seekBarIndicatorIcon, @NonNull RelativeLayout seekBarLayout,
      @NonNull TextView seekBarTitle, @NonNull SeekBar seekBarView) {
    this.rootView = rootView;
    this.seekBarCurIndex = seekBarCurIndex;
    this.seekBarIndicator = seekBarIndicator;
    this.seekBarIndicatorIcon = seekBarIndicatorIcon;
    this.seekBarLayout = seekBarLayout;
    this.seekBarTitle = seekBarTitle;
    this.seekBarView = seekBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjLiveBeautySizeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly; with
   * false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static TjLiveBeautySizeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tj_live_beauty_size_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the constructor's arguments, so when several children are absent
   * the error reports the first in that order, for instance seek_bar_cur_index ahead of
   * seek_bar_view.
   */
  @NonNull
  public static TjLiveBeautySizeViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.seek_bar_cur_index;
      TextView seekBarCurIndex = ViewBindings.findChildViewById(rootView, id);
      if (seekBarCurIndex == null) {
        break missingId;
      }

      id = R.id.seek_bar_indicator;
      FrameLayout seekBarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (seekBarIndicator == null) {
        break missingId;
      }

      id = R.id.seek_bar_indicator_icon;
      LinearLayout seekBarIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (seekBarIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.seekBar_layout;
      RelativeLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar_title;
      TextView seekBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTitle == null) {
        break missingId;
      }

      id = R.id.seek_bar_view;
      SeekBar seekBarView = ViewBindings.findChildViewById(rootView, id);
      if (seekBarView == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout; any other type fails with
      // ClassCastException even though all six lookups succeeded.
      return new TjLiveBeautySizeViewBinding((RelativeLayout) rootView, seekBarCurIndex,
          seekBarIndicator, seekBarIndicatorIcon, seekBarLayout, seekBarTitle, seekBarView);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tj_live_beauty_empty_view layout, whose root is a LinearLayout. Either inflate
 * overload inflates the layout and hands the root to bind, which wraps it without looking up any
 * children, so the binding exposes only getRoot.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnerel.lib_live.R;

/**
 * Binding for tj_live_beauty_empty_view, a LinearLayout with no child ids.
 */
public final class TjLiveBeautyEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TjLiveBeautyEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither given a parent's layout params nor attached.
   */
  @NonNull
  public static TjLiveBeautyEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjLiveBeautyEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is done below, so passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tj_live_beauty_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjLiveBeautyEmptyViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the view is not a LinearLayout.
    return new TjLiveBeautyEmptyViewBinding((LinearLayout) rootView);
  }
}

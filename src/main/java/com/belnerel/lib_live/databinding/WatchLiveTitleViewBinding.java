/*
 * Binds the watch_live_title_view layout, a LinearLayout root with six required children: a plain
 * View, a RelativeLayout, two TextViews and two ImageViews. inflate builds the tree from the
 * layout resource and hands it to bind, which can also be used on a tree inflated elsewhere. bind
 * looks up each child in a fixed order and builds the binding only when all six are present;
 * otherwise it throws, naming the first missing id, so a returned binding never holds a null
 * field.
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

public final class WatchLiveTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final RelativeLayout tjLiveThemeView;

  /**
   * The field name mirrors the resource id tj_look_count_viw, so renaming that id in the layout
   * changes both the lookup key and this name.
   */
  @NonNull
  public final TextView tjLookCountViw;

  @NonNull
  public final TextView tjTextView;

  @NonNull
  public final ImageView tjTitleBack;

  @NonNull
  public final ImageView tjTitleIconView;

  private WatchLiveTitleViewBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView,
      @NonNull RelativeLayout tjLiveThemeView, @NonNull TextView tjLookCountViw,
      @NonNull TextView tjTextView, @NonNull ImageView tjTitleBack,
      @NonNull ImageView tjTitleIconView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.tjLiveThemeView = tjLiveThemeView;
    this.tjLookCountViw = tjLookCountViw;
    this.tjTextView = tjTextView;
    this.tjTitleBack = tjTitleBack;
    this.tjTitleIconView = tjTitleIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets its layout params apply; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.watch_live_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveTitleViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Six lookups run in this order; for example, if status_bar_view exists but
      // tj_live_theme_view does not, the second check breaks out and the exception names
      // tj_live_theme_view, so later ids are never examined.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tj_live_theme_view;
      // findChildViewById casts its result to the variable's type, so a view with this id that is
      // not a RelativeLayout throws ClassCastException rather than being treated as missing.
      RelativeLayout tjLiveThemeView = ViewBindings.findChildViewById(rootView, id);
      if (tjLiveThemeView == null) {
        break missingId;
      }

      id = R.id.tj_look_count_viw;
      TextView tjLookCountViw = ViewBindings.findChildViewById(rootView, id);
      if (tjLookCountViw == null) {
        break missingId;
      }

      id = R.id.tj_text_view;
      TextView tjTextView = ViewBindings.findChildViewById(rootView, id);
      if (tjTextView == null) {
        break missingId;
      }

      id = R.id.tj_title_back;
      ImageView tjTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tjTitleBack == null) {
        break missingId;
      }

      id = R.id.tj_title_icon_view;
      ImageView tjTitleIconView = ViewBindings.findChildViewById(rootView, id);
      if (tjTitleIconView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for the cast to
      // hold.
      return new WatchLiveTitleViewBinding((LinearLayout) rootView, statusBarView, tjLiveThemeView,
          tjLookCountViw, tjTextView, tjTitleBack, tjTitleIconView);
    }
    // Runs only after a break, with id pointing at the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

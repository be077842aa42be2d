/*
 * Binds the watch_live_praise_button_view layout, a LinearLayout root with one TextView and one
 * ImageView exposed as public final fields. Callers either use inflate, which builds the tree from
 * the layout and defers to bind, or call bind on an existing tree. bind resolves the children in a
 * fixed order and either returns a complete binding or throws, so a returned binding never holds a
 * null field.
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

public final class WatchLivePraiseButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tjLikeNumberView;

  @NonNull
  public final ImageView tjLikeView;

  private WatchLivePraiseButtonViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tjLikeNumberView, @NonNull ImageView tjLikeView) {
    this.rootView = rootView;
    this.tjLikeNumberView = tjLikeNumberView;
    this.tjLikeView = tjLikeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLivePraiseButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLivePraiseButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the real attach happens only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.watch_live_praise_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLivePraiseButtonViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.tj_like_number_view;
      TextView tjLikeNumberView = ViewBindings.findChildViewById(rootView, id);
      if (tjLikeNumberView == null) {
        break missingId;
      }

      // Example: if tj_like_number_view is found but tj_like_view is absent, the break leaves id
      // at R.id.tj_like_view and the message ends with that id's full resource name, of the form
      // package:id/tj_like_view.
      id = R.id.tj_like_view;
      ImageView tjLikeView = ViewBindings.findChildViewById(rootView, id);
      if (tjLikeView == null) {
        break missingId;
      }

      return new WatchLivePraiseButtonViewBinding((LinearLayout) rootView, tjLikeNumberView,
          tjLikeView);
    }
    // getResourceName runs only on the failure path, turning the numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

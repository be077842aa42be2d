/*
 * Binds the watch_live_report_item_view layout, a LinearLayout root with a single TextView exposed
 * as a public final field. Either inflate overload creates the tree from the layout and passes it
 * to bind. bind finds the TextView by id and builds the binding, or throws, naming the id, when it
 * is absent.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class WatchLiveReportItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveReportItemTitle;

  private WatchLiveReportItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveReportItemTitle) {
    this.rootView = rootView;
    this.liveReportItemTitle = liveReportItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveReportItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveReportItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent gives the root layout params sized for that
    // parent; attachToParent true then adds it, and fails if parent is null.
    View root = inflater.inflate(R.layout.watch_live_report_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveReportItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.live_report_item_title;
      // Only descendants of rootView are searched, so the title must sit below the root, not be
      // the root itself.
      TextView liveReportItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveReportItemTitle == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast requires a LinearLayout root.
      return new WatchLiveReportItemViewBinding((LinearLayout) rootView, liveReportItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

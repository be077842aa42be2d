/*
 * Binds the watch_live_report_view layout: a ConstraintLayout root with two TextViews, an
 * ImageView and a RecyclerView, each exposed as a public final field. inflate creates the tree
 * from the layout and defers to bind, which can also be called on a tree inflated elsewhere. bind
 * looks up the four children in a fixed order and builds the binding only after all four are
 * found; otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class WatchLiveReportViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveReportBtn;

  @NonNull
  public final ImageView liveReportClose;

  @NonNull
  public final RecyclerView liveReportListView;

  @NonNull
  public final TextView liveReportTitle;

  private WatchLiveReportViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveReportBtn, @NonNull ImageView liveReportClose,
      @NonNull RecyclerView liveReportListView, @NonNull TextView liveReportTitle) {
    this.rootView = rootView;
    this.liveReportBtn = liveReportBtn;
    this.liveReportClose = liveReportClose;
    this.liveReportListView = liveReportListView;
    this.liveReportTitle = liveReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root to it happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.watch_live_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveReportViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both
      // live_report_btn and live_report_title absent, only live_report_btn appears in the
      // exception message.
      id = R.id.live_report_btn;
      TextView liveReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveReportBtn == null) {
        break missingId;
      }

      id = R.id.live_report_close;
      ImageView liveReportClose = ViewBindings.findChildViewById(rootView, id);
      if (liveReportClose == null) {
        break missingId;
      }

      id = R.id.live_report_list_view;
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView liveReportListView = ViewBindings.findChildViewById(rootView, id);
      if (liveReportListView == null) {
        break missingId;
      }

      id = R.id.live_report_title;
      TextView liveReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveReportTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new WatchLiveReportViewBinding((ConstraintLayout) rootView, liveReportBtn,
          liveReportClose, liveReportListView, liveReportTitle);
    }
    // id still holds the value from the failed lookup, so this resolves the name of exactly the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

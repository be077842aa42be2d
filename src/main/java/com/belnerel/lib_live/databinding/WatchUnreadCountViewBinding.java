/*
 * Binds the inflated unread-count layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds the single required TextView child and wraps it, together with the
 * root, in an immutable holder. bind casts the root to RelativeLayout, so it only accepts a tree
 * whose root is that type.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class WatchUnreadCountViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countView;

  private WatchUnreadCountViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countView) {
    this.rootView = rootView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchUnreadCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchUnreadCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards. Passing
    // attachToParent as true with a null parent therefore throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.watch_unread_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchUnreadCountViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets a failed lookup break out to the error path below. A successful
    // lookup returns from inside the block.
    missingId: {
      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      return new WatchUnreadCountViewBinding((RelativeLayout) rootView, countView);
    }
    // Turns the numeric id into its resource name, so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

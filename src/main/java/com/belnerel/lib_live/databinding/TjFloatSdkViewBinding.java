/*
 * Wraps the float layout, whose root is a RelativeLayout, and holds typed references to its close
 * image and its video view. Callers get an instance in one of two ways: inflate, which builds the
 * layout and then hands it to bind, or bind on a view they already have. bind looks up both
 * children and the private constructor only stores them.
 */
package com.belnerel.lib_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;
import com.belnerel.lib_live.widget.TJCircleTXCloudVideoView;

public final class TjFloatSdkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView floatViewCloseView;

  @NonNull
  public final TJCircleTXCloudVideoView videoView;

  private TjFloatSdkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView floatViewCloseView, @NonNull TJCircleTXCloudVideoView videoView) {
    this.rootView = rootView;
    this.floatViewCloseView = floatViewCloseView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjFloatSdkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater take layout params from parent
   * without adding the view. The view is added by hand only when attachToParent is true, so a null
   * parent with true throws here.
   */
  @NonNull
  public static TjFloatSdkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tj_float_sdk_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at the end throws ClassCastException after both
   * lookups succeed.
   */
  @NonNull
  public static TjFloatSdkViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.float_view_close_view;
      ImageView floatViewCloseView = ViewBindings.findChildViewById(rootView, id);
      if (floatViewCloseView == null) {
        break missingId;
      }

      id = R.id.video_view;
      TJCircleTXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new TjFloatSdkViewBinding((RelativeLayout) rootView, floatViewCloseView, videoView);
    }
    // id still holds the lookup that failed, so when only the close view is found the message
    // carries the resource name of video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

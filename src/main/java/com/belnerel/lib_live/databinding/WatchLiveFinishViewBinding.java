/*
 * Wraps the finish-screen layout, a LinearLayout root holding eleven child views (TextViews,
 * ImageViews and one ConstraintLayout), as typed final fields. inflate creates the view tree and
 * hands its root to bind. bind searches the eleven ids in a fixed order and returns a binding only
 * when every one is present, so each field is non-null. getRoot returns the same LinearLayout for
 * the caller to place on screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerel.lib_live.R;

public final class WatchLiveFinishViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveAdvanceRemindBtn;

  @NonNull
  public final TextView liveAdvanceTime;

  @NonNull
  public final TextView liveAdvanceTitle;

  @NonNull
  public final ConstraintLayout liveFinishCard;

  @NonNull
  public final ImageView liveFinishCommentImg;

  @NonNull
  public final TextView liveFinishCommentText;

  @NonNull
  public final ImageView liveFinishHotImg;

  @NonNull
  public final TextView liveFinishHotText;

  @NonNull
  public final TextView liveFinishTime;

  @NonNull
  public final ImageView liveFinishWatchImg;

  @NonNull
  public final TextView liveViewPersonCount;

  /**
   * Private, so only bind creates instances, and every argument has been checked non-null first.
   */
  private WatchLiveFinishViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveAdvanceRemindBtn, @NonNull TextView liveAdvanceTime,
      @NonNull TextView liveAdvanceTitle, @NonNull ConstraintLayout liveFinishCard,
      @NonNull ImageView liveFinishCommentImg, @NonNull TextView liveFinishCommentText,
      @NonNull ImageView liveFinishHotImg, @NonNull TextView liveFinishHotText,
      @NonNull TextView liveFinishTime, @NonNull ImageView liveFinishWatchImg,
      @NonNull TextView liveViewPersonCount) {
    this.rootView = rootView;
    this.liveAdvanceRemindBtn = liveAdvanceRemindBtn;
    this.liveAdvanceTime = liveAdvanceTime;
    this.liveAdvanceTitle = liveAdvanceTitle;
    this.liveFinishCard = liveFinishCard;
    this.liveFinishCommentImg = liveFinishCommentImg;
    this.liveFinishCommentText = liveFinishCommentText;
    this.liveFinishHotImg = liveFinishHotImg;
    this.liveFinishHotText = liveFinishHotText;
    this.liveFinishTime = liveFinishTime;
    this.liveFinishWatchImg = liveFinishWatchImg;
    this.liveViewPersonCount = liveViewPersonCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveFinishViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, detached inflation; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveFinishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params fitted to parent, while the
    // returned view is still the layout root that bind expects.
    View root = inflater.inflate(R.layout.watch_live_finish_view, parent, false);
    // addView is called on parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveFinishViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id and then searches. A null result breaks out at once, so later ids are
    // never searched and id names the first absent child, e.g. live_finish_card when the three
    // live_advance views were found.
    missingId: {
      id = R.id.live_advance_remind_btn;
      TextView liveAdvanceRemindBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveAdvanceRemindBtn == null) {
        break missingId;
      }

      id = R.id.live_advance_time;
      TextView liveAdvanceTime = ViewBindings.findChildViewById(rootView, id);
      if (liveAdvanceTime == null) {
        break missingId;
      }

      id = R.id.live_advance_title;
      TextView liveAdvanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveAdvanceTitle == null) {
        break missingId;
      }

      id = R.id.live_finish_card;
      // The found view is cast to the declared type on assignment, so a live_finish_card of
      // another view class throws ClassCastException here rather than the missing-view error.
      ConstraintLayout liveFinishCard = ViewBindings.findChildViewById(rootView, id);
      if (liveFinishCard == null) {
        break missingId;
      }

      id = R.id.live_finish_comment_img;
      ImageView liveFinishCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (liveFinishCommentImg == null) {
        break missingId;
      }

      id = R.id.live_finish_comment_text;
      TextView liveFinishCommentText = ViewBindings.findChildViewById(rootView, id);
      if (liveFinishCommentText == null) {
        break missingId;
      }

      id = R.id.live_finish_hot_img;
      ImageView liveFinishHotImg = ViewBindings.findChildViewById(rootView, id);
      if (liveFinishHotImg == null) {
        break missingId;
      }

      id = R.id.live_finish_hot_text;
      TextView liveFinishHotText = ViewBindings.findChildViewById(rootView, id);
      if (liveFinishHotText == null) {
        break missingId;
      }

      id = R.id.live_finish_time;
      TextView liveFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (liveFinishTime == null) {
        break missingId;
      }

      id = R.id.live_finish_watch_img;
      ImageView liveFinishWatchImg = ViewBindings.findChildViewById(rootView, id);
      if (liveFinishWatchImg == null) {
        break missingId;
      }

      id = R.id.live_view_person_count;
      TextView liveViewPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (liveViewPersonCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast needs the layout root to be a
      // LinearLayout.
      return new WatchLiveFinishViewBinding((LinearLayout) rootView, liveAdvanceRemindBtn,
          liveAdvanceTime, liveAdvanceTitle, liveFinishCard, liveFinishCommentImg,
          liveFinishCommentText, liveFinishHotImg, liveFinishHotText, liveFinishTime,
          liveFinishWatchImg, liveViewPersonCount);
    }
    // Reached only by a break; getResourceName turns id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the tj_live_timed_msg_behavior_view layout, a LinearLayout root holding four ImageViews and
 * three TextViews, onto final fields. inflate builds the tree and calls bind. bind looks up the
 * seven children one at a time in a fixed order, stops at the first absent one, and otherwise
 * passes the results and the root to the private constructor. The root fills two fields, rootView
 * and liveContainer, so both refer to the same object.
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

public final class TjLiveTimedMsgBehaviorViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView liveArrowIcon;

    @NonNull
    public final ImageView liveAvatarImg;

    @NonNull
    public final ImageView liveCartEndView;

    @NonNull
    public final ImageView liveCartStartView;

    /**
     * Same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final LinearLayout liveContainer;

    @NonNull
    public final TextView liveContentView;

    @NonNull
    public final TextView liveGoodsNameView;

    @NonNull
    public final TextView liveUserName;

    /**
     * Parameter order must match the call at the end of bind: four ImageViews and three TextViews
     * sit next to each other, so a swap would still compile.
     */
    private TjLiveTimedMsgBehaviorViewBinding(@NonNull LinearLayout rootView,
                                              @NonNull ImageView liveArrowIcon, @NonNull ImageView liveAvatarImg,
                                              @NonNull ImageView liveCartEndView, @NonNull ImageView liveCartStartView,
                                              @NonNull LinearLayout liveContainer, @NonNull TextView liveContentView,
                                              @NonNull TextView liveGoodsNameView, @NonNull TextView liveUserName) {
        this.rootView = rootView;
        this.liveArrowIcon = liveArrowIcon;
        this.liveAvatarImg = liveAvatarImg;
        this.liveCartEndView = liveCartEndView;
        this.liveCartStartView = liveCartStartView;
        this.liveContainer = liveContainer;
        this.liveContentView = liveContentView;
        this.liveGoodsNameView = liveGoodsNameView;
        this.liveUserName = liveUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attachment.
     */
    @NonNull
    public static TjLiveTimedMsgBehaviorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TjLiveTimedMsgBehaviorViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachment is wanted, so bind always receives
        // the layout's own root rather than the parent. parent.addView then attaches it, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.tj_live_timed_msg_behavior_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TjLiveTimedMsgBehaviorViewBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it still holds the ID that was not
        // found; reaching the return means every lookup succeeded.
        int id;
        missingId: {
            id = R.id.live_arrow_icon;
            ImageView liveArrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveArrowIcon == null) {
                break missingId;
            }

            id = R.id.live_avatar_img;
            ImageView liveAvatarImg = ViewBindings.findChildViewById(rootView, id);
            if (liveAvatarImg == null) {
                break missingId;
            }

            id = R.id.live_cart_end_view;
            ImageView liveCartEndView = ViewBindings.findChildViewById(rootView, id);
            if (liveCartEndView == null) {
                break missingId;
            }

            id = R.id.live_cart_start_view;
            ImageView liveCartStartView = ViewBindings.findChildViewById(rootView, id);
            if (liveCartStartView == null) {
                break missingId;
            }

            // liveContainer is the root rather than a found child, because findChildViewById
            // searches the root's descendants and not the root itself. The cast needs no null
            // check but fails with ClassCastException if the root is not a LinearLayout.
            LinearLayout liveContainer = (LinearLayout) rootView;
            id = R.id.live_content_view;
            TextView liveContentView = ViewBindings.findChildViewById(rootView, id);
            if (liveContentView == null) {
                break missingId;
            }

            id = R.id.live_goods_name_view;
            TextView liveGoodsNameView = ViewBindings.findChildViewById(rootView, id);
            if (liveGoodsNameView == null) {
                break missingId;
            }

            id = R.id.live_user_name;
            TextView liveUserName = ViewBindings.findChildViewById(rootView, id);
            if (liveUserName == null) {
                break missingId;
            }

            return new TjLiveTimedMsgBehaviorViewBinding((LinearLayout) rootView, liveArrowIcon,
                    liveAvatarImg, liveCartEndView, liveCartStartView, liveContainer, liveContentView,
                    liveGoodsNameView, liveUserName);
        }
        // Only reached through a break; the numeric ID is turned into its resource name so the
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes the tj_live_timed_msg_buy_view layout as typed fields: a LinearLayout root with six
 * ImageViews and three TextViews, plus the root itself as liveContainer. inflate produces the tree
 * and hands it to bind. bind resolves the nine children in the order of their fields and throws at
 * the first missing one; otherwise it constructs the binding. All fields are final and set once in
 * the private constructor.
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

public final class TjLiveTimedMsgBuyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView liveArrowIcon;

    @NonNull
    public final LinearLayout liveContainer;

    @NonNull
    public final TextView liveCountText;

    @NonNull
    public final TextView liveGoodsNameView;

    @NonNull
    public final ImageView liveHotsellImage;

    /**
     * The four avatar fields map to the distinct IDs live_item_avatar_1 through
     * live_item_avatar_4, one view per ID.
     */
    @NonNull
    public final ImageView liveItemAvatar1;

    @NonNull
    public final ImageView liveItemAvatar2;

    @NonNull
    public final ImageView liveItemAvatar3;

    @NonNull
    public final ImageView liveItemAvatar4;

    @NonNull
    public final TextView livePeopleNumberView;

    /**
     * Eleven parameters, several sharing a type, so the order here and at the call in bind must
     * stay in step; the compiler cannot catch a swapped pair of ImageViews.
     */
    private TjLiveTimedMsgBuyViewBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView liveArrowIcon, @NonNull LinearLayout liveContainer,
                                         @NonNull TextView liveCountText, @NonNull TextView liveGoodsNameView,
                                         @NonNull ImageView liveHotsellImage, @NonNull ImageView liveItemAvatar1,
                                         @NonNull ImageView liveItemAvatar2, @NonNull ImageView liveItemAvatar3,
                                         @NonNull ImageView liveItemAvatar4, @NonNull TextView livePeopleNumberView) {
        this.rootView = rootView;
        this.liveArrowIcon = liveArrowIcon;
        this.liveContainer = liveContainer;
        this.liveCountText = liveCountText;
        this.liveGoodsNameView = liveGoodsNameView;
        this.liveHotsellImage = liveHotsellImage;
        this.liveItemAvatar1 = liveItemAvatar1;
        this.liveItemAvatar2 = liveItemAvatar2;
        this.liveItemAvatar3 = liveItemAvatar3;
        this.liveItemAvatar4 = liveItemAvatar4;
        this.livePeopleNumberView = livePeopleNumberView;
    }

    /**
     * Returns the same LinearLayout instance as liveContainer.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent for layout parameters and no
     * attachment.
     */
    @NonNull
    public static TjLiveTimedMsgBuyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TjLiveTimedMsgBuyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned view is the layout root that bind
        // expects; with true the inflater would return the parent instead. When attachToParent is
        // true, addView does the attaching and parent must not be null.
        View root = inflater.inflate(R.layout.tj_live_timed_msg_buy_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TjLiveTimedMsgBuyViewBinding bind(@NonNull View rootView) {
        // Tracks which lookup is running. The labeled block exits at the first null with id
        // unchanged, so a layout missing live_item_avatar_3 but none of the earlier views reports
        // live_item_avatar_3, and later views are never looked up.
        int id;
        missingId: {
            id = R.id.live_arrow_icon;
            ImageView liveArrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveArrowIcon == null) {
                break missingId;
            }

            // The root doubles as liveContainer: findChildViewById only searches beneath the root,
            // so the root is cast instead of looked up and cannot be missing.
            LinearLayout liveContainer = (LinearLayout) rootView;
            id = R.id.live_count_text;
            TextView liveCountText = ViewBindings.findChildViewById(rootView, id);
            if (liveCountText == null) {
                break missingId;
            }

            id = R.id.live_goods_name_view;
            TextView liveGoodsNameView = ViewBindings.findChildViewById(rootView, id);
            if (liveGoodsNameView == null) {
                break missingId;
            }

            id = R.id.live_hotsell_image;
            ImageView liveHotsellImage = ViewBindings.findChildViewById(rootView, id);
            if (liveHotsellImage == null) {
                break missingId;
            }

            // Each avatar is checked separately; losing any one of the four aborts the whole bind.
            id = R.id.live_item_avatar_1;
            ImageView liveItemAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (liveItemAvatar1 == null) {
                break missingId;
            }

            id = R.id.live_item_avatar_2;
            ImageView liveItemAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (liveItemAvatar2 == null) {
                break missingId;
            }

            id = R.id.live_item_avatar_3;
            ImageView liveItemAvatar3 = ViewBindings.findChildViewById(rootView, id);
            if (liveItemAvatar3 == null) {
                break missingId;
            }

            id = R.id.live_item_avatar_4;
            ImageView liveItemAvatar4 = ViewBindings.findChildViewById(rootView, id);
            if (liveItemAvatar4 == null) {
                break missingId;
            }

            id = R.id.live_people_number_view;
            TextView livePeopleNumberView = ViewBindings.findChildViewById(rootView, id);
            if (livePeopleNumberView == null) {
                break missingId;
            }

            return new TjLiveTimedMsgBuyViewBinding((LinearLayout) rootView, liveArrowIcon, liveContainer,
                    liveCountText, liveGoodsNameView, liveHotsellImage, liveItemAvatar1, liveItemAvatar2,
                    liveItemAvatar3, liveItemAvatar4, livePeopleNumberView);
        }
        // Reached only after a break; converts the ID into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the tj_live_setting_view layout, whose root must be a LinearLayout,
 * through fields for its two inner LinearLayouts, two TextViews and one ImageView. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by ID and only then
 * calls the private constructor, so an instance exists only when all five children were found and
 * every field is non-null.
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

public final class TjLiveSettingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout listView;

    @NonNull
    public final TextView liveEndBtn;

    @NonNull
    public final TextView livePauseBtn;

    @NonNull
    public final ImageView settingCloseView;

    private TjLiveSettingViewBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout bottomLayout, @NonNull LinearLayout listView,
                                     @NonNull TextView liveEndBtn, @NonNull TextView livePauseBtn,
                                     @NonNull ImageView settingCloseView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.liveEndBtn = liveEndBtn;
        this.livePauseBtn = livePauseBtn;
        this.settingCloseView = settingCloseView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TjLiveSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TjLiveSettingViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are generated for it.
        // Attachment is always false here and is done by addView below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.tj_live_setting_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TjLiveSettingViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When a lookup returns null, break leaves the
        // labeled block with id still naming that view, so the error reports the first missing
        // child: for example live_pause_btn when the first three lookups succeeded.
        int id;
        missingId: {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.list_view;
            LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.live_end_btn;
            TextView liveEndBtn = ViewBindings.findChildViewById(rootView, id);
            if (liveEndBtn == null) {
                break missingId;
            }

            id = R.id.live_pause_btn;
            TextView livePauseBtn = ViewBindings.findChildViewById(rootView, id);
            if (livePauseBtn == null) {
                break missingId;
            }

            id = R.id.setting_close_view;
            ImageView settingCloseView = ViewBindings.findChildViewById(rootView, id);
            if (settingCloseView == null) {
                break missingId;
            }

            return new TjLiveSettingViewBinding((LinearLayout) rootView, bottomLayout, listView,
                    liveEndBtn, livePauseBtn, settingCloseView);
        }
        // getResourceName turns the numeric ID into a readable package:type/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

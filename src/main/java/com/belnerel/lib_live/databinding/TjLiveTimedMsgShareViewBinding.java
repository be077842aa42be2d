/*
 * Holds typed references into the tj_live_timed_msg_share_view layout, a LinearLayout root with a
 * button TextView and a content TextView, and stores the root twice, as rootView and
 * liveContainer. inflate creates the tree and passes it to bind. bind resolves both TextViews by
 * ID in order and throws a NullPointerException naming the first one absent instead of returning a
 * partial binding.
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

public final class TjLiveTimedMsgShareViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView liveButtonView;

    @NonNull
    public final LinearLayout liveContainer;

    @NonNull
    public final TextView liveContentView;

    private TjLiveTimedMsgShareViewBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView liveButtonView, @NonNull LinearLayout liveContainer,
                                           @NonNull TextView liveContentView) {
        this.rootView = rootView;
        this.liveButtonView = liveButtonView;
        this.liveContainer = liveContainer;
        this.liveContentView = liveContentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TjLiveTimedMsgShareViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the returned root into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TjLiveTimedMsgShareViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always sees the layout root; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.tj_live_timed_msg_share_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TjLiveTimedMsgShareViewBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a break it identifies the missing view:
        // for example live_content_view when only the button was found.
        int id;
        missingId: {
            id = R.id.live_button_view;
            TextView liveButtonView = ViewBindings.findChildViewById(rootView, id);
            if (liveButtonView == null) {
                break missingId;
            }

            // Cast rather than looked up, since the root is outside what findChildViewById
            // searches.
            LinearLayout liveContainer = (LinearLayout) rootView;
            id = R.id.live_content_view;
            TextView liveContentView = ViewBindings.findChildViewById(rootView, id);
            if (liveContentView == null) {
                break missingId;
            }

            return new TjLiveTimedMsgShareViewBinding((LinearLayout) rootView, liveButtonView,
                    liveContainer, liveContentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

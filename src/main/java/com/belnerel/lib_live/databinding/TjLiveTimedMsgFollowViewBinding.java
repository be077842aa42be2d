/*
 * Resolves the tj_live_timed_msg_follow_view layout into a LinearLayout root, also exposed as
 * liveContainer, and two TextViews found by ID. inflate builds the tree and hands it to bind. bind
 * looks up live_button_view, then live_content_view, and builds the binding only if both exist;
 * otherwise it throws with the missing ID's name.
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

public final class TjLiveTimedMsgFollowViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView liveButtonView;

    @NonNull
    public final LinearLayout liveContainer;

    @NonNull
    public final TextView liveContentView;

    /**
     * Both TextView parameters share a type, so their order must match the call in bind.
     */
    private TjLiveTimedMsgFollowViewBinding(@NonNull LinearLayout rootView,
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
    public static TjLiveTimedMsgFollowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TjLiveTimedMsgFollowViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; attachment then goes
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.tj_live_timed_msg_follow_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TjLiveTimedMsgFollowViewBinding bind(@NonNull View rootView) {
        // id names the current lookup; after a break it names the first view not found, and the
        // later lookups are skipped.
        int id;
        missingId: {
            id = R.id.live_button_view;
            TextView liveButtonView = ViewBindings.findChildViewById(rootView, id);
            if (liveButtonView == null) {
                break missingId;
            }

            // The root is the container: findChildViewById searches only descendants, so the root
            // is cast, not looked up.
            LinearLayout liveContainer = (LinearLayout) rootView;
            id = R.id.live_content_view;
            TextView liveContentView = ViewBindings.findChildViewById(rootView, id);
            if (liveContentView == null) {
                break missingId;
            }

            return new TjLiveTimedMsgFollowViewBinding((LinearLayout) rootView, liveButtonView,
                    liveContainer, liveContentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Connects the tj_live_timed_msg_come_view layout, a LinearLayout root with two TextViews, to
 * typed fields, exposing the root both through getRoot and as liveContainer. inflate builds the
 * tree and calls bind, which finds the two TextViews by ID and throws at the first one absent, so
 * a returned binding always has non-null fields.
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

public final class TjLiveTimedMsgComeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView liveComeName;

    @NonNull
    public final LinearLayout liveContainer;

    @NonNull
    public final TextView liveMessageView;

    private TjLiveTimedMsgComeViewBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView liveComeName, @NonNull LinearLayout liveContainer,
                                          @NonNull TextView liveMessageView) {
        this.rootView = rootView;
        this.liveComeName = liveComeName;
        this.liveContainer = liveContainer;
        this.liveMessageView = liveMessageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TjLiveTimedMsgComeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TjLiveTimedMsgComeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so bind gets the layout root; if attachToParent is
        // true, addView attaches it and parent must be non-null.
        View root = inflater.inflate(R.layout.tj_live_timed_msg_come_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TjLiveTimedMsgComeViewBinding bind(@NonNull View rootView) {
        // Before each lookup id is set to that view's ID, so a break leaves it naming the missing
        // view: with live_come_name present and live_message_view absent, the message names
        // live_message_view.
        int id;
        missingId: {
            id = R.id.live_come_name;
            TextView liveComeName = ViewBindings.findChildViewById(rootView, id);
            if (liveComeName == null) {
                break missingId;
            }

            // Taken from the root by cast, because findChildViewById looks only below the root; a
            // root that is not a LinearLayout throws ClassCastException here.
            LinearLayout liveContainer = (LinearLayout) rootView;
            id = R.id.live_message_view;
            TextView liveMessageView = ViewBindings.findChildViewById(rootView, id);
            if (liveMessageView == null) {
                break missingId;
            }

            return new TjLiveTimedMsgComeViewBinding((LinearLayout) rootView, liveComeName,
                    liveContainer, liveMessageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

// Stand-in for Tencent LiteAV's com.tencent.rtmp.ui.TXCloudVideoView: a plain FrameLayout,
// since no camera or stream is rendered here.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The real view frees its renderer here; this one has none.
    public void onDestroy() {
    }
}

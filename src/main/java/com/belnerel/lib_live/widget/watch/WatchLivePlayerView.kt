/*
 * Wraps a layout that holds a TXCloudVideoView and hands that view out through getLivePlayerView,
 * so a caller can render a live player into it; onCreateView does no setup.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.view.LayoutInflater
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.databinding.WatchLivePlayerViewBinding
import com.tencent.rtmp.ui.TXCloudVideoView

class WatchLivePlayerView : TJCustomLayoutView<WatchLivePlayerViewBinding> {

    constructor(context: Context) : super(context) {
    }

    override fun getChildViewBinding(): WatchLivePlayerViewBinding {
        return WatchLivePlayerViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    override fun onCreateView() {}

    /**
     * Returns the same bound view on every call.
     */
    fun getLivePlayerView(): TXCloudVideoView {
        return mChildBinding.livePlayView
    }

}

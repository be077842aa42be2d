/*
 * Praise layer of a live room. It only inflates LivePraiseViewBinding into mViewBinding.root, and
 * onCreateView adds no setup, so the layer is just that inflated layout.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.view.LayoutInflater
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.databinding.LivePraiseViewBinding

/**
 * 直播点赞层
 */
class TJLivePraiseView(context: Context) : TJCustomLayoutView<LivePraiseViewBinding>(context) {
    override fun getChildViewBinding(): LivePraiseViewBinding {
        return LivePraiseViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    override fun onCreateView() {

    }

}

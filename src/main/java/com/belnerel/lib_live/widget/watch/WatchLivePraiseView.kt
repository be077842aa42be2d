/*
 * Shows floating like icons on the watch screen. onCreateView gives the float-like view eight
 * praise drawables, and showPraiseIcon calls its clickLikeView once for each praise to be shown,
 * with a callback that does nothing.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.view.LayoutInflater
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.databinding.WatchLivePraiseViewBinding

class WatchLivePraiseView : TJCustomLayoutView<WatchLivePraiseViewBinding> {

    constructor(context: Context) : super(context) {
    }

    override fun getChildViewBinding(): WatchLivePraiseViewBinding {
        return WatchLivePraiseViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    override fun onCreateView() {
        mChildBinding.liveFloatLikeView.setLikeDrawables(
            intArrayOf(
                R.mipmap.tj_icon_praise_1, R.mipmap.tj_icon_praise_2,
                R.mipmap.tj_icon_praise_3, R.mipmap.tj_icon_praise_4,
                R.mipmap.tj_icon_praise_5, R.mipmap.tj_icon_praise_6,
                R.mipmap.tj_icon_praise_7, R.mipmap.tj_icon_praise_8
            )
        )
    }

    /**
     * A null number does nothing, and zero or a negative number gives an empty range, so no icon
     * is shown.
     */
    fun showPraiseIcon(number: Int?) {
        number?.let {
            for (i in 0 until it) {
                mChildBinding.liveFloatLikeView
                    .clickLikeView(object : WatchFloatLikeView.OnPraiseCallback {
                        // The index passed back is not used.
                        override fun callback(index: Int) {
                        }
                    })
            }
        }

    }
}

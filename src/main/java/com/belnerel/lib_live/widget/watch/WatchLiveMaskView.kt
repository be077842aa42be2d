/*
 * Draws the cover shown over the live picture: a centre image and a background image under a
 * blurred dark layer, with each image hidden when its url is blank. updateDataView does all the
 * work and may be called again with new data. A null bean hides both images but still sets up the
 * blur.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.watch.WatchLiveMaskBean
import com.belnerel.lib_live.databinding.WatchLiveMaskViewBinding
import eightbitlab.com.blurview.RenderScriptBlur

class WatchLiveMaskView(context: Context) : TJCustomLayoutView<WatchLiveMaskViewBinding>(context) {

    companion object {
        private const val TAG = "WatchLiveMaskView"
    }

    override fun getChildViewBinding(): WatchLiveMaskViewBinding {
        return WatchLiveMaskViewBinding.inflate(
            LayoutInflater.from(context), mViewBinding.root,
            true
        )
    }

    override fun onCreateView() {

    }

    fun updateDataView(liveMaskBean: WatchLiveMaskBean?) {

        // Null and blank urls are treated alike, so an empty or whitespace url also hides the
        // image.
        if (liveMaskBean == null || liveMaskBean.imageCenterUrl.isNullOrBlank()) {
            // 图片为空，隐藏
            mChildBinding.liveMaskCenterImage.visibility = View.GONE
        } else {
            mChildBinding.liveMaskCenterImage.visibility = View.VISIBLE
            ImageUtil.loadImage(
                context,
                liveMaskBean.imageCenterUrl,
                mChildBinding.liveMaskCenterImage,
                R.mipmap.watch_live_default_head
            )
        }
        if (liveMaskBean == null || liveMaskBean.liveBackGroundUrl.isNullOrBlank()) {
            // 图片为空，隐藏
            mChildBinding.liveMaskBackground.visibility = View.GONE
        } else {
            mChildBinding.liveMaskBackground.visibility = View.VISIBLE
            // Both images use the same default head picture as their placeholder.
            ImageUtil.loadImage(
                context,
                liveMaskBean.liveBackGroundUrl,
                mChildBinding.liveMaskBackground,
                R.mipmap.watch_live_default_head
            )
        }
        // 毛玻璃参数写死
        mChildBinding.blurView.setupWith(mChildBinding.container, RenderScriptBlur(context))
            .setBlurRadius(20f)
            .setOverlayColor(Color.parseColor("#B3000000"))
    }
}

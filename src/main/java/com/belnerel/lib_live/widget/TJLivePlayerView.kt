/*
 * Player layer of a live room. It hosts the TXCloudVideoView returned by getLivePlayerView, three
 * decorative images at the top, center and bottom, and a blurred pause cover. onCreateView sets up
 * the blur behind livePlayPauseView and starts with the cover hidden. onPause and onResume then
 * toggle the cover, and setPauseImg picks its icon by BaseConfig.APP_TYPE.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.util.UserInfoUtil
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.databinding.TjLivePlayerViewBinding
import com.tencent.rtmp.ui.TXCloudVideoView
import eightbitlab.com.blurview.RenderScriptBlur

/**
 * 直播播放层
 */
class TJLivePlayerView(context: Context) : TJCustomLayoutView<TjLivePlayerViewBinding>(context) {

    override fun getChildViewBinding(): TjLivePlayerViewBinding {
        return TjLivePlayerViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    override fun onCreateView() {
        // The blur uses livePlayPauseView as its root, radius 20, and a black overlay with alpha
        // 0xBF (191 of 255, about 75 percent).
        mChildBinding.blurView.setupWith(
            mChildBinding.livePlayPauseView,
            RenderScriptBlur(context)
        )
            .setBlurRadius(20f)
            .setOverlayColor(Color.parseColor("#BF000000"))
        onResume()
    }

    fun onPause() {
        mChildBinding.livePlayPauseView.visibility = VISIBLE
    }

    fun onResume() {
        mChildBinding.livePlayPauseView.visibility = GONE
    }

    /**
     * Callers render the live stream into this view.
     */
    fun getLivePlayerView(): TXCloudVideoView {
        return mChildBinding.livePlayView
    }

    fun setTopImage(url: String?) {
        imageConfig(url, mChildBinding.liveTopBg)
    }
    fun setCenterImage(url: String?) {
        imageConfig(url, mChildBinding.liveCenterBg)
    }
    fun setBottomImage(url: String?) {
        imageConfig(url, mChildBinding.liveBottomBg)
    }
    /**
     * Each url is handled on its own: a null or empty one hides only its matching image.
     */
    fun setImagePendant(topUrl: String?, centerUrl: String?, bottomUrl: String?) {
        imageConfig(topUrl, mChildBinding.liveTopBg)
        imageConfig(centerUrl, mChildBinding.liveCenterBg)
        imageConfig(bottomUrl, mChildBinding.liveBottomBg)
    }

    private fun imageConfig(url: String?, imageView: ImageView) {
        // A null or empty url makes the image GONE, but the load below still runs with the
        // transparent placeholder.
        if (!TextUtils.isEmpty(url)) {
            imageView.visibility = VISIBLE
        } else {
            imageView.visibility = GONE
        }
        ImageUtil.loadRoundedCornerImage(context, url, imageView, R.drawable.transparent, 1)
    }

    fun setPauseImg(headImg:String?){
        // APP_TYPE 1 ignores headImg and loads the store logo from the current user's authorInfo.
        if (BaseConfig.APP_TYPE == 1) {
            val logo = UserInfoUtil.get()?.authorInfo?.agentStoreLogo ?: ""
            ImageUtil.loadRoundedCornerImage(context,
                logo, mChildBinding.livePlayPauseIcon, R.mipmap.kang_shop_def_icon, 1)
        } else if (BaseConfig.APP_TYPE == 0) {
            // APP_TYPE 0 loads headImg only when it is non-null. Any other APP_TYPE leaves the
            // icon unchanged.
            if(null!=headImg)
            ImageUtil.loadRoundedCornerImage(context,
                headImg, mChildBinding.livePlayPauseIcon, R.mipmap.live_boss_icon, 1)
        }
    }

}

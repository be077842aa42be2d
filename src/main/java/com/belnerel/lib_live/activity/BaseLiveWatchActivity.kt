/*
 * A base screen for the viewer side of a live stream. onCreate keeps the screen on and places the
 * title, live, chat, praise and tool views from subclasses into the layout slots. Unlike the
 * broadcaster screen, it sets up no pusher, permissions or manager, and the live view may be any
 * ViewGroup. The status and mask slots replace their content and accept null to clear it, while
 * the goods, message and input slots only append. Three toggles show or hide the top, center and
 * bottom background images and can optionally load a new one.
 */
package com.belnerel.lib_live.activity

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import com.belnerel.lib_core.activity.BaseActivity
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_live.R
import com.belnerel.lib_live.databinding.ActivityLiveWatchBaseBinding

abstract class BaseLiveWatchActivity : BaseActivity<ActivityLiveWatchBaseBinding>() {

    override fun getTitleString(): String {
        return ""
    }

    override fun getContentView(): Int {
        return R.layout.activity_live_watch_base
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dataBinding.liveTitleView.addView(getTitleView())
        // Added without a cast, so any ViewGroup works here.
        dataBinding.liveShowView.addView(getLiveView())
        dataBinding.liveChatView.addView(getChatView())
        dataBinding.livePraiseView.addView(getPraiseView())
        dataBinding.liveToolView.addView(getBottomToolsView())
    }

    open fun getAppType(): Int {
        return 0
    }

    /**
     * 直播标题view
     */
    abstract fun getTitleView(): ViewGroup?

    /**
     * 直播view
     */
    abstract fun getLiveView(): ViewGroup?

    /**
     * 聊天室view
     */
    abstract fun getChatView(): ViewGroup?

    /**
     * 点赞view
     */
    abstract fun getPraiseView(): ViewGroup?

    /**
     * 底部操作按钮
     */
    abstract fun getBottomToolsView(): ViewGroup?

    /**
     * 设置商品view
     */
    fun setGoodsCardView(goodsView: ViewGroup?) {
        dataBinding.liveCardView.addView(goodsView)
    }

    /**
     * 倒计时、声音等附加view
     */
    fun setLiveStatusView(advanceView: ViewGroup?) {
        // Clearing first makes repeated calls replace the view rather than stack views; passing
        // null just leaves the slot empty.
        dataBinding.liveStatusLayout.removeAllViews()
        advanceView?.let {
            dataBinding.liveStatusLayout.addView(advanceView)
        }
    }

    //顶部背景图
    fun liveTopBgVisible(isVisible: Boolean, imageUrl: String? = null) {
        // When isVisible is true, an image loads only if imageUrl is non-null; otherwise the image
        // already shown stays. For example, liveTopBgVisible(true) shows the view without
        // reloading, and liveTopBgVisible(false, url) hides it and ignores url.
        dataBinding.liveTopBg.isVisible = if (isVisible) {
            imageUrl?.let {
                ImageUtil.loadImage(this, imageUrl, dataBinding.liveTopBg)
            }
            true
        } else {
            false
        }
    }

    //中间背景
    fun liveCenterBgVisible(isVisible: Boolean, imageUrl: String? = null) {
        // Same show, hide and optional-load rule as the top background, applied to the center
        // image.
        dataBinding.liveCenterBg.isVisible = if (isVisible) {
            imageUrl?.let {
                ImageUtil.loadImage(this, imageUrl, dataBinding.liveCenterBg)
            }
            true
        } else {
            false
        }
    }

    //底部背景图
    fun liveBottomBgVisible(isVisible: Boolean, imageUrl: String? = null) {
        // Same rule again, applied to the bottom image.
        dataBinding.liveBottomBg.isVisible = if (isVisible) {
            imageUrl?.let {
                ImageUtil.loadImage(this, imageUrl, dataBinding.liveBottomBg)
            }
            true
        } else {
            false
        }
    }

    //设置遮罩层
    fun setLiveMaskView(maskView: ViewGroup?) {
        // Replace semantics as in setLiveStatusView: old mask views are removed first, and null
        // leaves no mask.
        dataBinding.liveMaskView.removeAllViews()
        maskView?.let {
            dataBinding.liveMaskView.addView(maskView)
        }
    }

    /**
     * 直播主消息提示，比如禁播
     */
    fun setLiveMsgView(msgView: ViewGroup?) {
        // Appends without clearing, unlike the status and mask slots; a null view makes addView
        // throw.
        dataBinding.baseLiveMsgView.addView(msgView)
    }

    /**
     * 获取外部传入的输入框view
     */
    fun getBaseLiveInputView(viewGroup: ViewGroup?): ViewGroup {
        // Adds the given view and returns the input container itself, so the caller gets the slot
        // rather than the child.
        dataBinding.liveInputView.addView(viewGroup)
        return dataBinding.liveInputView
    }

    /**
     * 获取消息显示的view
     */
    fun getChatListView(): ViewGroup {
        return dataBinding.liveChatView
    }

    /**
     * 获取商品view
     */
    fun getGoodsView(): ViewGroup {
        return dataBinding.liveCardView
    }

}

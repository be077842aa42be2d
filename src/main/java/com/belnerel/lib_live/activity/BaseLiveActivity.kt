/*
 * A base screen for the broadcasting side of a live stream. onCreate keeps the screen on,
 * initializes LiveManager with the subclass's app type, creates the permission helper, and fills
 * the layout's slots with the views that subclasses supply. The view from getLiveView must be a
 * TJLivePlayerView. It is stored, and when a subclass later calls initLiveSdk it is handed to
 * LiveEngine, which creates the pusher. Each pusher observer callback is then forwarded to the
 * LivPusherCallback method of the same name on this activity. Helper methods let subclasses add
 * goods, status, message, input and tool views and load background images once onCreate has run.
 */
package com.belnerel.lib_live.activity

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.belnerel.lib_core.activity.BaseActivity
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_live.LiveEngine
import com.belnerel.lib_live.R
import com.belnerel.lib_live.common.LivPusherCallback
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.databinding.ActivityLiveBaseBinding
import com.belnerel.lib_live.widget.TJLivePlayerView
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusher
import com.tencent.live2.V2TXLivePusherObserver

abstract class BaseLiveActivity : BaseActivity<ActivityLiveBaseBinding>(), LivPusherCallback {

    //推流对象
    var mLivePusher: V2TXLivePusher? = null

    /**
     * Assigned in onCreate, so reading it before super.onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rxPermissions: RxPermissions

    /**
     * Holds the cast result of getLiveView; initLiveSdk reads its inner player view, so
     * initLiveSdk must be called after onCreate.
     */
    lateinit var livePlayerView: TJLivePlayerView

    //推流兼容权限
    val initPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )

    override fun getTitleString(): String {
        return ""
    }

    override fun getContentView(): Int {
        return R.layout.activity_live_base
    }

    //是否隐藏顶部状态栏
    open fun isHideStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The app type is passed before any view is built; subclasses override getAppType, which
        // defaults to 0.
        LiveManager.initManager(getAppType())
        rxPermissions = RxPermissions(this)
        // The cast is unchecked: if getLiveView returns null or any other ViewGroup type, onCreate
        // throws here.
        livePlayerView = getLiveView() as TJLivePlayerView
        // The abstract view getters run inside super.onCreate, so a subclass's own onCreate code
        // placed after its super call has not run yet when they are asked for views.
        dataBinding.liveTitleView.addView(getTitleView())
        dataBinding.liveShowView.addView(livePlayerView)
        dataBinding.liveChatView.addView(getChatView())
        dataBinding.livePraiseView.addView(getPraiseView())
        dataBinding.liveToolView.addView(getBottomToolsView())
    }

    open fun getAppType(): Int {
        return 0
    }

    /**
     * 权限获取成功
     */
    open fun grantedPermissions() {

    }

    //初始化推流
    fun initLiveSdk() {
        // mLivePusher stays null until this runs; if LiveEngine returns null, the safe call skips
        // setObserver and no callbacks arrive.
        mLivePusher = LiveEngine.initLivePusher(getMContext(), livePlayerView.getLivePlayerView())
        // Each callback is qualified with this@BaseLiveActivity because the anonymous observer has
        // methods of the same names; an unqualified call would call the observer itself again.
        mLivePusher?.setObserver(object : V2TXLivePusherObserver() {
            override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
                this@BaseLiveActivity.onError(code, msg, extraInfo)
            }

            override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {
                this@BaseLiveActivity.onWarning(code, msg, extraInfo)
            }

            override fun onCaptureFirstAudioFrame() {
                this@BaseLiveActivity.onCaptureFirstAudioFrame()
            }

            override fun onCaptureFirstVideoFrame() {
                this@BaseLiveActivity.onCaptureFirstVideoFrame()
            }

            override fun onMicrophoneVolumeUpdate(volume: Int) {
                this@BaseLiveActivity.onMicrophoneVolumeUpdate(volume)
            }

            override fun onPushStatusUpdate(
                status: V2TXLiveDef.V2TXLivePushStatus?,
                msg: String?,
                extraInfo: Bundle?
            ) {
                this@BaseLiveActivity.onPushStatusUpdate(status, msg, extraInfo)
            }

            override fun onStatisticsUpdate(statistics: V2TXLiveDef.V2TXLivePusherStatistics?) {
                this@BaseLiveActivity.onStatisticsUpdate(statistics)
            }

            override fun onSnapshotComplete(image: Bitmap?) {
                this@BaseLiveActivity.onSnapshotComplete(image)
            }

            override fun onGLContextCreated() {
                this@BaseLiveActivity.onGLContextCreated()
            }

            override fun onProcessVideoFrame(
                srcFrame: V2TXLiveDef.V2TXLiveVideoFrame?,
                dstFrame: V2TXLiveDef.V2TXLiveVideoFrame?
            ): Int {
                // The Int returned by the subclass goes back to the SDK unchanged.
                return this@BaseLiveActivity.onProcessVideoFrame(srcFrame, dstFrame)
            }

            override fun onGLContextDestroyed() {
                this@BaseLiveActivity.onGLContextDestroyed()
            }

            override fun onSetMixTranscodingConfig(code: Int, msg: String?) {
                this@BaseLiveActivity.onSetMixTranscodingConfig(code, msg)
            }

        })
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
        // addView appends, so repeated calls stack views; a null view, or one that already has a
        // parent, makes ViewGroup.addView throw.
        dataBinding.liveCardView.addView(goodsView)
    }

    /**
     * 倒计时、声音等附加view
     */
    fun setLiveStatusView(advanceView: ViewGroup?) {
        dataBinding.liveStatusLayout.addView(advanceView)
    }

    /**
     * 直播主消息提示，比如禁播
     */
    fun setLiveMsgView(msgView: ViewGroup?) {
        dataBinding.baseLiveMsgView.addView(msgView)
    }

    //设置顶部和底部背景
    fun setTopAndBottomBg(topUrl: String, bottomUrl: String) {
        ImageUtil.loadImage(this, topUrl, dataBinding.liveTopBg)
        ImageUtil.loadImage(this, bottomUrl, dataBinding.liveBottomBg)
    }

    /**
     * 获取外部传入的输入框view
     */
    fun getBaseLiveInputView(viewGroup: ViewGroup?): ViewGroup {
        // Adds the given view and returns the container slot rather than the child.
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

    /**
     * Appends after the bottom tools view that onCreate placed in the same slot.
     */
    fun addToolItemView(viewGroup: ViewGroup) {
        dataBinding.liveToolView.addView(viewGroup)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}

/*
 * Wraps the Tencent live SDK: one pusher, held in this singleton, is created by initLivePusher and
 * reached by every push, camera, microphone, beauty and device method through a null-safe call, so
 * those methods do nothing before initLivePusher or after release. init registers the licence.
 * startLivePush reports -5 as a licence check failure. Players are not kept here: each player call
 * builds a new instance that the caller owns. The float window methods check overlay permission,
 * then start or stop FloatingWindowService, or show a tip screen unless a cached reject flag is
 * "1".
 */
package com.belnerel.lib_live

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.belnerel.lib_core.common.permission.FloatWindowPermission
import com.belnerel.lib_core.util.LogUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_live.activity.FloatWindowTipActivity
import com.belnerel.lib_live.common.WatchLiveConstant
import com.belnerel.lib_live.widget.FloatingWindowService
import com.tencent.liteav.beauty.TXBeautyManager
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.live2.V2TXLiveDef.V2TXLiveMirrorType
import com.tencent.live2.V2TXLiveDef.V2TXLiveMode
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoEncoderParam
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoResolution
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoResolutionMode
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.V2TXLivePremier
import com.tencent.live2.V2TXLivePremier.V2TXLivePremierObserver
import com.tencent.live2.V2TXLivePusher
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 腾讯云直播SDK
 */
object LiveEngine {
    private const val TAG = "LiveEngine"

    /**
     * Overwritten by each initLivePusher call and set back to null by release.
     */
    private var mLivePusher: V2TXLivePusher? = null

    /**
     * The observer only logs the licence load result and does not act on failure.
     */
    fun init(context: Context, licenceUrl: String, licenceKey: String) {
        V2TXLivePremier.setLicence(context, licenceUrl, licenceKey)
        V2TXLivePremier.setObserver(object : V2TXLivePremierObserver() {
            override fun onLicenceLoaded(result: Int, reason: String?) {
                super.onLicenceLoaded(result, reason)
                LogUtil.log("TJLiveEngine", "onLicenceLoaded: result:$result, reason:$reason")
            }
        })
    }

    /**
     * Creates an RTMP-mode pusher, binds the preview, and starts the front camera and the
     * microphone before setting 1080p portrait encoding. The start codes are only logged. The
     * returned pusher is the same instance stored in mLivePusher.
     */
    fun initLivePusher(context: Context, videoView: TXCloudVideoView): V2TXLivePusher? {
        mLivePusher = V2TXLivePusherImpl(context, V2TXLiveMode.TXLiveMode_RTMP)
        mLivePusher?.setRenderView(videoView)
        val cameraCode = mLivePusher?.startCamera(true)
        val microCode = mLivePusher?.startMicrophone()
        val param = V2TXLiveVideoEncoderParam(
            V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080
        )
        // 竖屏
        param.videoResolutionMode = V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait
        mLivePusher?.setVideoQuality(param)
        LogUtil.log(TAG, "cameraCode:$cameraCode  microCode:$microCode")
        return mLivePusher
    }

    fun setRenderView(videoView: TXCloudVideoView) {
        mLivePusher?.let { it.setRenderView(videoView) }
    }

    fun reConnectLive(url: String) {
        // The camera, on the side it was on, and the microphone are restarted before pushing
        // again. Their codes are logged after the push attempt.
        val cameraCode = mLivePusher?.startCamera(getTXDeviceManager()?.isFrontCamera ?: true)
        val microCode = mLivePusher?.startMicrophone()
        startLivePush(url)
        LogUtil.log(TAG, "cameraCode:$cameraCode  microCode:$microCode")
    }

    val isPushing: Boolean
        get() {
            LogUtil.log(TAG, "isPush " + mLivePusher?.isPushing())
            // The SDK reports pushing as an Int, so only 1 counts as true, and a null pusher gives
            // false. Every read also writes a log line.
            return mLivePusher?.isPushing() ==1
        }

    /**
     * 直播推流
     * @param url
     */
    fun startLivePush(url: String) {
        // code is null when there is no pusher. Apart from -5, no result code is acted on, only
        // logged.
        val code = mLivePusher?.startPush(url)
            LogUtil.log("TJLiveEngine", "code:$code")
            if (code == -5) {
                LogUtil.log("TJLiveEngine", "startRTMPPush: license 校验失败")
            }
    }

    /**
     * 暂停推流
     */
    fun pauseLivePusher() {
        // Audio is paused before video, and both codes are null without a pusher.
        val audioCode = mLivePusher?.pauseAudio()
        val videoCode = mLivePusher?.pauseVideo()
        LogUtil.log("TJLiveEngine", "pauseLivePusher  audioCode: $audioCode  videoCode: $videoCode")
    }

    /**
     * 恢复推流
     */
    fun resumeLivePusher() {
        val audioCode = mLivePusher?.resumeAudio()
        val videoCode = mLivePusher?.resumeVideo()
        LogUtil.log("TJLiveEngine", "resumeLivePusher  audioCode: $audioCode  videoCode: $videoCode")
    }

    /**
     * 关闭推流
     */
    fun stopLivePush() {
        // The pusher instance is kept, so pushing can start again without initLivePusher.
        mLivePusher?.stopPush()
    }

    fun getTXBeautyManager(): TXBeautyManager? {
        return mLivePusher?.beautyManager
    }

    //=============================摄像头配置=============================
    /**
     * SDK 内部提供的水平镜像功能。它的作用是把 SDK 所推送的流左右镜像，让流内容和主播实际操作位置保持一致，优化观看体验。 V2TXLiveMirrorType
     * @param mirror
     */
    fun setEncoderMirror(mirror: Boolean) {
        mLivePusher?.setEncoderMirror(mirror)
    }

    /**
     * 设置预览镜像
     */
    fun setRenderMirror(mirrorType: V2TXLiveMirrorType) {
        mLivePusher?.setRenderMirror(mirrorType)
    }

    fun closeCamera() {
        mLivePusher?.stopCamera()
    }

    fun closeMicrophone(): Int {
        // -1 marks a missing pusher; any other value is the SDK's own return code.
        return mLivePusher?.stopMicrophone() ?: -1
    }

    fun startMicrophone(): Int {
        return mLivePusher?.startMicrophone() ?: -1
    }

    fun getTXDeviceManager(): TXDeviceManager? {
        return mLivePusher?.deviceManager
    }

    fun switchCamera() {
        // Without a device manager this returns silently. Otherwise it asks for the side opposite
        // the current one.
        val txDeviceManager = getTXDeviceManager() ?: return
        txDeviceManager.switchCamera(!txDeviceManager.isFrontCamera)
    }

    fun release() {
        // Released before it is cleared, so later calls become no-ops until initLivePusher runs
        // again.
        mLivePusher?.release()
        mLivePusher = null
    }

    /**************************播放相关**********************************/
    /**
     * 开始直播
     *
     * @param context
     * @param textureView
     * @param url
     * @param observer
     */
    fun onLivePlayer(context: Context, textureView: TXCloudVideoView, url: String, observer: V2TXLivePlayerObserver): V2TXLivePlayer {
        // Each call builds a new player that this object does not track, so the caller must stop
        // and release it. The observer is set before startPlay so that events from starting are
        // delivered to it.
        val player: V2TXLivePlayer = V2TXLivePlayerImpl(context)
        player.setObserver(observer)
        player.setRenderView(textureView)
        player.startPlay(url)
        return player
    }

    fun getLivePlayer(
        context: Context,
        textureView: TXCloudVideoView?,
        observer: V2TXLivePlayerObserver?
    ): V2TXLivePlayer {
        // Unlike onLivePlayer, this does not start playback. A null view is passed through
        // unchanged, and a null observer is skipped.
        val player: V2TXLivePlayer = V2TXLivePlayerImpl(context)
        player.setRenderView(textureView)
        if (observer != null) {
            player.setObserver(observer)
        }
        return player
    }

    fun openFloatWindow(context: Context?, mUrl: String?, liveStatus: Int) {
        // A null or empty url ends the call before any permission check. A null context also does
        // nothing.
        if (TextUtils.isEmpty(mUrl)) {
            LogUtil.log(TAG, "openFloatWindow: 播放地址 is null ...")
            return
        }
        if (context != null) {
            val isPermission = FloatWindowPermission().checkPermission(context)
            Log.e(TAG, "openFloatWindow: isPermission = $isPermission")
            if (isPermission) {
                // PAUSE starts the float window service already paused. Every other status
                // starts it playing.
                if (liveStatus == WatchLiveConstant.LiveState.PAUSE) {
                    //直播&&暂停
                    startFloatWindowService(context, "commandPause", mUrl)
                } else {
                    //直播
                    startFloatWindowService(context, "commandStart", mUrl)
                }
            } else {
                // When permission is missing, the tip screen opens unless the cached flag equals
                // "1".
                val isReject =
                    Utils.getCache(context, "is_reject_window_permission")
                LogUtil.log(TAG, "openFloatWindow isReject = $isReject")
                if ("1" != isReject) {
                    FloatWindowTipActivity.start(context, mUrl, liveStatus)
                }
            }
        }
    }


    fun startFloatWindowService(context: Context?, command: String, mUrl: String?) {
        val intent = Intent(context, FloatingWindowService::class.java).apply {
            // The service gets the command and url as extras named command and mUrl.
            putExtra("command", command)
            putExtra("mUrl", mUrl)
        }
        context?.startService(intent)
    }

    fun closeFloatWindow(context: Context?) {
        // A null context is ignored.
        if (context != null) {
            context.stopService(Intent(context, FloatingWindowService::class.java))
        }
    }

}

/*
 * Runs the anchor side of a live room on top of BaseLiveActivity. onCreate fills the base class's
 * view slots, points BaseConfig at the configured host, starts LiveEngine and IM, then requests
 * the room. onRoom stores the room, wires the start button to the push, resumes the timer for a
 * room that is already living, and signs in to IM; once joined, readGroupInfo replays the group's
 * stored notice, room data and settings. IM messages reach onIMMessage through IMManager's
 * callback, and widget events reach onLiveEvent on the main thread through EventBus, which drives
 * pause, resume, reconnect and end.
 */
package com.belnerel.lib_live.example

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.bean.UserBean
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.DateTimeUtil
import com.belnerel.lib_core.util.JsonUtil
import com.belnerel.lib_core.util.LogUtil
import com.belnerel.lib_core.util.UserInfoUtil
import com.belnerel.lib_core.widget.toast.ToastUtils
import com.belnerel.lib_live.LiveEngine
import com.belnerel.lib_live.activity.BaseLiveActivity
import com.belnerel.lib_live.bean.LiveOperateBean
import com.belnerel.lib_live.bean.ForbidAppSendMsgReq
import com.belnerel.lib_live.bean.LiveRoomBean
import com.belnerel.lib_live.bean.RoomDataBean
import com.belnerel.lib_live.bean.RoomSetBean
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.common.LiveMessageHelper
import com.belnerel.lib_live.dialog.LiveStateDialog
import com.belnerel.lib_live.dialog.TipsDialog
import com.belnerel.lib_live.event.LiveEvent
import com.belnerel.lib_live.im.IMManager
import com.belnerel.lib_live.im.bean.IMMessageBean
import com.belnerel.lib_live.im.constant.IMConstant.IMGroupCustomInfo
import com.belnerel.lib_live.im.constant.IMConstant.IMMessageType
import com.belnerel.lib_live.im.interfaces.IMCommonCallback
import com.belnerel.lib_live.im.interfaces.IMLoginCallback
import com.belnerel.lib_live.im.interfaces.IMReceiveMsgCallback
import com.belnerel.lib_live.widget.TJLiveBlackListView
import com.belnerel.lib_live.widget.TJLiveChatView
import com.belnerel.lib_live.widget.TJLiveGoodsCardView
import com.belnerel.lib_live.widget.TJLiveNoticeView
import com.belnerel.lib_live.widget.TJLivePauseView
import com.belnerel.lib_live.widget.TJLivePlayerView
import com.belnerel.lib_live.widget.TJLivePraiseView
import com.belnerel.lib_live.widget.TJLivePusherToolView
import com.belnerel.lib_live.widget.TJLiveStartView
import com.belnerel.lib_live.widget.TJLiveTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tencent.live2.V2TXLiveDef

/**
 * The example host app's anchor screen: places the library's widgets in the slots of
 * BaseLiveActivity, reads the room, starts the camera preview, signs in to IM, joins the room's
 * group and hands each IM message to the widget its type names.
 */
class ExampleLiveActivity : BaseLiveActivity() {
    /**
     * Each widget is built on first access. The first access comes from the slot getters or from
     * onCreate, both after the Activity exists, so `this` works as the context.
     */
    val titleBar by lazy { TJLiveTitleView(this) }
    val playerView by lazy { TJLivePlayerView(this) }
    val chatPanel by lazy { TJLiveChatView(this) }
    val praisePanel by lazy { TJLivePraiseView(this) }
    val toolView by lazy { TJLivePusherToolView(this) }
    val startView by lazy { TJLiveStartView(this) }
    val pauseView by lazy { TJLivePauseView(this) }
    val noticeView by lazy { TJLiveNoticeView(this) }
    val goodsCardView by lazy { TJLiveGoodsCardView(this) }

    /** The room read from the backend; null until it arrives. */
    var room: LiveRoomBean.LiveRoomResponse? = null
    /**
     * The intent extra wins. Without it, the configured anchor room is used; with no system
     * property set either, that is "10002".
     */
    val roomId by lazy { intent.getStringExtra(EXTRA_ROOM_ID) ?: ExampleSettings.anchorRoomId }

    /**
     * The base class takes its title, player, chat, praise and tool widgets from these getters.
     * Each call returns the same lazily built instance.
     */
    override fun getTitleView() = titleBar
    override fun getLiveView() = playerView
    override fun getChatView() = chatPanel
    override fun getPraiseView() = praisePanel
    override fun getBottomToolsView() = toolView
    /**
     * The value comes from ExampleSettings as 0 or 1. Type 1 also switches the tool bar to its
     * shop layout further down.
     */
    override fun getAppType() = ExampleSettings.appType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Host and app type go into BaseConfig before the room request below, so that request and
        // the later operate and mute requests use them.
        BaseConfig.LIVE_HOST = ExampleSettings.liveHost
        BaseConfig.APP_TYPE = getAppType()
        // The status, pause and goods card views are attached to the base layout and hidden at
        // once. startView is handed to toolView.onStartLive later, in onRoom.
        setLiveStatusView(startView)
        startView.visibility = View.GONE
        setLiveMsgView(pauseView)
        pauseView.visibility = View.GONE
        setLiveMsgView(noticeView)
        setGoodsCardView(goodsCardView)
        goodsCardView.visibility = View.GONE

        // The engine is set up with the licence before initLiveSdk and before any push call made
        // from onRoom or the start callback.
        LiveEngine.init(this, ExampleSettings.licenceUrl, ExampleSettings.licenceKey)
        initLiveSdk()
        if (getAppType() == 1) toolView.initKangShopUI()

        // Registration comes before any request, so LiveEvent posts from the widgets reach
        // onLiveEvent; onDestroy unregisters.
        EventBus.getDefault().register(this)
        // The anchor's name, mobile and store are stored through UserInfoUtil before IM starts and
        // before the room request.
        UserInfoUtil.save(UserBean().apply { // the host's signed-in user
            nickName = ExampleSettings.anchorNickName
            authorInfo = UserBean.AuthorInfo().apply {
                authorMobile = ExampleSettings.anchorMobile
                agentStoreName = ExampleSettings.anchorStoreName
                agentStoreLogo = ExampleSettings.anchorStoreLogo
            }
        })
        // The callback is installed before initIM and cleared in onDestroy. A null message is
        // dropped rather than passed on.
        IMManager.mIMReceiveMsgCallback = object : IMReceiveMsgCallback<IMMessageBean> {
            override fun onReceiveMessage(model: IMMessageBean?) {
                model?.let { onIMMessage(it) }
            }
        }
        IMManager.initIM(this, ExampleSettings.imAppId, getAppType())
        // Any non-null payload goes on to onRoom. A failure is only logged, which leaves room null
        // and skips the sign-in to IM.
        LiveRoomBean(roomId).request(this, object : APIBase.ResponseListener<LiveRoomBean.LiveRoomResponse>() {
            override fun onSuccess(data: LiveRoomBean.LiveRoomResponse?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                data?.let { onRoom(it) }
            }

            override fun onFailure(code: Int, result: String?) {
                LogUtil.log(TAG, "room $roomId: $code $result")
            }
        })
    }

    /**
     * room is assigned first because the start callback, pauseLive, the reconnect branch and the
     * blacklist read it. LiveManager gets the room id and the switches before the tool view is
     * bound to the room.
     */
    private fun onRoom(data: LiveRoomBean.LiveRoomResponse) {
        room = data
        titleBar.setTitleData(data)
        LiveManager.setRoomId(roomId)
        // A missing config block gives share 0. For comments and likes it passes false, because a
        // null isCommentOff or isLikeOff result is not == true.
        LiveManager.setShowSettingShare(data.imRoomConfigQueryVo?.isShare ?: 0)
        LiveManager.updateSettingList(LiveManager.COMMENT_TYPE, data.imRoomConfigQueryVo?.isCommentOff() == true)
        LiveManager.updateSettingList(LiveManager.PRAISE_TYPE, data.imRoomConfigQueryVo?.isLikeOff() == true)
        toolView.setRoomId(roomId)
        // On start, the push uses the room's push URL, or an empty string when there is none. The
        // live is then marked running, the title timer starts from zero, and LIVE_START is
        // reported.
        toolView.onStartLive(startView, object : TJLivePusherToolView.OnStartLiveCallback {
            override fun onCallback() {
                LiveEngine.startLivePush(data.pushStreamUrl ?: "")
                LiveManager.setLiveRunning(true)
                titleBar.onStartTimer(0)
                operateLive(LiveOperateBean.LIVE_START)
            }
        })
        // A room already living skips the start view. The timer starts from the elapsed value: a
        // parsed start time 90000 below currentTimeMillis gives onStartTimer(90000).
        if (data.liveState == LIVE_STATE_LIVING) {
            LiveManager.setLiveRunning(true)
            toolView.onIsRunLive()
            titleBar.onStartTimer(System.currentTimeMillis() - DateTimeUtil.getStringToDate(data.startTimeFact))
        }
        // The group id is set before sign-in. Joining as anchor and reading the group info run
        // only in the login success callback.
        IMManager.mGroupId = data.tencentGroupId
        IMManager.loginIM(ExampleSettings.anchorUserId, ExampleSettings.anchorUserSig, object : IMLoginCallback<String>() {
            override fun onSuccess(data: String?) {
                IMManager.joinGroup(IMManager.LIVE_ANCHOR, null)
                readGroupInfo()
            }
        }, true)
    }

    /** Hands an IM message of the room to the widget its type names. */
    fun onIMMessage(message: IMMessageBean) {
        // Types not listed here have no effect. COME adds 1 to the online count and LEAVE adds -1.
        // A LIKE without a number counts as 1.
        when (message.type) {
            IMMessageType.CHAT -> chatPanel.addMessageInfo(LiveMessageHelper.makeChatMessage(message))
            IMMessageType.COME -> {
                chatPanel.onWelcome(LiveMessageHelper.makeChatMessage(message))
                titleBar.setOnlineCount(1f)
            }
            IMMessageType.LEAVE -> titleBar.setOnlineCount(-1f)
            IMMessageType.LIKE -> titleBar.setLikeCount((message.extInfo?.number ?: 1).toFloat())
            IMMessageType.NOTICE -> noticeView.setData(message.content)
            // The content is JSON. If it does not parse to RoomDataBean, nothing changes;
            // otherwise viewCount and likeCount go to the title bar.
            IMMessageType.ROOM_DATA -> JsonUtil.fromJson(message.content, RoomDataBean::class.java)?.let {
                titleBar.setLookCount(it.viewCount.toFloat())
                titleBar.initLikeCount(it.likeCount.toFloat())
            }
            // Shopping and social actions go to the chat's timed queue instead of the chat list,
            // tagged with this room's id.
            IMMessageType.BROWSE, IMMessageType.BUY, IMMessageType.ADD_CART, IMMessageType.HOT_SELL,
            IMMessageType.SHARE, IMMessageType.ATTENTION ->
                chatPanel.putTimedMessageData(LiveMessageHelper.makeTimedMessage(message, roomId))
            // The card shows the explained item from extInfo and stays visible until
            // FINISH_EXPLAIN hides it.
            IMMessageType.START_EXPLAIN -> {
                goodsCardView.setData(message.extInfo?.info)
                goodsCardView.visibility = View.VISIBLE
            }
            IMMessageType.FINISH_EXPLAIN -> goodsCardView.visibility = View.GONE
        }
    }

    /** The events the library's widgets post for the host app. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveEvent(event: LiveEvent) {
        // Delivered on the main thread, so the widget and dialog calls below run there. Event
        // types not listed are ignored.
        when (event.type) {
            LiveEvent.LIVE_IM_KICKED_OFFLINE -> leaveOnKickedOffline()
            LiveEvent.LIVE_PAUSE -> pauseLive()
            LiveEvent.LIVE_RESUME -> resumeLive()
            // The push restarts on the room's URL, or an empty string before the room loads, and
            // the disconnect layer hides. A live paused at that moment is resumed, which also
            // reports LIVE_START.
            LiveEvent.LIVE_DES_CONNECTED -> {
                LiveEngine.reConnectLive(room?.pushStreamUrl ?: "")
                pauseView.hideDisconnectedView()
                if (LiveManager.isLivePause()) resumeLive()
            }
            // endLive runs only from the lambda given to the confirm dialog.
            LiveEvent.LIVE_FINISH -> LiveStateDialog(this, "确定要结束直播吗？", "结束直播") { endLive() }.show()
            LiveEvent.LIVE_TIPS_TYPE -> TipsDialog(this, "确定要重置当前美颜吗？", "取消", "重置") { toolView.resetBeauty() }.show()
            LiveEvent.LIVE_GOODS_DIALOG -> toolView.getProductList(true, event.skuId) // the card's buy label
            // muteViewer returns at once when the event carries no user id.
            LiveEvent.LIVE_GAG_TYPE -> muteViewer(event.userId, event.nikeName)
            // A new blacklist view is built on each event and loaded with the room's group id,
            // which is null before the room arrives.
            LiveEvent.LIVE_BLACK_LIST -> TJLiveBlackListView(this).initData(room?.tencentGroupId)
        }
    }

    /** Pauses the push and shows the pause layer; resumeLive undoes each step. */
    private fun pauseLive() {
        // Both pause flags are set; the reconnect branch reads isLivePause to decide whether to
        // resume. The pause layer's timer starts at zero while the title timer pauses.
        LiveEngine.pauseLivePusher()
        LiveManager.setIsLivePause(true)
        LiveManager.setIsLiveManualPause(true)
        playerView.setPauseImg(room?.headImg)
        playerView.onPause()
        pauseView.onRunTimer(0)
        titleBar.pauseTimer()
        operateLive(LiveOperateBean.LIVE_PAUSE)
    }

    private fun resumeLive() {
        // Each step of pauseLive is undone in the same order. The backend receives LIVE_START,
        // since there is no separate resume code.
        LiveEngine.resumeLivePusher()
        LiveManager.setIsLivePause(false)
        LiveManager.setIsLiveManualPause(false)
        playerView.onResume()
        pauseView.hidePauseView()
        titleBar.reStartTime()
        operateLive(LiveOperateBean.LIVE_START)
    }

    private fun endLive() {
        // The push stops before the camera closes and the engine is released. LiveManager is
        // released too, and LIVE_CLOSE is reported last. The Activity itself is not finished here.
        LiveEngine.stopLivePush()
        LiveEngine.closeCamera()
        LiveEngine.release()
        LiveManager.release()
        operateLive(LiveOperateBean.LIVE_CLOSE)
    }

    /** Tells the backend the live started, paused, resumed or closed. */
    private fun operateLive(operateType: Int) {
        // Success and failure are both only logged, and no state on this screen waits on the
        // reply.
        LiveOperateBean(roomId, operateType).request(this, object : APIBase.ResponseListener<LiveOperateBean.LiveOperateResponse>() {
            override fun onSuccess(data: LiveOperateBean.LiveOperateResponse?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                log("operateLive $operateType: ${data?.data}")
            }

            override fun onFailure(code: Int, result: String?) {
                log("operateLive $operateType: $code $result")
            }
        })
    }

    /** The group's stored announcement, room data and room settings, taken on entry. */
    private fun readGroupInfo() {
        // This runs after login success. A blank notification is skipped. Stored room data is
        // replayed as a ROOM_DATA message, so it takes the same path as live updates. Room
        // settings that parse go to restoreRoomSet.
        IMManager.getGroupsInfo(object : IMCommonCallback<Map<String, String>>() {
            override fun onSuccess(data: Map<String, String>?) {
                data?.get(IMGroupCustomInfo.NOTIFICATION)?.takeIf { it.isNotBlank() }?.let { noticeView.setData(it) }
                data?.get(IMGroupCustomInfo.ROOM_DATA)?.let {
                    onIMMessage(IMMessageBean().apply { type = IMMessageType.ROOM_DATA; content = it })
                }
                data?.get(IMGroupCustomInfo.ROOM_SET)?.let { JsonUtil.fromJson(it, RoomSetBean::class.java) }?.let { restoreRoomSet(it) }
            }
        })
    }

    /** The camera, voice and mirror the room was left with, back on the pusher and the switches. */
    private fun restoreRoomSet(set: RoomSetBean) {
        // The camera switches only when the saved set says rear, and the microphone closes only
        // when the voice was off. Mirror is applied either way, and the voice and mirror switches
        // are updated to match.
        LiveManager.initRoomSetInfo(set)
        if (set.isRearCamera) LiveEngine.switchCamera()
        if (set.isCloseVoice) LiveEngine.closeMicrophone()
        LiveEngine.setEncoderMirror(set.isOpenMirror)
        LiveManager.updateSettingList(LiveManager.VOICE_TYPE, set.isCloseVoice)
        LiveManager.updateSettingList(LiveManager.MIRROR_TYPE, set.isOpenMirror)
    }

    /** Mutes a viewer of the room (a long press on their chat line). */
    private fun muteViewer(userId: String?, nickName: String?) {
        // Without a user id, nothing is sent. One id is muted in the room's group with flag 1.
        // Success toasts the nickname, or the id when there is none; failure toasts the server's
        // text or a fixed message.
        val id = userId ?: return
        ForbidAppSendMsgReq(room?.tencentGroupId, arrayOf(id), 1).request(this, object : APIBase.ResponseListener<ForbidAppSendMsgReq.ForbidAppSendMsgResponse>() {
            override fun onSuccess(data: ForbidAppSendMsgReq.ForbidAppSendMsgResponse?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                ToastUtils.show(this@ExampleLiveActivity, "已禁言 ${nickName ?: id}")
            }

            override fun onFailure(code: Int, result: String?) {
                ToastUtils.show(this@ExampleLiveActivity, result ?: "禁言失败")
            }
        })
    }

    /**
     * A sign-in of the same account elsewhere ends this screen after a toast.
     */
    private fun leaveOnKickedOffline() {
        ToastUtils.show(this, "账号已在其他设备登录")
        finish()
    }

    /**
     * EventBus and IM delivery stop before the group is quit, so no message or event reaches the
     * screen while it tears down. The base teardown runs last.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        IMManager.mIMReceiveMsgCallback = null
        IMManager.quitGroup(null)
        super.onDestroy()
    }

    // The pusher's events: a host logs them; an error also offers a reconnect.
    override fun onError(errorCode: Int, errorMsg: String?, extraInfo: Bundle?) {
        // Any pusher error shows the disconnected layer. A later LIVE_DES_CONNECTED hides it and
        // reconnects.
        log("onError $errorCode $errorMsg")
        pauseView.showDisconnectedView()
    }
    override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) = log("onWarning $warningCode $warningMsg")
    override fun onCaptureFirstVideoFrame() = log("onCaptureFirstVideoFrame")
    override fun onCaptureFirstAudioFrame() = log("onCaptureFirstAudioFrame")
    override fun onMicrophoneVolumeUpdate(volume: Int) {}
    override fun onPushStatusUpdate(status: V2TXLiveDef.V2TXLivePushStatus?, msg: String?, extraInfo: Bundle?) = log("onPushStatusUpdate $status $msg")
    override fun onStatisticsUpdate(statistics: V2TXLiveDef.V2TXLivePusherStatistics?) {}
    override fun onSnapshotComplete(bitmap: Bitmap?) {}
    override fun onGLContextCreated() {}
    /**
     * Returns 0 and leaves both frames untouched.
     */
    override fun onProcessVideoFrame(srcFrame: V2TXLiveDef.V2TXLiveVideoFrame?, dstFrame: V2TXLiveDef.V2TXLiveVideoFrame?) = 0
    override fun onGLContextDestroyed() {}
    override fun onSetMixTranscodingConfig(code: Int, msg: String?) {}

    private fun log(msg: String) = LogUtil.log(TAG, msg)

    companion object {
        const val TAG = "ExampleLiveActivity"
        const val EXTRA_ROOM_ID = "roomId"
        // This is the liveState value of a room that is already living, checked in onRoom.
        private const val LIVE_STATE_LIVING = 1
    }
}

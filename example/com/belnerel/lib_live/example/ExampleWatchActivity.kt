/*
 * Runs the viewer side of a live room on top of BaseLiveWatchActivity. onCreate fills the base
 * slots, wires the tool bar's buttons, registers with EventBus and IM, then requests the room
 * info. onRoom stores the room, fills the title, mask and configured images, applies the live
 * state and signs in to IM; once joined, readGroupInfo replays the stored notice and room data.
 * showLiveState is the one place that swaps the status page and starts or stops the single player,
 * and IM state messages, the cutoff retry and onStop all go through it or through statusView. The
 * floating window opened in onStop comes back here through BackLiveEvent.
 */
package com.belnerel.lib_live.example

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.bean.UserBean
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.JsonUtil
import com.belnerel.lib_core.util.LogUtil
import com.belnerel.lib_core.util.UserInfoUtil
import com.belnerel.lib_core.widget.toast.ToastUtils
import com.belnerel.lib_live.LiveEngine
import com.belnerel.lib_live.activity.BaseLiveWatchActivity
import com.belnerel.lib_live.bean.RoomDataBean
import com.belnerel.lib_live.bean.watch.BackLiveEvent
import com.belnerel.lib_live.bean.watch.WatchLiveGoodsBean
import com.belnerel.lib_live.bean.TJMessageBean
import com.belnerel.lib_live.bean.watch.WatchLiveInfoBean
import com.belnerel.lib_live.bean.watch.WatchLiveMaskBean
import com.belnerel.lib_live.bean.watch.WatchNoticeMessageBean
import com.belnerel.lib_live.bean.watch.WatchReportBean
import com.belnerel.lib_live.common.LiveMessageHelper
import com.belnerel.lib_live.event.LiveEvent
import com.belnerel.lib_live.common.WatchLiveConstant.LiveState
import com.belnerel.lib_live.common.WatchLiveConstant.LiveMessageOperation
import com.belnerel.lib_live.im.IMManager
import com.belnerel.lib_live.im.bean.IMMessageBean
import com.belnerel.lib_live.im.constant.IMConstant.IMGroupCustomInfo
import com.belnerel.lib_live.im.constant.IMConstant.IMMessageType
import com.belnerel.lib_live.im.interfaces.IMCommonCallback
import com.belnerel.lib_live.im.interfaces.IMLoginCallback
import com.belnerel.lib_live.im.interfaces.IMReceiveMsgCallback
import com.belnerel.lib_live.widget.watch.WatchLiveAdvanceView
import com.belnerel.lib_live.widget.watch.WatchLiveBottomToolView
import com.belnerel.lib_live.widget.watch.WatchLiveCancelView
import com.belnerel.lib_live.widget.watch.WatchLiveChatView
import com.belnerel.lib_live.widget.watch.WatchLiveCutoffView
import com.belnerel.lib_live.widget.watch.WatchLiveFinishView
import com.belnerel.lib_live.widget.watch.WatchLiveGoodListView
import com.belnerel.lib_live.widget.watch.WatchLiveGoodsCardView
import com.belnerel.lib_live.widget.watch.WatchLiveInputView
import com.belnerel.lib_live.widget.watch.WatchLiveMaskView
import com.belnerel.lib_live.widget.watch.WatchLiveMoreView
import com.belnerel.lib_live.widget.watch.WatchLiveNoticeView
import com.belnerel.lib_live.widget.watch.WatchLivePauseView
import com.belnerel.lib_live.widget.watch.WatchLivePlayerView
import com.belnerel.lib_live.widget.watch.WatchLivePraiseView
import com.belnerel.lib_live.widget.watch.WatchLiveReportView
import com.belnerel.lib_live.widget.watch.WatchLiveTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tencent.live2.V2TXLivePlayer

/**
 * The example host app's viewer screen: places the library's widgets in the slots of
 * BaseLiveWatchActivity, reads the room, shows the page of its live state or plays it, signs in
 * to IM, joins the room's group and hands each IM message to the widget its type names.
 */
class ExampleWatchActivity : BaseLiveWatchActivity() {
    /**
     * These widgets are built on first access from the base slot getters or from onCreate.
     */
    val titleBar by lazy { WatchLiveTitleView(this) }
    val playerView by lazy { WatchLivePlayerView(this) }
    val chatPanel by lazy { WatchLiveChatView(this) }
    val praisePanel by lazy { WatchLivePraiseView(this) }
    val toolView by lazy { WatchLiveBottomToolView(this) }
    val inputView by lazy { WatchLiveInputView(this) }
    /**
     * The card is built with roomId, so its first access also reads the intent extra.
     */
    val goodsCardView by lazy { WatchLiveGoodsCardView(this, roomId) }
    val maskView by lazy { WatchLiveMaskView(this) }
    val noticeView by lazy { WatchLiveNoticeView(this) }

    /** The room read from the backend; null until it arrives. */
    var room: WatchLiveInfoBean.TJLiveInfoResponse? = null
    /**
     * The intent extra wins; without it, the configured watch room is used, "10001" by default.
     */
    val roomId by lazy { intent.getStringExtra(EXTRA_ROOM_ID) ?: ExampleSettings.watchRoomId }
    /**
     * The player is created on the first LIVING state and reused after that. Leaving LIVING stops
     * it but keeps the instance.
     */
    var player: V2TXLivePlayer? = null

    /** The page shown for the room's live state; null while it is living. */
    var statusView: View? = null

    /**
     * The base class takes its widgets from these getters; each call returns the same lazily built
     * instance.
     */
    override fun getTitleView() = titleBar
    override fun getLiveView() = playerView
    override fun getChatView() = chatPanel
    override fun getPraiseView() = praisePanel
    override fun getBottomToolsView() = toolView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseConfig.LIVE_HOST = ExampleSettings.liveHost
        // The input bar is handed to the base class and hidden. It appears only when the tool
        // bar's input is tapped.
        getBaseLiveInputView(inputView)
        inputView.visibility = View.GONE
        setUpInputAndPraise()
        setGoodsCardView(goodsCardView)
        goodsCardView.visibility = View.GONE
        setLiveMaskView(maskView)
        setLiveMsgView(noticeView)
        // The tool view gets the room id before the room request is made.
        toolView.setRoomId(roomId)
        titleBar.getBackIconView().setOnClickListener { finish() }
        toolView.onShopClickListener = { showGoodsList() }
        toolView.onMoreClickListener = { showMore() }
        // share does nothing until the room has loaded.
        toolView.getShareView().setOnClickListener { share() }

        // Three handlers receive events: onLiveEvent, onBackLive and onGoodsOperation. onDestroy
        // unregisters them.
        EventBus.getDefault().register(this)
        UserInfoUtil.save(UserBean().apply { nickName = ExampleSettings.viewerNickName }) // the host's signed-in user
        IMManager.mIMReceiveMsgCallback = object : IMReceiveMsgCallback<IMMessageBean> {
            override fun onReceiveMessage(model: IMMessageBean?) {
                model?.let { onIMMessage(it) }
            }
        }
        // getAppType is the base class's own, since this screen does not override it.
        IMManager.initIM(this, ExampleSettings.imAppId, getAppType())
        val info = WatchLiveInfoBean()
        info.roomId = roomId
        // Any non-null payload goes on to onRoom. A failure is only logged, so room stays null and
        // the later steps never run.
        info.request(this, object : APIBase.ResponseListener<WatchLiveInfoBean.TJLiveInfoResponse>() {
            override fun onSuccess(data: WatchLiveInfoBean.TJLiveInfoResponse?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                data?.let { onRoom(it) }
            }

            override fun onFailure(code: Int, result: String?) {
                LogUtil.log(TAG, "room $roomId: $code $result")
            }
        })
    }

    private fun onRoom(data: WatchLiveInfoBean.TJLiveInfoResponse) {
        room = data
        titleBar.updateDataView(data.headImg, data.title)
        // The mask shows the cover and head image. showLiveState shows it for every state except
        // LIVING.
        maskView.updateDataView(WatchLiveMaskBean().apply {
            liveBackGroundUrl = data.coverUrl
            imageCenterUrl = data.headImg
        })
        // The image list is read by position: 0 top, 1 center, 2 bottom. A slot shows only when
        // its entry exists, is switched on and has a non-blank URL. With a two-entry list, for
        // example, the bottom gets false and a null URL.
        val images = data.imRoomConfigQueryVo?.liveRoomConfigImgList
        images?.getOrNull(0).let { liveTopBgVisible(it?.isShowOn() == true && !it.imgUrl.isNullOrBlank(), it?.imgUrl) }
        images?.getOrNull(1).let { liveCenterBgVisible(it?.isShowOn() == true && !it.imgUrl.isNullOrBlank(), it?.imgUrl) }
        images?.getOrNull(2).let { liveBottomBgVisible(it?.isShowOn() == true && !it.imgUrl.isNullOrBlank(), it?.imgUrl) }
        // The state is applied before IM sign-in, so playback can begin before the group is
        // joined.
        showLiveState(data.liveState)
        // Share shows only when isShare is 1. Likes and comments follow their on flags, and a
        // missing config hides all three.
        toolView.showOrHiddenShareView(data.imRoomConfigQueryVo?.isShare == 1)
        toolView.showOrHiddenPraiseView(data.imRoomConfigQueryVo?.isLikeOn() == true)
        showComments(data.imRoomConfigQueryVo?.isCommentOn() == true)

        // The group id is set before sign-in. Joining as viewer and the group read wait for login
        // success.
        IMManager.mGroupId = data.tencentGroupId
        IMManager.loginIM(ExampleSettings.viewerUserId, ExampleSettings.viewerUserSig, object : IMLoginCallback<String>() {
            override fun onSuccess(data: String?) {
                IMManager.joinGroup(IMManager.LIVE_WATCH, null)
                readGroupInfo()
            }
        }, true)
    }

    /** Plays the room while it is living; otherwise shows the page of its state. */
    fun showLiveState(liveState: Int) {
        // Until the room loads, this returns without change, so a state message that arrives
        // before onRoom is dropped. Every non-living state builds a fresh page; LIVING builds
        // none.
        val data = room ?: return
        statusView = when (liveState) {
            LiveState.LIVING -> null
            // The advance, pause and finish pages observe this Activity's lifecycle; the cancel
            // and cutoff pages do not. Any unmatched state value shows the cutoff page.
            LiveState.UN_LIVE -> WatchLiveAdvanceView(this).apply {
                addLifecycleObserver(this@ExampleWatchActivity)
                updateDataView(data)
                callback = { updateRemindView() }
            }
            LiveState.PAUSE -> WatchLivePauseView(this).apply {
                addLifecycleObserver(this@ExampleWatchActivity)
                updateDataView(data.livePausedTime)
            }
            LiveState.FINISH -> WatchLiveFinishView(this).apply {
                addLifecycleObserver(this@ExampleWatchActivity)
                updateDataView(roomId)
                callback = object : WatchLiveFinishView.FinishCallBack {
                    override fun onRemind(roomId: String, isRemind: Boolean) = updateRemindView()
                    override fun onOtherLive(roomId: String) = openRoom(roomId)
                }
            }
            LiveState.CANCEL -> WatchLiveCancelView(this).apply { otherLiveCallback = { openRoom(it) } }
            else -> WatchLiveCutoffView(this).apply { callback = { onCutoff(it) } }
        }
        // For LIVING, the cast passes null, so no status page is set.
        setLiveStatusView(statusView as? android.view.ViewGroup)
        maskView.visibility = if (liveState == LiveState.LIVING) View.GONE else View.VISIBLE
        // Leaving LIVING stops the player. Returning reuses the same player and starts the pull
        // URL again, or an empty string when there is none.
        if (liveState != LiveState.LIVING) player?.stopPlay()
        if (liveState == LiveState.LIVING) {
            player = player ?: LiveEngine.getLivePlayer(this, playerView.getLivePlayerView(), null)
            player?.startPlay(data.pullStreamUrl ?: "")
        }
    }

    /** Hands an IM message of the room to the widget its type names. */
    fun onIMMessage(message: IMMessageBean) {
        // Types not listed are ignored. A LIKE passes extInfo's number through as it is, which may
        // be null.
        when (message.type) {
            IMMessageType.CHAT -> chatPanel.addMessageInfo(LiveMessageHelper.makeChatMessage(message))
            IMMessageType.COME -> chatPanel.putTimedMessageComeData(LiveMessageHelper.makeTimedMessage(message, roomId))
            IMMessageType.LIKE -> {
                praisePanel.showPraiseIcon(message.extInfo?.number)
                toolView.setPraiseOnceNumber(message.extInfo?.number)
            }
            IMMessageType.NOTICE -> noticeView.updateDataView(WatchNoticeMessageBean().apply { content = message.content })
            // The content is JSON. If it does not parse, nothing changes; otherwise hotNum goes to
            // the people count and likeCount to the praise total.
            IMMessageType.ROOM_DATA -> JsonUtil.fromJson(message.content, RoomDataBean::class.java)?.let {
                titleBar.updatePeopleNumber(it.hotNum)
                toolView.setPraiseTotalNumber(it.likeCount)
            }
            IMMessageType.BROWSE, IMMessageType.BUY, IMMessageType.ADD_CART, IMMessageType.HOT_SELL,
            IMMessageType.SHARE, IMMessageType.ATTENTION ->
                chatPanel.putTimedMessageData(LiveMessageHelper.makeTimedMessage(message, roomId))
            // These pairs toggle the same controls that onRoom set from the config, so later
            // changes from the anchor override the initial config.
            IMMessageType.OPEN_CHAT -> showComments(true)
            IMMessageType.CLOSE_CHAT -> showComments(false)
            IMMessageType.OPEN_LIKE -> toolView.showOrHiddenPraiseView(true)
            IMMessageType.CLOSE_LIKE -> toolView.showOrHiddenPraiseView(false)
            IMMessageType.OPEN_SHARE -> toolView.showOrHiddenShareView(true)
            IMMessageType.CLOSE_SHARE -> toolView.showOrHiddenShareView(false)
            IMMessageType.OPEN_SELL -> toolView.showOrHiddenSellView(true)
            IMMessageType.CLOSE_SELL -> toolView.showOrHiddenSellView(false)
            IMMessageType.START_EXPLAIN -> {
                goodsCardView.updateDataView(message.extInfo?.info)
                goodsCardView.visibility = View.VISIBLE
            }
            IMMessageType.FINISH_EXPLAIN -> goodsCardView.visibility = View.GONE
            // LIVE_START and LIVE_RESUME both restart playback through LIVING.
            IMMessageType.LIVE_START, IMMessageType.LIVE_RESUME -> showLiveState(LiveState.LIVING)
            IMMessageType.LIVE_PAUSE -> {
                // The pause time comes from the content when it parses as a Long, and otherwise
                // from the current time. It is stored before the pause page reads it. With room
                // still null, both steps do nothing.
                room?.livePausedTime = message.content?.toLongOrNull() ?: System.currentTimeMillis()
                showLiveState(LiveState.PAUSE)
            }
            IMMessageType.LIVE_FINISH -> showLiveState(LiveState.FINISH)
            IMMessageType.LIVE_CANCEL -> showLiveState(LiveState.CANCEL)
        }
    }

    /** Comments open or closed: the chat list and the tool bar's input. */
    private fun showComments(open: Boolean) {
        // Comments open or closed also shows or hides the tool bar's input.
        if (open) chatPanel.showChat() else chatPanel.closeChat()
        toolView.showOrHiddenInputView(open)
    }

    /** The events the library's widgets post for the host app. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveEvent(event: LiveEvent) {
        // Only the kicked-offline event is handled here; other types are ignored.
        when (event.type) {
            LiveEvent.LIVE_IM_KICKED_OFFLINE -> leaveOnKickedOffline()
        }
    }

    /** The room's goods: the host's product, cart and order screens open from it. */
    private fun showGoodsList() {
        // A new goods dialog is built on each tap.
        WatchLiveGoodListView(this).apply { setRoomId(roomId) }.showDialog()
    }

    private fun showMore() {
        val more = WatchLiveMoreView(this)
        more.setRoomId(roomId)
        more.onMoreItemClickListener = object : WatchLiveMoreView.OnMoreItemClickListener {
            // The host app's customer service; the example has none, so it says so.
            override fun onClickService() = ToastUtils.show(this@ExampleWatchActivity, "联系客服")
            override fun onClickReport() = showReport()
        }
        more.showMoreDialog()
    }

    /**
     * The dialog lists one WatchReportBean per entry of REPORT_REASONS, in list order.
     */
    private fun showReport() {
        val report = WatchLiveReportView(this)
        report.setRoomId(roomId)
        report.initData(REPORT_REASONS.map { reason -> WatchReportBean().apply { text = reason } })
        report.showReportDialog()
    }

    /** The host app's share sheet, with the room's title. */
    private fun share() {
        // This does nothing before the room loads. The chooser gets a null title.
        val data = room ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, data.title)
        startActivity(Intent.createChooser(send, null))
    }

    /** Leaving the screen while the room plays or pauses: keep it in the floating window. */
    override fun onStop() {
        // The floating window opens only for LIVING (statusView null) or the pause page; other
        // pages, or a missing room, return early. It is skipped while finishing, so leaving
        // through the back icon's finish() does not float.
        super.onStop()
        val data = room ?: return
        val liveState = when (statusView) {
            null -> LiveState.LIVING
            is WatchLivePauseView -> LiveState.PAUSE
            else -> return
        }
        if (!isFinishing) LiveEngine.openFloatWindow(this, data.pullStreamUrl, liveState)
    }

    /** The floating window was tapped: back to this room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackLive(event: BackLiveEvent) {
        // REORDER_TO_FRONT brings an existing instance of this Activity forward instead of
        // stacking another. The floating window closes afterwards.
        startActivity(Intent(this, ExampleWatchActivity::class.java).putExtra(EXTRA_ROOM_ID, roomId)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        LiveEngine.closeFloatWindow(this)
    }

    /** The floating-window tip asks the host app to open the system's overlay setting. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoodsOperation(event: WatchLiveGoodsBean) {
        // Only OPEN_PERMISSION is acted on. It opens the system overlay permission screen for this
        // package.
        if (event.type == LiveMessageOperation.OPEN_PERMISSION) {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
    }

    /** The stored announcement and room data of the group, shown on entry. */
    private fun readGroupInfo() {
        // A blank notification is skipped. Stored room data replays as a ROOM_DATA message. Unlike
        // the anchor screen, stored room settings are not read here.
        IMManager.getGroupsInfo(object : IMCommonCallback<Map<String, String>>() {
            override fun onSuccess(data: Map<String, String>?) {
                data?.get(IMGroupCustomInfo.NOTIFICATION)?.takeIf { it.isNotBlank() }?.let {
                    noticeView.updateDataView(WatchNoticeMessageBean().apply { content = it })
                }
                data?.get(IMGroupCustomInfo.ROOM_DATA)?.let {
                    onIMMessage(IMMessageBean().apply { type = IMMessageType.ROOM_DATA; content = it })
                }
            }
        })
    }

    /** The tool bar's input opens the input bar; its send and the praise button. */
    private fun setUpInputAndPraise() {
        // Tapping the bar's input shows the input bar and the keyboard; sendChat hides the bar
        // again.
        toolView.getInputView().setOnClickListener {
            inputView.visibility = View.VISIBLE
            inputView.showSoftInput()
        }
        inputView.onSendClick(object : WatchLiveInputView.OnSendMsgCallback {
            override fun callback(data: TJMessageBean) = sendChat(data.msgText)
        })
        // A local tap shows one praise icon and passes 1 to the once count.
        toolView.onPraiseClickListener = {
            praisePanel.showPraiseIcon(1)
            toolView.setPraiseOnceNumber(1)
        }
    }

    /** Sends the viewer's text to the room; the echo shows in the viewer's own chat. */
    private fun sendChat(text: String?) {
        // The bar hides before the send completes. On success, the returned message is added to
        // this viewer's chat; on failure, it is only logged.
        inputView.visibility = View.GONE
        IMManager.sendGroupMsg(text, object : IMCommonCallback<IMMessageBean>() {
            override fun onSuccess(data: IMMessageBean?) {
                data?.let { chatPanel.addMessageInfo(LiveMessageHelper.makeChatMessage(it)) }
            }

            override fun onFailed(code: Int, msg: String?) {
                LogUtil.log(TAG, "send: $code $msg")
            }
        })
    }

    /** Opens another room's viewer screen. */
    private fun openRoom(otherRoomId: String) {
        // No flags are set, so each call stacks a new screen above this one.
        startActivity(Intent(this, ExampleWatchActivity::class.java).putExtra(EXTRA_ROOM_ID, otherRoomId))
    }

    /** The cutoff page's buttons: back leaves the screen, retry restarts the player. */
    private fun onCutoff(type: Int) {
        // TYPE_HOME finishes the screen. Any other type stops the player and applies LIVING, which
        // starts the pull URL again.
        if (type == WatchLiveCutoffView.TYPE_HOME) {
            finish()
        } else {
            player?.stopPlay()
            showLiveState(LiveState.LIVING)
        }
    }

    /**
     * A sign-in of the same account elsewhere ends this screen after a toast.
     */
    private fun leaveOnKickedOffline() {
        ToastUtils.show(this, "账号已在其他设备登录")
        finish()
    }

    /**
     * EventBus and IM delivery stop before the group is quit; the base teardown runs last.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        IMManager.mIMReceiveMsgCallback = null
        IMManager.quitGroup(null)
        super.onDestroy()
    }

    companion object {
        const val TAG = "ExampleWatchActivity"
        const val EXTRA_ROOM_ID = "roomId"
        /**
         * Six fixed report reasons, shown in this order.
         */
        val REPORT_REASONS = listOf("色情低俗", "政治敏感", "违法犯罪", "虚假广告", "侵犯权益", "其他")
    }
}

package com.belnerel.lib_live.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.util.DateTimeUtil
import com.belnerel.lib_core.util.EventBusUtil
import com.belnerel.lib_core.util.LogUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.activity.BaseLiveActivity
import com.belnerel.lib_live.bean.ProductBuyInfoBean
import com.belnerel.lib_live.bean.TJMessageBean
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.databinding.TjLiveChatViewBinding
import com.belnerel.lib_live.event.LiveEvent
import com.belnerel.lib_live.widget.timedmsg.TJLiveTimedMsgView
import com.belnerel.lib_live.widget.timedmsg.bean.TJTimedMessageBean
import java.util.Timer
import java.util.TimerTask

/**
 * Chat area of a live room that combines a scrolling message list, a welcome banner that hides
 * itself after two seconds, and a floating timed-message view; new messages are buffered and
 * pushed to the list only when the user is not touching it.
 */
class TJLiveChatView(context: Context) :
    TJCustomLayoutView<TjLiveChatViewBinding>(context) {

    /**
     * One-shot timer behind the welcome banner; the handler cancels it and sets it back to null
     * after hiding the banner.
     */
    private var mTimer: Timer? = null

    // 列表是否允许刷新（手指按下或滑动时为 false）
    private var isScroll = true

    // 列表更新时间
    private var updateTime: Long = 0

    /**
     * Holds every message received; it is never cleared here, and the whole list is passed to
     * refreshData on each refresh.
     */
    private val mMessageBeanList = ArrayList<TJMessageBean>()

    private lateinit var mTJLiveTimedMsgView: TJLiveTimedMsgView

    /**
     * Bound to the looper of the constructing thread, so construction must happen on a looper
     * thread or the !! throws; it moves the timer callback off the timer thread before touching
     * views.
     */
    private val mHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            mChildBinding.liveWelcomeView.liveChatItemLayout.visibility = GONE
            if (mTimer != null) {
                mTimer!!.cancel()
                mTimer = null
            }
        }
    }

    override fun getChildViewBinding(): TjLiveChatViewBinding {
        return TjLiveChatViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    override fun onCreateView() {
        with(mChildBinding) {
            liveWelcomeView.liveChatItemLayout.visibility = GONE
            addLiveAirView()
            liveChatList.isVerticalScrollBarEnabled = false
            // Returning false leaves scrolling to the list itself; stamping updateTime on
            // ACTION_UP holds refreshes off for ten seconds after the finger lifts.
            liveChatList.setOnTouchListener { v, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> isScroll = false
                    MotionEvent.ACTION_UP -> {
                        isScroll = true
                        updateTime = DateTimeUtil.currentTimestamp
                    }
                }
                false
            }
            liveChatList.setOnItemClickListener { _, _ ->
                Utils.hideSoftInput(liveChatList)
            }
            // 设置item的长点击事件
            if (LiveManager.appType == 1) {
                liveChatList.setOnItemLongClickListener { _, messageBean ->
                    if (!TextUtils.equals("admin", messageBean.msgId)) {
                        EventBusUtil.post(LiveEvent(LiveEvent.LIVE_GAG_TYPE).apply {
                            userId = messageBean.msgId
                            nikeName = messageBean.nikName
                        })
                    }
                }
            }
        }
    }

    // 清除更新时间
    fun clearUpdateTime() {
        // With zero, the ten-second check in updateList passes at once, so the next message
        // refreshes the list immediately.
        updateTime = 0
    }

    /**
     * Example: the finger lifts at 100000 ms. A message at 105000 is only buffered, since 5000 is
     * below 10000. A message at 110000 refreshes the list and resets updateTime to 0, so later
     * messages refresh right away.
     */
    private fun updateList() {
        val currTime = DateTimeUtil.currentTimestamp
        if (isScroll && currTime - updateTime >= 10 * 1000) {
            clearUpdateTime()
            mChildBinding.liveChatList.refreshData(mMessageBeanList)
        }
    }

    fun addMessageList(beanList: List<TJMessageBean>) {
        // An empty list adds nothing and triggers no refresh.
        if (Utils.getCount(beanList) > 0) {
            mMessageBeanList.addAll(beanList)
            updateList()
        }
    }

    fun addMessageInfo(msg: TJMessageBean) {
        mMessageBeanList.add(msg)
        updateList()
    }

    /**
     * Fires once after 2000 ms on the Timer's own thread, so it only posts to mHandler.
     */
    private fun onTimer() {
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                mHandler.sendMessage(Message())
            }
        }, (2 * 1000).toLong())
    }

    fun onWelcome(msgInfo: TJMessageBean) {
        with(mChildBinding.liveWelcomeView) {
            liveChatItemLayout.visibility = VISIBLE
            // When nikName is null, the text begins with "null" and the span covers 0 to 0, so
            // nothing is colored.
            val ssb = SpannableStringBuilder(msgInfo.nikName + "  " + msgInfo.msgText)
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#3AD3FC")),
                0,
                msgInfo.nikName?.length ?: 0,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            liveMessageView.text = ssb
            // Cancelling first restarts the two-second countdown for each new welcome, so an
            // earlier timer cannot hide a newer banner early.
            if (mTimer != null) {
                mTimer?.cancel()
            }
            onTimer()
        }
    }

    fun getTJLiveTimedMsgView(): TJLiveTimedMsgView {
        return mTJLiveTimedMsgView
    }

    //添加直播空气
    private fun addLiveAirView() {
        mTJLiveTimedMsgView = TJLiveTimedMsgView(context).apply {
            // The context must be a BaseLiveActivity, or this cast throws.
            addTimedMsgLifecycleObserver(context as BaseLiveActivity)
        }
        mChildBinding.liveAirLayout.addView(mTJLiveTimedMsgView)
    }

    // 浮空数据
    fun putTimedMessageData(data: TJTimedMessageBean) {
        // BUY_GOODS items are shown only after a purchase-info request; other types are marked as
        // anchor and shown immediately.
        if (data.type == "BUY_GOODS") {
            getBuyInfo(data)
        } else {
            data.isAnchor = true
            mTJLiveTimedMsgView.putDatas(data)
        }
    }

    /**
     * 购买信息
     */
    private fun getBuyInfo(messageBean: TJTimedMessageBean) {
        ProductBuyInfoBean(messageBean.goodInfo?.spuId, messageBean.roomId).request(
            context,
            false,
            object : APIBase.ResponseListener<ProductBuyInfoBean.ProductBuyInfoResponse?>() {
                override fun onSuccess(
                    data: ProductBuyInfoBean.ProductBuyInfoResponse?,
                    result: String?,
                    code: String?,
                    msg: String?,
                    isBusinessSuccess: Boolean
                ) {
                    // The item appears only if the response reports more than zero unique buyers;
                    // on failure it is just logged and dropped.
                    if (data != null && data.productUvPerson > 0) {
                        messageBean.productNum = data.productNum
                        messageBean.productUvPerson = data.productUvPerson
                        messageBean.isAnchor = true
                        mTJLiveTimedMsgView.putDatas(messageBean)
                    }
                }

                override fun onFailure(code: Int, result: String?) {
                    LogUtil.log(TAG, "onFailure: code = $code,result = $result")
                }
            }
        )
    }

    companion object {
        private const val TAG = "TJLiveChatView"
    }
}

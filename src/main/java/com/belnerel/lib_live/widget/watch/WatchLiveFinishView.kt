/*
 * Shows an end-of-broadcast panel for a live room. updateDataView stores a room id, then sends two
 * requests: one fills the room's counts and duration, the other takes the first recommended room
 * and shows it as a card with a title, a remind button and a countdown to its planned start. A
 * Timer refreshes that countdown every minute by posting onto the UI thread. The timer stops when
 * the view detaches or when a lifecycle owner passed to addLifecycleObserver reaches ON_DESTROY.
 * Taps on the button and card go to callback along with the stored recommendation state.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.util.DateTimeUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.watch.WatchLiveCountBean
import com.belnerel.lib_live.bean.watch.WatchLiveCountBean.TJLiveCountResponse
import com.belnerel.lib_live.bean.watch.WatchLiveInfoBean.TJLiveInfoResponse
import com.belnerel.lib_live.bean.watch.WatchLiveRecommendBean
import com.belnerel.lib_live.bean.watch.WatchLiveRecommendBean.TJLiveRecommendResponse
import com.belnerel.lib_live.databinding.WatchLiveFinishViewBinding
import com.tencent.liteav.base.ThreadUtils
import java.util.Timer
import java.util.TimerTask

class WatchLiveFinishView (context: Context) : TJCustomLayoutView<WatchLiveFinishViewBinding>(context),
    LifecycleObserver {
    private var roomId = ""
    private var recommendRoomId = ""
    /**
     * Created lazily by startTimer and reset to null by stopTimer, so a later startTimer builds a
     * fresh Timer.
     */
    private var timer: Timer? = null
    /**
     * Planned start of the recommended room in epoch milliseconds; setOpenTime subtracts the
     * current time from it, and a loaded recommendation replaces it.
     */
    private var openTime = 1665302126000L
    /**
     * Set from the recommendation's tips flag and flipped only by updateRemindView; the remind
     * button's look follows it.
     */
    private var isRemind = false

    var callback: FinishCallBack? = null

    /**
     * Passing true attaches the inflated child layout to the base view's root at once.
     */
    override fun getChildViewBinding(): WatchLiveFinishViewBinding {
        return WatchLiveFinishViewBinding.inflate(
            LayoutInflater.from(context), mViewBinding.root,
            true
        )
    }

    /**
     * Both listeners read the fields when tapped, so they report the last loaded recommendation;
     * before one loads, recommendRoomId is empty.
     */
    override fun onCreateView() {
        mChildBinding.liveAdvanceRemindBtn.setOnClickListener {
            callback?.onRemind(recommendRoomId, isRemind)
        }
        mChildBinding.liveFinishCard.setOnClickListener {
            callback?.onOtherLive(recommendRoomId)
        }
    }

    /**
     * Registration is what lets onDestroy run; with a null owner, only detaching stops the timer.
     */
    fun addLifecycleObserver(owner: LifecycleOwner?) {
        if (owner != null) {
            owner.lifecycle?.addObserver(this)
        }
    }

    /**
     * A null id becomes empty, so getSimpleInfo returns early, while getRecommendData still runs
     * because it never uses roomId.
     */
    fun updateDataView(roomId: String?) {
        this.roomId = roomId ?: ""
        this.getSimpleInfo()
        this.getRecommendData()
    }

    /**
     * 获取简单的信息
     */
    private fun getSimpleInfo() {
        if (roomId.isNullOrBlank()) return
        val requestCount = WatchLiveCountBean(this.roomId)
        requestCount.request(context, object : APIBase.ResponseListener<TJLiveCountResponse>() {
            override fun onSuccess(
                data: TJLiveCountResponse?,
                result: String?,
                code: String?,
                msg: String?,
                isBusinessSuccess: Boolean
            ) {
                data?.run {
                    mChildBinding.liveViewPersonCount.text = Utils.formatWanNumber(this.viewPerson, "万")
                    mChildBinding.liveFinishCommentText.text =
                        Utils.formatWanNumber(this.viewCount, "万")
                    mChildBinding.liveFinishHotText.text =
                        Utils.formatWanNumber(Utils.parsePriceNoZeros(this.hotNum.toString())?.toFloat() ?: 0f, "万")
                    mChildBinding.liveFinishTime.text = "直播时长 ${this.viewTime}"
                }
            }

            override fun onFailure(code: Int, result: String?) {
                Log.e(TAG, "onFailure: code = $code,result = $result")
            }
        })
    }

    private fun getRecommendData() {
        val requestRecommend = WatchLiveRecommendBean(2)
        requestRecommend.request(context, object :
            APIBase.ResponseListener<TJLiveRecommendResponse>() {

            override fun onSuccess(
                data: TJLiveRecommendResponse?,
                result: String?,
                code: String?,
                msg: String?,
                isBusinessSuccess: Boolean
            ) {
                data?.run {
                    // Only the first entry is used; a null or empty list hides the whole card.
                    val recommendBean: TJLiveInfoResponse? =
                        if (this.data.isNullOrEmpty()) null else this.data?.get(0)
                    if (recommendBean == null) {
                        mChildBinding.liveFinishCard.visibility = View.GONE
                    } else {
                        mChildBinding.liveFinishCard.visibility = View.VISIBLE
                        this@WatchLiveFinishView.recommendRoomId = recommendBean.roomId ?: ""
                        // The card's countdown is measured against this value, parsed from the
                        // plan's start string.
                        this@WatchLiveFinishView.openTime =
                            DateTimeUtil.getStringToDate(recommendBean.startTimePlan)
                        mChildBinding.liveAdvanceTitle.text = recommendBean.title
                        this@WatchLiveFinishView.isRemind = recommendBean.isTipsOn()
                        if (this@WatchLiveFinishView.isRemind) {
                            setRemindView()
                        } else {
                            setUnRemindView()
                        }
                        // Fills the label right away; the timer's first run, at delay 0, then
                        // repeats it.
                        setOpenTime()
                        startTimer()
                    }
                }
            }

            override fun onFailure(code: Int, result: String?) {
                Log.e(TAG, "onFailure: code = $code ,result = $result")
            }

        })
    }

    /**
     * Changes only the local state and button look and sends no request; callers decide when the
     * remind action has taken effect.
     */
    fun updateRemindView() {
        if (isRemind) {
            isRemind = false
            setUnRemindView()
        } else {
            isRemind = true
            setRemindView()
        }
    }

    private fun setRemindView() {
        mChildBinding.liveAdvanceRemindBtn.setBackgroundResource(R.drawable.tj_corners_2_uncheck_bg)
        mChildBinding.liveAdvanceRemindBtn.text = "已提醒"
        mChildBinding.liveAdvanceRemindBtn.setTextColor(resources.getColor(R.color.color_A9ABB2))
    }

    private fun setUnRemindView() {
        mChildBinding.liveAdvanceRemindBtn.setBackgroundResource(R.drawable.tj_corners_2_check_bg)
        mChildBinding.liveAdvanceRemindBtn.text = "开播提醒"
        mChildBinding.liveAdvanceRemindBtn.setTextColor(resources.getColor(R.color.black))
    }


    private fun startTimer() {
        if (timer == null) {
            timer = Timer()
        }
        Log.e(TAG, "startTimer: ...")
        // TimerTask runs on the Timer's own thread, so the label update is posted to the UI
        // handler instead of touching views here.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.getUiThreadHandler().post { setOpenTime() }
            }
        }, 0, 60 * 1000)
    }

    private fun stopTimer() {
        timer?.cancel()
        // a cancelled Timer cannot be rescheduled
        timer = null
        Log.e(TAG, "stopTimer: ...")
    }

    /**
     * For example, an openTime 90 minutes ahead gives differ 5,400,000 ms for getDifferDays to
     * format; a start time that is now or past shows the fixed zero-minute text.
     */
    private fun setOpenTime() {
        val differ = openTime - System.currentTimeMillis()
        val differStr = if (differ > 0) DateTimeUtil.getDifferDays(differ) else "0分钟"
        mChildBinding.liveAdvanceTime.text = "${differStr}后开播"
    }


    /**
     * Stops the timer so its thread no longer posts updates for a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.e(TAG, "onDetachedFromWindow: ...")
        stopTimer()
    }

    /**
     * Runs only after addLifecycleObserver has registered this view with an owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.e(TAG, "onDestroy: ...")
        stopTimer()
    }

    companion object {
        private const val TAG = "WatchLiveFinishView"
    }


    /**
     * Implemented by the host; onRemind receives the remind state as it was when tapped, before
     * any toggle.
     */
    interface FinishCallBack {
        /**
         * 点击预约或者取消预约
         */
        fun onRemind(roomId: String, isRemind: Boolean)

        /**
         * 点击了其他直播间
         */
        fun onOtherLive(roomId: String)
    }
}

/*
 * A card previewing an upcoming live stream: it shows the title, remark, a countdown to the
 * planned start and a remind button, plus either a looping preview video or a cover image.
 * updateDataView fills all of this from a response and starts a timer that re-renders the
 * countdown once a minute on the UI thread. The ExoPlayer is built in onCreateView, so that must
 * run before updateDataView or any lifecycle callback touches mPlayer. A click on the remind
 * button does not change its state; it reports the current flag through callback, and
 * updateRemindView flips it. Pause and resume from a registered lifecycle owner drive playback,
 * and detach or destroy releases the player and stops the timer.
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
import com.belnerel.lib_core.util.DateTimeUtil
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.util.UIUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.watch.WatchLiveInfoBean
import com.belnerel.lib_live.databinding.WatchLiveAdvanceViewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.tencent.liteav.base.ThreadUtils
import java.util.Timer
import java.util.TimerTask

class WatchLiveAdvanceView(context: Context) :
    TJCustomLayoutView<WatchLiveAdvanceViewBinding>(context), LifecycleObserver {

    /**
     * lateinit: reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPlayer: ExoPlayer
    private var isRemind: Boolean = false
    /**
     * Planned start as parsed by DateTimeUtil.getStringToDate; setOpenTime compares it with
     * System.currentTimeMillis, so it stays 0 until updateDataView gets a non-null response.
     */
    private var openTime: Long = 0L
    private var timer: Timer? = null
    /**
     * Receives the remind flag as it was before the click, since the click itself does not toggle
     * it.
     */
    var callback: ((isRemind: Boolean) -> Unit)? = null

    override fun getChildViewBinding(): WatchLiveAdvanceViewBinding {
        // attachToParent is true, so the child layout is added into mViewBinding.root as it is
        // inflated.
        return WatchLiveAdvanceViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    override fun onCreateView() {
        mPlayer = ExoPlayer.Builder(context).build()
        mChildBinding.liveVideoView.setPlayer(mPlayer)
        val backgroundDrawable =
            UIUtil.createRectangleDrawable(
                resources.getColor(R.color.black),
                resources.getColor(R.color.black), 0,
                Utils.dip2px(context,5f).toFloat()
            )
        mChildBinding.liveVideoView.background = backgroundDrawable
        // Clips the video to the outline of the 5dp rounded background, so the frames get the same
        // corners as the cover image.
        mChildBinding.liveVideoView.clipToOutline = true

        mChildBinding.liveAdvanceRemindBtn.setOnClickListener {
            callback?.invoke(isRemind)
        }
    }


    fun addLifecycleObserver(owner: LifecycleOwner?) {
        owner?.lifecycle?.addObserver(this)
    }

    fun updateDataView(liveInfoResponse: WatchLiveInfoBean.TJLiveInfoResponse?) {
        // A null response leaves every view as it was and starts no timer.
        if (liveInfoResponse != null) {
            openTime = DateTimeUtil.getStringToDate(liveInfoResponse.startTimePlan)
            mChildBinding.liveAdvanceTitle.setText("${liveInfoResponse.title}直播预告")
            mChildBinding.liveAdvanceContent.setText(liveInfoResponse.remark)
            isRemind = liveInfoResponse.isTipsOn()
            if (isRemind) {
                setRemindView()
            } else {
                setUnRemindView()
            }
            setOpenTime()
            startTimer()

            val imVo = liveInfoResponse.imRoomConfigQueryVo
            // isNullOrBlank is also true when imVo is null, so the else branch only runs with a
            // non-null imVo and URL, and the !! there cannot throw.
            if (imVo?.videoUrl.isNullOrBlank()) {
                // No preview video: show the cover image instead
                mChildBinding.liveAdvanceImg.visibility = View.VISIBLE
                mChildBinding.liveVideoView.visibility = View.GONE
                ImageUtil.loadRoundedCornerImage(
                    context,
                    liveInfoResponse.coverUrl,
                    mChildBinding.liveAdvanceImg,
                    R.mipmap.watch_live_default_hor_image,
                    Utils.dip2px(context,5f)
                )
            } else {
                mChildBinding.liveAdvanceImg.visibility = View.GONE
                mChildBinding.liveVideoView.visibility = View.VISIBLE
                startPlay(imVo?.videoUrl!!)
            }
        }
    }

    private fun setOpenTime() {
        // Example: a start 90 minutes ahead gives 5,400,000 ms for getDifferDays; a start that is
        // now or already past shows the fixed zero-minute text instead of a negative span.
        val difference: Long = openTime - System.currentTimeMillis()
        val differStr : String = if (difference > 0) {
            DateTimeUtil.getDifferDays(difference)
        } else {
            "0分钟"
        }
        mChildBinding.liveAdvanceTime.setText("$differStr"+"后开播")
    }

    /**
     * Changes only the local flag and the button look; it does not invoke callback.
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
        mChildBinding.liveAdvanceRemindBtn.setText("已提醒")
        mChildBinding.liveAdvanceRemindBtn.setTextColor(resources.getColor(R.color.color_A9ABB2))
    }

    private fun setUnRemindView() {
        mChildBinding.liveAdvanceRemindBtn.setBackgroundResource(R.drawable.tj_corners_2_check_bg)
        mChildBinding.liveAdvanceRemindBtn.setText("开播提醒")
        mChildBinding.liveAdvanceRemindBtn.setTextColor(resources.getColor(R.color.black))
    }

    private fun startTimer() {
        // A second call replaces the refreshing task rather than adding another.
        stopTimer()
        if (timer == null) {
            timer = Timer()
        }
        Log.e(TAG, "startTimer: ...")
        // The TimerTask runs on the timer's own thread, so setOpenTime, which touches views, is
        // posted to the UI handler. A delay of 0 renders at once, and the 60,000 ms period keeps
        // the countdown at minute granularity.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.getUiThreadHandler().post { setOpenTime() }
            }
        }, 0, 1 * 60 * 1000)
    }

    private fun stopTimer() {
        timer?.cancel()
        // A cancelled timer takes no new task, so the next startTimer makes a new one.
        timer = null
        Log.e(TAG, "stopTimer: ...")
    }

    private fun startPlay(videoUrl: String) {
        // Media is set and prepared while the player is not loading, or when the URL differs from
        // the one it holds; play() runs either way.
        if (!mPlayer.isLoading || mPlayer.currentMediaItem?.localConfiguration?.uri?.toString() != videoUrl) {
            val mediaItem = MediaItem.fromUri(videoUrl)
            mPlayer.setMediaItem(mediaItem)
            // REPEAT_MODE_ONE loops the single preview clip without end.
            mPlayer.repeatMode = ExoPlayer.REPEAT_MODE_ONE
            mPlayer.prepare()
        }
        mPlayer.play()
    }

    /**
     * This and onDestroy both release the player and stop the timer; stopTimer tolerates a timer
     * that is already null.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.e(TAG, "onDetachedFromWindow: ...")
        mPlayer.release()
        stopTimer()
    }
    /**
     * Pause and resume arrive only after addLifecycleObserver has been called with a non-null
     * owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Log.e(TAG, "onPause: ...")
        mPlayer.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Log.e(TAG, "onResume: ...")
        mPlayer.play()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.e(TAG, "onDestroy: ...")
        mPlayer.release()
        stopTimer()
    }

    companion object {
        private const val TAG = "WatchLiveAdvanceView"
    }

}

/*
 * Shows a full-screen elapsed-time counter while a live stream is paused. updateDataView turns the
 * pause start timestamp into elapsed milliseconds and starts a Timer. Each second the timer task
 * posts the formatted time to the UI thread and then adds one second, so pausedTime is written
 * from both the caller's thread and the timer thread. The timer stops when the view leaves the
 * window, or on ON_DESTROY of a lifecycle owner, which only happens after addLifecycleObserver has
 * registered this view.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.belnerel.lib_core.util.LogUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.databinding.WatchLivePauseViewBinding
import com.tencent.liteav.base.ThreadUtils
import java.util.Timer
import java.util.TimerTask

/**
 *
 * 暂停view
 */
class WatchLivePauseView : TJCustomLayoutView<WatchLivePauseViewBinding>, LifecycleObserver {
    /**
     * Elapsed pause time in milliseconds; 0 when no start time was given.
     */
    private var pausedTime: Long = 0
    private var timer: Timer? = null
    constructor(context: Context) : super(context) {
    }

    override fun getChildViewBinding(): WatchLivePauseViewBinding {
        return WatchLivePauseViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    override fun onCreateView() {
        // Sizes the root to the full screen width and height reported by Utils.
        mViewBinding.root.layoutParams.width = Utils.getScreenWidth(context)
        mViewBinding.root.layoutParams.height = Utils.getScreenHeight(context)
    }

    /**
     * Registers this view so onDestroy runs on the owner's ON_DESTROY; a null owner is ignored and
     * only window detach stops the timer.
     */
    fun addLifecycleObserver(owner: LifecycleOwner?) {
        if (owner != null) {
            owner.lifecycle?.addObserver(this)
        }
    }

    fun updateDataView(livePausedTime: Long) {
        if (livePausedTime > 0) {
            // Example: a pause that began at 1,000,000 ms, read at 1,065,000 ms, gives 65,000 and
            // shows 01:05.
            this.pausedTime = System.currentTimeMillis() - livePausedTime
        } else {
            // A zero or negative start time makes the counter begin at 00:00.
            pausedTime = 0
        }
        LogUtil.log(
            TAG,
            "updateDataView: livePausedTime = $livePausedTime,pausedTime = $pausedTime"
        )
        startTimer()
    }

    private fun startTimer() {
        // A second call replaces the counting task rather than adding another.
        stopTimer()
        if (timer == null) {
            timer = Timer()
        }
        LogUtil.log(TAG, "startTimer: ...")
        // Delay 0 runs the first update at once, and period 1000 repeats it every second.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                setTimeView()
                pausedTime += 1000
            }
        }, 0, 1000)
    }

    private fun setTimeView() {
        val pausedTime = pausedTime // read now: the task adds its second right after
        ThreadUtils.getUiThreadHandler().post(Runnable {
            // Example: 3,725,000 ms gives hours 1, minutes 2, seconds 5 and the text 01:02:05;
            // below one hour the hour part is left off, as in 02:05.
            val hours = (pausedTime / (60 * 60 * 1000)).toInt()
            val minutes = (pausedTime / (60 * 1000) % 60).toInt()
            val seconds = (pausedTime / 1000 % 60).toInt()
            LogUtil.log(
                TAG,
                "setTimeView: hours = $hours,minutes = $minutes,seconds = $seconds"
            )
            // This starting value is always replaced by the seconds text below.
            var text = "00:00"
            text = if (seconds < 10) {
                "0$seconds"
            } else {
                seconds.toString()
            }
            text = if (minutes < 10) {
                "0$minutes:$text"
            } else {
                "$minutes:$text"
            }
            if (hours > 0) {
                text = if (hours < 10) {
                    "0$hours:$text"
                } else {
                    "$hours:$text"
                }
            }
            // Runs inside the posted Runnable, so the view is touched only on the UI thread.
            mChildBinding.livePauseTime.text = text
        })
    }

    private fun stopTimer() {
        timer?.cancel()
        // A cancelled timer takes no new task, so the next startTimer makes a new one.
        timer = null
        LogUtil.log(TAG, "stopTimer: ...")
    }

    /**
     * Stops the timer so the task no longer posts updates for a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.log(TAG, "onDetachedFromWindow: ...")
        stopTimer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LogUtil.log(TAG, "onDestroy: ...")
        stopTimer()
    }

    companion object {
        private const val TAG = "WatchLivePauseView"
    }
}

/*
 * Shows a running elapsed time that a main-thread Handler advances one second per tick. start sets
 * the base value, pause and restart stop and resume the tick without changing the value, stop also
 * zeroes it, and detaching from the window pauses it.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView

/**
 * 正计时：从给定的已过毫秒数起每秒加一，显示 mm:ss 或 hh:mm:ss。
 */
class TJLiveCountupView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var elapsed: Long = 0
    private var running = false
    private var showHourZero = false

    /**
     * Each run adds a fixed 1000 ms instead of reading a clock and then reposts itself, so only
     * one posted copy may exist at a time.
     */
    private val tick = object : Runnable {
        override fun run() {
            elapsed += 1000
            setTimeText()
            mainHandler.postDelayed(this, 1000)
        }
    }

    /** Starts counting up from [ms] already elapsed. */
    fun start(ms: Long) {
        // Clearing any pending tick first lets restart post a fresh one, because restart returns
        // early while running is still true.
        pause()
        elapsed = if (ms > 0) ms else 0
        setTimeText()
        restart()
    }

    fun pause() {
        running = false
        mainHandler.removeCallbacks(tick)
    }

    /** Continues from the paused value. */
    fun restart() {
        // Guards against a second posted tick, which would advance the time by two seconds every
        // second.
        if (running) return
        running = true
        mainHandler.postDelayed(tick, 1000)
    }

    fun stop() {
        pause()
        elapsed = 0
    }

    /** Whether "00:" hours show while under an hour. */
    fun isShowHourZero(show: Boolean) {
        showHourZero = show
        setTimeText()
    }

    private fun setTimeText() {
        // Same format as WatchLivePauseView: 3,725,000 ms shows "01:02:05", 125,000 ms "02:05".
        val hours = elapsed / (60 * 60 * 1000)
        val minutes = elapsed / (60 * 1000) % 60
        val seconds = elapsed / 1000 % 60
        var time = "${pad(minutes)}:${pad(seconds)}"
        // With showHourZero set, 125,000 ms shows "00:02:05"; hours are not wrapped, so 100 hours
        // shows "100:00:00".
        if (hours > 0 || showHourZero) {
            time = "${pad(hours)}:$time"
        }
        text = time
    }

    private fun pad(value: Long): String = if (value < 10) "0$value" else value.toString()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }
}

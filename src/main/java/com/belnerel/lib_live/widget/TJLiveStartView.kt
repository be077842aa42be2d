/*
 * A countdown overlay shown before going live. onStart makes the view visible, shows 5 and runs a
 * five-second CountDownTimer that ticks every second. Each tick updates the number with a scale
 * animation, and onFinish calls the listener. onCancelLive wires the cancel button to stop the
 * timer before calling its listener.
 */
package com.belnerel.lib_live.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.databinding.TjLiveStartViewBinding

/**
 * desc : 直播开始弹窗(包含倒计时)
 */
class TJLiveStartView(context: Context) :
    TJCustomLayoutView<TjLiveStartViewBinding>(context) {

    private var countDownTimer: CountDownTimer? = null

    override fun getChildViewBinding(): TjLiveStartViewBinding {
        return TjLiveStartViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    override fun onCreateView() {}

    fun onStart(listener: OnCountDownTimerListener) {
        // Only the first displayed number comes from this. The timer length is written separately
        // as 5 * 1000, so the two must change together.
        val time = 5
        mChildBinding.tvNumber.text = time.toString()
        visibility = VISIBLE
        //参数1 : 倒计时的毫秒
        //参数2 : 执行时的间隔时间
        countDownTimer = object : CountDownTimer(5 * 1000.toLong(), 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division plus one keeps the display at 5 down to 1. For example, 4998 ms
                // gives 4 + 1 = 5, and 990 ms gives 0 + 1 = 1.
                val unCount = millisUntilFinished / 1000 + 1
                mChildBinding.tvNumber.text = unCount.toString()
                //属性动画 - 放大缩小的效果
                ObjectAnimator.ofFloat(
                    mChildBinding.tvNumber,
                    "scaleX",
                    3.0f,
                    2.0f,
                    1f,
                    0.7f
                ).setDuration(500).start()
                ObjectAnimator.ofFloat(
                    mChildBinding.tvNumber,
                    "scaleY",
                    3.0f,
                    2.0f,
                    1f,
                    0.7f
                ).setDuration(500).start()
            }

            override fun onFinish() {
                listener.onCountDownTimerFinish()
            }
        }
        countDownTimer?.start()
    }

    fun onCancelLive(listener: OnClickListener) {
        mChildBinding.cancelLiveBtn.setOnClickListener {
            // Cancelling first stops onFinish from firing after the user has cancelled.
            onCountDownTimerCancel()
            listener.onClick(it)
        }
    }

    fun onCountDownTimerCancel() {
        // Does nothing if onStart has not created a timer yet.
        countDownTimer?.cancel()
    }

    interface OnCountDownTimerListener {
        fun onCountDownTimerFinish()
    }

}

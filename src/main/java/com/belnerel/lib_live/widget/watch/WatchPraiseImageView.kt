/*
 * A hold-to-repeat praise button. A short tap fires one praise, and holding fires one praise every
 * 100 ms. Each praise invokes the registered callback and vibrates. The view scales up to 1.3× on
 * press and back down on release. The touch listener, `lastDownTime` and the self-reposting
 * `mPraiseTask` on the view's handler work together. The down event schedules the task, and up or
 * cancel removes it. The displayed like count is separate state, changed only through
 * `setPraiseNumber`.
 */
package com.belnerel.lib_live.widget.watch

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import com.belnerel.lib_core.util.LogUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_live.R

class WatchPraiseImageView : FrameLayout {

    private lateinit var likeNumberView: TextView
    private var likeNumber = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.watch_live_praise_button_view, this)
        initView()
    }

    /**
     * When null, presses still vibrate and animate but notify no one.
     */
    private var onPraiseClickListener: (() -> Unit)? = null

    /**
     *
     *  点赞事件监听器
     *
     */
    fun onPraiseClick(onPraiseClickListener: (() -> Unit)?) {
        this.onPraiseClickListener = onPraiseClickListener
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        likeNumberView = findViewById(R.id.tj_like_number_view)

        //震动控件
        mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        //添加按压功能
        setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastDownTime = System.currentTimeMillis()
                    //记录按下的起始时间
                    LogUtil.log(TAG, "onTouchListener down lastDownTime = $lastDownTime")
                    //如果在规定的间隔时间内，松开时，触发多次调用 按压方法
                    handler.postDelayed(mPraiseTask, CLICK_INTERVAL_TIME)
                    //启动点赞动画
                    startPraiseAnimation()
                }

                MotionEvent.ACTION_UP -> {
                    //记录时间间隔
                    val distanceTime: Long = System.currentTimeMillis() - lastDownTime
                    LogUtil.log(TAG, "onTouchListener up distanceTime = $distanceTime")
                    // The task was posted with the same 100 ms delay. A release under 100 ms means
                    // it never ran, so exactly one praise fires here. A longer hold already
                    // praised through the task: releasing at 350 ms gives praises at about 100,
                    // 200 and 300 ms, and none on release.
                    if (distanceTime < CLICK_INTERVAL_TIME) {
                        //相当于点击，手松开，调用手指松开方法 一次
                        handlePraisePress()
                        //停止按压,移除定时器
                        finishPraiseTask()
                    } else {
                        //停止按压,移除定时器
                        finishPraiseTask()
                    }
                    //停止动画
                    stopPraiseAnimation()
                }
                // A cancelled gesture stops the repeats and shrinks the view, but adds no praise.
                MotionEvent.ACTION_CANCEL -> {
                    finishPraiseTask() //手指离开屏幕，手势被取消
                    stopPraiseAnimation()
                }
            }
            // Consuming every event keeps this view receiving the whole gesture. It also means the
            // view's own touch and click handling never runs.
            true
        }
    }

    private var lastDownTime: Long = 0
    private var mVibrator: Vibrator? = null
    /**
     * It re-posts itself after each praise, so it repeats until `finishPraiseTask` removes it.
     */
    private val mPraiseTask: Runnable = object : Runnable {
        override fun run() {
            handlePraisePress()
            handler.postDelayed(this, CLICK_INTERVAL_TIME)
        }
    }

    private var objectAnimationX: ObjectAnimator? = null
    private var objectAnimationY: ObjectAnimator? = null

    /**
     * Removes any pending repeat and stops a vibration that may still be running.
     */
    private fun finishPraiseTask() {
        handler.removeCallbacks(mPraiseTask)
        mVibrator?.cancel()
    }

    /**
     *
     * 点赞执行方法，震动，回调点赞
     *
     */
    internal fun handlePraisePress() {
        LogUtil.log(TAG, "handlePraisePress: ...")
        onPraiseClickListener?.invoke()
        mVibrator?.vibrate(50) //50ms
    }

    /**
     *
     * 开始点赞动画
     */
    private fun startPraiseAnimation() {
        // 点赞按钮 1-1.3倍
        objectAnimationX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.3f)
        objectAnimationX?.duration = 500
        objectAnimationX?.repeatCount = 0
        objectAnimationY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.3f)
        objectAnimationY?.duration = 500
        objectAnimationY?.repeatCount = 0
        val animatorSet = AnimatorSet()
        animatorSet.play(objectAnimationX).with(objectAnimationY)
        animatorSet.start()
    }

    /**
     *
     * 取消点赞动画
     *
     */
    private fun stopPraiseAnimation() {
        // 点赞按钮 1.3-1倍
        objectAnimationX = ObjectAnimator.ofFloat(this, "scaleX", 1.3f, 1f)
        objectAnimationX?.duration = 500
        objectAnimationX?.repeatCount = 0
        objectAnimationY = ObjectAnimator.ofFloat(this, "scaleY", 1.3f, 1f)
        objectAnimationY?.duration = 500
        objectAnimationY?.repeatCount = 0
        val animatorSet = AnimatorSet()
        animatorSet.play(objectAnimationX).with(objectAnimationY)
        animatorSet.start()
    }

    /**
     * Returns the last value given to `setPraiseNumber`, or 0 if none has been given. Presses
     * never change it.
     */
    fun getPraiseNumber(): Int {
        return try {
            likeNumber
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Null is ignored, keeping both the stored count and the text.
     */
    fun setPraiseNumber(likeNumber: Int?) {
        if (likeNumber == null) return
        this.likeNumber = likeNumber
        likeNumberView.text = Utils.formatWanNumber(likeNumber, "w")
    }

    companion object {
        /**
         * Serves as both the tap-versus-hold threshold and the repeat period.
         */
        private const val CLICK_INTERVAL_TIME = 100L
        const val TAG = "WatchPraiseImageView"
    }

}

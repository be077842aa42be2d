/*
 * Slides message views on and off screen. startAnimation slides a view in horizontally from one
 * screen width to the left, holds it for showTime through the view's Handler, then slides it back
 * out to the left. startComeAnimation raises a view from below by its measured height, then sets
 * it to GONE after showTime. Each step is posted to the view, so it runs on the UI thread. A null
 * view makes every call a no-op, and exceptions are printed rather than thrown.
 */
package com.belnerel.lib_live.widget.timedmsg.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

import com.belnerel.lib_core.util.Utils

object AnimationUtils {
    private const val TAG: String = "AnimationUtils"

    /**
     * 从左往右进来，延时一段时间后向左移出
     *
     * @param view View
     * @param enterDuration Long
     * @param outDuration Long
     * @param showTime Long
     */
    fun startAnimation(
        view: View?,
        enterDuration: Long,
        outDuration: Long,
        showTime: Long
    ) {
        // in
        showAnimation(view, enterDuration) {
            // hold，使用 handler post
            view?.handler?.postDelayed({
                // out
                hideAnimation(view, outDuration)
            }, showTime)
        }
    }

    /**
     * finishCallback runs from onAnimationEnd, which startAnimation uses to begin the hold delay.
     */
    fun showAnimation(view: View?, duration: Long, finishCallback: (() -> Unit)?) {
        view?.post {
            try {
                view.visibility = View.VISIBLE

                val screenWidth: Int = Utils.getScreenWidth(view.context)

                // Moves from fully off the left edge to the resting spot; on a 1080 px wide screen
                // translationX goes from -1080 to 0.
                val objectAnimator: ObjectAnimator =
                    ObjectAnimator.ofFloat(view, "translationX", -screenWidth.toFloat(), 0.0f)
                objectAnimator.duration = duration
                objectAnimator.interpolator = AccelerateDecelerateInterpolator()
                objectAnimator.start()
                objectAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator?) {
                    }

                    override fun onAnimationEnd(p0: Animator?) {
                        finishCallback?.invoke()
                    }

                    override fun onAnimationCancel(p0: Animator?) {

                    }

                    override fun onAnimationRepeat(p0: Animator?) {
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun hideAnimation(view: View?, duration: Long) {
        view?.post {
            try {
                val screenWidth: Int = Utils.getScreenWidth(view.context)

                // Starts from the current translationX rather than 0, so a view caught mid-slide
                // carries on from where it is to -screenWidth.
                val objectAnimator: ObjectAnimator =
                    ObjectAnimator.ofFloat(view, "translationX", view.translationX, -screenWidth.toFloat())
                objectAnimator.duration = duration
                objectAnimator.interpolator = AccelerateInterpolator()
                objectAnimator.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 消息从下往上出，停顿一段时间，消息消失
     */
    fun startComeAnimation(
        view: View?,
        enterDuration: Long,
        showTime: Long
    ) {
        // The showTime delay starts only after the entry animation ends, so the view stays visible
        // for about enterDuration + showTime in total.
        showComeAnimation(view, enterDuration) {
            // hold，使用 handler post
            view?.handler?.postDelayed({
                // dismiss
                view.visibility = View.GONE
            }, showTime)
        }
    }

    /**
     * 消息从下往上出
     */
    fun showComeAnimation(view: View?, duration: Long, finishCallback: (() -> Unit)?) {
        view?.post {
            try {
                view.visibility = View.VISIBLE

                // The start offset equals the view's measured height; a 120 px tall view starts
                // 120 px below its spot and rises to 0, and an unmeasured view (height 0) shows no
                // movement.
                val translationY: Float = view.measuredHeight.toFloat()

                val translateAnimation = TranslateAnimation(
                    0f,
                    0f,
                    translationY,  // 开始 Y 的坐标，为当前视图的高度
                    0f
                )

                translateAnimation.duration = duration
                // Keeps the end transform after the animation finishes instead of snapping back to
                // the start offset.
                translateAnimation.fillAfter = true
                translateAnimation.interpolator = LinearInterpolator()
                translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        Log.e(TAG, "onAnimationEnd: 。。。。")

                        // 动画也要清理掉
                        view.clearAnimation()

                        finishCallback?.invoke()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })

                // A view Animation shifts only the drawn image, not the view's translationY
                // property. Assigning it and calling start() makes it begin on the view's next
                // drawn frame.
                view.animation = translateAnimation

                translateAnimation.start()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}

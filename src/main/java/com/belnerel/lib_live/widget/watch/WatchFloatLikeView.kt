/*
 * Floats like icons up the view. clickLikeView adds an ImageView with a random drawable from
 * setLikeDrawables at the bottom centre, and a two-second ValueAnimator moves, fades and scales
 * it. The animator then removes the icon and reports the drawable's index. Several likes can float
 * at once, each driven by its own animator.
 */
package com.belnerel.lib_live.widget.watch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.random.Random

/**
 * 飘心：每次点赞在底部加一个图标，向上飘起并淡出，结束后移除。
 */
class WatchFloatLikeView : FrameLayout {

    interface OnPraiseCallback {
        /** [index] is the position in the drawables given to setLikeDrawables. */
        fun callback(index: Int)
    }

    private var likeDrawables = IntArray(0)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    fun setLikeDrawables(drawables: IntArray) {
        likeDrawables = drawables
    }

    /**
     * Adds one floating like with a random icon; the callback gets its index once it has floated
     * away and been removed.
     */
    fun clickLikeView(callback: OnPraiseCallback?) {
        // With no drawables there is nothing to pick from, and Random.nextInt(0) would throw.
        if (likeDrawables.isEmpty()) return
        val index = Random.nextInt(likeDrawables.size)
        val likeView = ImageView(context)
        likeView.setImageResource(likeDrawables[index])
        addView(
            likeView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        )
        // Sideways drift of up to a third of the width, either way.
        val drift = (Random.nextFloat() - 0.5f) * width / 1.5f
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = FLOAT_DURATION
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            val fraction = it.animatedValue as Float
            // This is read on every frame from the current sizes, so the travel follows layout
            // changes; an icon taller than this view is held in place rather than pushed down.
            val travel = (height - likeView.height).coerceAtLeast(0)
            likeView.translationY = -travel * fraction
            likeView.translationX = drift * fraction
            likeView.alpha = 1f - fraction
            // The icon grows from 0.6 to full size over the first quarter of the interpolated
            // fraction and then stays at 1. For example, fraction 0.1 gives 0.6 + 0.4 × 0.4 =
            // 0.76.
            val scale = 0.6f + 0.4f * (fraction * 4).coerceAtMost(1f)
            likeView.scaleX = scale
            likeView.scaleY = scale
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The icon is removed before the callback runs.
                removeView(likeView)
                callback?.callback(index)
            }
        })
        animator.start()
    }

    companion object {
        private const val FLOAT_DURATION = 2000L
    }
}

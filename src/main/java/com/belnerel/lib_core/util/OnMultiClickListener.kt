package com.belnerel.lib_core.util

import android.view.View
import java.util.WeakHashMap

/**
 * A click listener that lets one click of a view through per MIN_CLICK_DELAY_TIME, so a quick
 * double tap runs its action once.
 */
interface OnMultiClickListener : View.OnClickListener {

    fun onMultiClick(v: View?)

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (v != null && now - (lastClicks[v] ?: 0L) < MIN_CLICK_DELAY_TIME) return
        v?.let { lastClicks[it] = now }
        onMultiClick(v)
    }

    companion object {
        const val MIN_CLICK_DELAY_TIME = 500L
        private val lastClicks = WeakHashMap<View, Long>()
    }
}

/*
 * An empty-list placeholder frame filled from the watch_live_empty_view layout.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.belnerel.lib_live.R

/**
 * 列表空页面。
 */
class WatchBaseEmptyView : FrameLayout {

    /**
     * Both shorter constructors chain to the three-argument one, so every path inflates the layout
     * into this frame.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.watch_live_empty_view, this)
    }
}

/*
 * A single-line TextView that scrolls its text as a marquee when the text is wider than the view.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

/**
 * 单行滚动标题：文字超出宽度时跑马灯滚动。
 */
class TJLiveMarqueeView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    constructor(context: Context) : this(context, null)

    init {
        setSingleLine(true)
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
        // Marquee only runs on a selected (or focused) TextView.
        isSelected = true
    }
}

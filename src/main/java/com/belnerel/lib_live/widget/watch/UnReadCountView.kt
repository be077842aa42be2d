/*
 * A badge that inflates watch_unread_count_view, writes count into its count_view text and hides
 * itself when the count is not positive.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.belnerel.lib_live.R

/**
 * 未读数角标，数量为 0 时隐藏。
 */
class UnReadCountView : FrameLayout {

    private lateinit var countView: TextView

    /**
     * The initializer sets the field without calling this setter, which matters because countView
     * is bound only later, in the constructor body; a negative count is written out but hidden.
     */
    var count: Int = 0
        set(value) {
            field = value
            countView.text = value.toString()
            visibility = if (value > 0) VISIBLE else GONE
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.watch_unread_count_view, this)
        countView = findViewById(R.id.count_view)
    }
}

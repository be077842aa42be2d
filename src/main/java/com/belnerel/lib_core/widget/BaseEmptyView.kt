/*
 * Builds its icon, message and hidden back label in code, in that order, in a vertical layout.
 * setNoDataInfo fills them in and sets both click handlers each time it is called, replacing the
 * previous listener.
 */
package com.belnerel.lib_core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belnerel.lib_core.util.Utils

/**
 * The empty or error state of a page: an icon, a message and, when asked, a back button. A tap
 * on the view is a retry (onEmptyClick), on the back button onEmptyBackClick.
 */
class BaseEmptyView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Always assigned, though typed nullable; its 12dp top padding separates the message from the
     * icon.
     */
    val msgView: TextView? = TextView(context).apply {
        setTextColor(Color.parseColor("#999999"))
        setPadding(0, Utils.dip2px(context, 12f), 0, 0)
    }
    private val iconView = ImageView(context)
    private val backView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(Color.WHITE)
        addView(iconView)
        addView(msgView)
        backView.text = "返回"
        // Hidden until setNoDataInfo asks for it.
        backView.visibility = GONE
        addView(backView)
    }

    fun setNoDataInfo(
        iconRes: Int,
        text: String,
        isShowBack: Boolean,
        isLive: Boolean,
        hasTopMargin: Boolean,
        listener: OnEmptyListener
    ) {
        iconView.setImageResource(iconRes)
        msgView?.text = text
        backView.visibility = if (isShowBack) VISIBLE else GONE
        // Live pages get white text on the back label; other pages get dark grey.
        backView.setTextColor(if (isLive) Color.WHITE else Color.parseColor("#333333"))
        // With hasTopMargin, the content starts 100dp from the top and is centered only
        // horizontally; otherwise it is centered both ways with no padding.
        setPadding(0, if (hasTopMargin) Utils.dip2px(context, 100f) else 0, 0, 0)
        gravity = if (hasTopMargin) Gravity.CENTER_HORIZONTAL else Gravity.CENTER
        setOnClickListener { listener.onEmptyClick() }
        backView.setOnClickListener { listener.onEmptyBackClick() }
    }

    fun setBgTransparent() {
        setBackgroundColor(Color.TRANSPARENT)
    }

    interface OnEmptyListener {
        fun onEmptyClick()
        fun onEmptyBackClick()
    }
}

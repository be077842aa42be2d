package com.belnerel.lib_core.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.core.content.ContextCompat

/**
 * A dialog without a title whose window its subclass places with setWindow().
 */
open class IDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /** Call after setContentView: gravity and size of the window, navigation bar colour (a resource). */
    fun setWindow(gravity: Int, width: Int, height: Int, navColorRes: Int, canceledOnTouchOutside: Boolean = true) {
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            setLayout(width, height)
            navigationBarColor = ContextCompat.getColor(context, navColorRes)
        }
    }
}

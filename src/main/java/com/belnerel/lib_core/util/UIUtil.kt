/*
 * Sets a view's size, margins or a rounded rectangle background in place. Each setter writes the
 * params back through layoutParams, so the view requests a new layout.
 */
package com.belnerel.lib_core.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

object UIUtil {

    fun setLinearLayoutParams(view: View, width: Int, height: Int) {
        // Keeps the view's own params type when it has one, and creates LinearLayout params only
        // when none are set.
        view.layoutParams = (view.layoutParams ?: LinearLayout.LayoutParams(width, height)).apply {
            this.width = width
            this.height = height
        }
    }

    fun setRelativeLayoutParams(view: View, width: Int, height: Int) {
        view.layoutParams = (view.layoutParams ?: RelativeLayout.LayoutParams(width, height)).apply {
            this.width = width
            this.height = height
        }
    }

    fun setLinearLayoutWidth(view: View, width: Int) {
        // With no params yet, height falls back to WRAP_CONTENT.
        setLinearLayoutParams(view, width, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setLinearLayoutHeight(view: View, height: Int) {
        // With no params yet, width falls back to MATCH_PARENT.
        setLinearLayoutParams(view, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    fun setLinearLayoutMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Params without margins, or no params at all, are replaced by MATCH_PARENT by
        // WRAP_CONTENT LinearLayout params, which drops the old width and height.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }

    fun createRectangleDrawable(fillColor: Int, strokeColor: Int, strokeWidth: Int, radius: Float): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(fillColor)
            setStroke(strokeWidth, strokeColor)
            cornerRadius = radius
        }
}

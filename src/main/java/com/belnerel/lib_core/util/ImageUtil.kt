/*
 * Each call starts a Glide request bound to the given context's lifecycle. The shaped variants
 * center-crop first, so the corner or circle mask is applied to an image that already fills the
 * view.
 */
package com.belnerel.lib_core.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Image loading through Glide; the placeholder shows while loading and when the url is empty or
 * fails.
 */
object ImageUtil {

    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun loadRoundedCornerImage(context: Context, url: String?, imageView: ImageView, placeholder: Int, radius: Int) {
        // The radius is clamped to at least 1, so 0 or -5 become 1, because RoundedCorners accepts
        // only positive radii.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
            .transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1))).into(imageView)
    }

    fun loadRoundedTopCornerImage(context: Context, url: String?, imageView: ImageView, placeholder: Int, radius: Int) {
        // Only the top-left and top-right corners are rounded; the bottom two get 0.
        val r = radius.toFloat()
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
            .transform(CenterCrop(), GranularRoundedCorners(r, r, 0f, 0f)).into(imageView)
    }

    fun loadCircleImage(context: Context, url: String?, imageView: ImageView, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
            .transform(CircleCrop()).into(imageView)
    }

    fun loadGif(context: Context, url: String, imageView: ImageView) {
        // asGif makes Glide decode url as an animated GIF, with no placeholder or error image set.
        Glide.with(context).asGif().load(url).into(imageView)
    }
}

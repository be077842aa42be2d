/*
 * A FrameLayout that inflates watch_live_loading_view into itself and plays the asset loading.gif
 * in its loading_view ImageView through ImageUtil.loadGif. The shorter constructors chain to the
 * three-argument one, so every creation path inflates the layout and starts the GIF.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_live.R

class WatchBaseLoadingView : FrameLayout {

  companion object {
    const val TAG = "WatchBaseLoadingView"
  }

  private lateinit var mLoadingView: ImageView

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
      super(context, attrs, defStyleAttr) {
    View.inflate(context, R.layout.watch_live_loading_view, this)

    // Lookup must follow inflate, because the ImageView exists only once the layout is added as a
    // child.
    mLoadingView = findViewById(R.id.loading_view)
    ImageUtil.loadGif(context, "file:///android_asset/loading.gif", mLoadingView)
  }
}

/*
 * Shows one live-stream card: it inflates a fixed layout, sizes the cover image from the screen
 * width, and fills in a title, a top-rounded cover and a circular head image. Every constructor
 * funnels into the three-argument one, which inflates and then binds the views, so
 * `updateDataView` can only be called after construction.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.watch.WatchLiveInfoBean

class WatchLivingCardView : FrameLayout {

    private lateinit var containerLayout: RelativeLayout
    private lateinit var liveImageView: ImageView
    private lateinit var liveLabelImageView: ImageView
    private lateinit var liveNameView: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.watch_living_card_view, this)
        initView()
    }
    private fun initView() {
        containerLayout = findViewById(R.id.live_living_card_container)

        liveImageView = findViewById(R.id.live_card_img)
        liveNameView = findViewById(R.id.live_card_name)
        liveLabelImageView = findViewById(R.id.live_card_label_img)

        // Two cards share the screen width after 37dp of margins, using integer division. For
        // example, on a 1080px screen where 37dp is 111px, (1080 − 111) / 2 = 484.
        val cardWidth = (Utils.getScreenWidth(context) - Utils.dip2px(context, 37f)) / 2

        // Keeps a 169:127 width-to-height ratio. Multiplying before dividing keeps the precision,
        // so 127 × 484 / 169 gives 363.
        val cardHeight = (127 * cardWidth) / 169

        // Changes the inflated layout params in place while still in the constructor, before the
        // first layout pass uses them.
        liveImageView.layoutParams.width = cardWidth
        liveImageView.layoutParams.height = cardHeight

    }

    /**
     * A null bean leaves whatever the card showed before.
     */
    fun updateDataView(data: WatchLiveInfoBean.TJLiveInfoResponse?) {
     data?.apply {
             liveNameView.text = title
             ImageUtil.loadRoundedTopCornerImage(context,coverUrl,liveImageView,R.mipmap.watch_live_default_image_por,
                 Utils.dip2px(context, 1f))
             ImageUtil.loadCircleImage(context,headImg,liveLabelImageView,R.mipmap.watch_live_default_head_circle)
     }
    }
    companion object {
        const val TAG = "WatchLivingCardView"
    }
}

/*
 * A card for the product being explained in a live room. It is sized to the screen width minus
 * 20dp and is 100dp tall. setData copies an IM goods message into the image, title, badge and
 * price views, and keeps the message. The buy button reads that kept message, so clicks use
 * whatever setData stored last.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.belnerel.lib_core.util.EventBusUtil
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.util.OnMultiClickListener
import com.belnerel.lib_core.util.UIUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.databinding.TjLiveCardViewBinding
import com.belnerel.lib_live.event.LiveEvent
import com.belnerel.lib_live.im.bean.IMGoodsMessageBean

/**
 * 直播间讲解卡片
 */
class TJLiveGoodsCardView(context: Context) : TJCustomLayoutView<TjLiveCardViewBinding>(context) {

    private var mData: IMGoodsMessageBean? = null

    override fun getChildViewBinding(): TjLiveCardViewBinding {
        // The card layout is inflated into the base view's root and attached to it. That is why
        // mChildBinding views are usable in onCreateView.
        return TjLiveCardViewBinding.inflate(LayoutInflater.from(context),
            mViewBinding.root, true)
    }

    override fun onCreateView() {
        mChildBinding.apply {
            // Subtracting 20dp from the screen width gives the card a width that leaves room to
            // its sides. On a 1080px screen at density 3, the width is 1080 minus 60, which is
            // 1020px.
            val screenWidth = Utils.getScreenWidth(context) - Utils.dip2px(context, 20.0f)
            UIUtil.setLinearLayoutParams(liveCardRoot, screenWidth, Utils.dip2px(context, 100.0f))

            liveCardBuy.setOnClickListener(object : OnMultiClickListener {
                // Posts LIVE_GOODS_DIALOG carrying the product's spuId as skuId. With no data set, the
                // event is still posted without an id.
                override fun onMultiClick(v: View?) {
                    val liveEvent = LiveEvent(LiveEvent.LIVE_GOODS_DIALOG)
                    mData?.let {
                        liveEvent.skuId = it.spuId
                    }
                    EventBusUtil.post(liveEvent)
                }
            })
        }
    }

    fun setData(data: IMGoodsMessageBean?) {
        // A null message clears the stored data, so the buy event carries no id. The views keep
        // the last product shown.
        mData = data
        data?.let {
            ImageUtil.loadRoundedCornerImage(context,
                it.url,
                mChildBinding.liveCardImg,
                R.drawable.tj_corners_2_f1f1f1_bg,
                Utils.dip2px(context, 4.0f)
            )
            mChildBinding.liveCardTitle.text = it.name
            // A top product gets the red hot-sale badge. Any other product shows its serialNo, so
            // serialNo 3 shows as "3" on the index background.
            if (it.isTop == 1) {
                mChildBinding.liveCardIndex.text = "热卖"
                mChildBinding.liveCardIndex.setBackgroundResource(R.drawable.tj_corners_bottom_4_red_bg)
            } else {
                mChildBinding.liveCardIndex.text = it.serialNo.toString()
                mChildBinding.liveCardIndex.setBackgroundResource(R.drawable.tj_corners_bottom_4_index_bg)
            }
            // The price is turned into text first and then formatted by parsePriceNoZeros before
            // display.
            mChildBinding.livePriceValue.text = Utils.parsePriceNoZeros(it.price.toString())
        }
    }

}

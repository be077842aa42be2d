/*
 * Shows one product card in the live room and opens that product when it is tapped. updateDataView
 * stores the bean and fills in the image, rank badge, title and price. The click listener set in
 * onCreateView reads that stored bean, so a tap does nothing until a non-null bean has been given,
 * and a null argument never replaces one already stored.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.belnerel.lib_core.router.RouterUtils
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.common.SensorsUtils
import com.belnerel.lib_live.databinding.WatchLiveCardViewBinding
import com.belnerel.lib_live.im.bean.IMGoodsMessageBean

class WatchLiveGoodsCardView(private val mContext:Context, private val roomId: String?): TJCustomLayoutView<WatchLiveCardViewBinding>(mContext) {

     private var messageBean: IMGoodsMessageBean? = null;

    override fun getChildViewBinding(): WatchLiveCardViewBinding {
        return WatchLiveCardViewBinding.inflate(LayoutInflater.from(context),mViewBinding.root,true)
    }

    override fun onCreateView() {
        // Opens the product detail page, then reports both the card click and the shop click with
        // the same room and product ids.
        mChildBinding.root.setOnClickListener {
            messageBean?.let {
                RouterUtils.openLiveProductDetailActivity(it.spuId,it.skuId)
                SensorsUtils.reportLiveReadCardClick(roomId, it.spuId,it.skuId,it.name)
                SensorsUtils.reportLiveShopClick(roomId,it.spuId,it.skuId,it.name)
            }
        }
    }

    fun updateDataView(messageBean: IMGoodsMessageBean?) {
        messageBean?.let {
            this.messageBean = it
            // The corner radius is 5dp, converted to pixels for this screen.
            ImageUtil.loadRoundedCornerImage(mContext,it.url,mChildBinding.liveCardImg,R.mipmap.watch_live_default_image,Utils.dip2px(context, 5f))
        }
       // When isTop is 1, the hot-sell badge replaces the rank number. Any other value, or a null
       // bean, shows the number instead, and falls back to "1" when serialNo is null.
       if (messageBean?.isTop == 1) {
           mChildBinding.liveCardIndex.visibility = View.GONE
           mChildBinding.goodsHotSell.visibility = View.VISIBLE
       } else {
           mChildBinding.goodsHotSell.visibility = View.GONE
           mChildBinding.liveCardIndex.visibility = View.VISIBLE
           mChildBinding.liveCardIndex.text = messageBean?.serialNo?.toString() ?: "1"
       }
        mChildBinding.liveCardTitle.text = messageBean?.name ?: ""
        mChildBinding.livePriceValue.text = Utils.parsePriceNoZeros(messageBean?.price.toString())
    }
}

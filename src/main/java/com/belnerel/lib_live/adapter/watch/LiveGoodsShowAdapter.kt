/*
 * Shows a live room's products in a RecyclerView, with one row per product bean held in mList.
 * onCreateViewHolder inflates the row binding. onBindViewHolder checks the position and passes the
 * bean to MyViewHolder.setItemData, which fills in the text and image, chooses the badge, and
 * gives the buy button an active or sold-out look. Tapping the row or its button opens the product
 * detail screen and reports the click for the room. setAdapterList replaces the list as a whole,
 * and the adapter reads it directly on every bind and count.
 */
package com.belnerel.lib_live.adapter.watch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnerel.lib_core.router.RouterUtils
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.watch.WatchRoomProductBean
import com.belnerel.lib_live.common.SensorsUtils
import com.belnerel.lib_live.databinding.WatchLiveGoodsItemViewBinding

class LiveGoodsShowAdapter(var context: Context) :
    RecyclerView.Adapter<LiveGoodsShowAdapter.MyViewHolder>() {
    /**
     * Null until setAdapterList is first called; getItemCount treats a null list as zero items.
     */
    private var mList: List<WatchRoomProductBean.TJRoomProductInfo>? = null
    /**
     * Only swaps the reference, so RecyclerView does not redraw until the caller issues a notify
     * call on this adapter.
     */
    fun setAdapterList(list: List<WatchRoomProductBean.TJRoomProductInfo>) {
        mList = list
    }
    
    class MyViewHolder(
        var context: Context,
        var viewBinding: WatchLiveGoodsItemViewBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Every visibility and button state is set in both branches because holders are recycled
         * and would otherwise keep the previous row's look.
         */
        fun setItemData(bean: WatchRoomProductBean.TJRoomProductInfo?) {
            if (bean == null) return
            
            viewBinding.goodsTitleView.text = bean.spuName
            viewBinding.goodsPriceValue.text = Utils.parsePriceNoZeros(bean.skuPrice.toString())
            viewBinding.goodsSerialNumber.text = bean.serialNo.toString()
            // The 4dp corner radius is converted to pixels for the current context, and the mipmap
            // image serves as the placeholder.
            ImageUtil.loadRoundedCornerImage(
                context,
                bean.spuImgUrl,
                viewBinding.goodsImgView,
                R.mipmap.watch_live_default_image,
                Utils.dip2px(context, 4F)
            )

            // A top product shows the hot-sell badge in place of its serial number.
            if (bean.isTopOn) {
                viewBinding.goodsHotSell.visibility = View.VISIBLE
                viewBinding.goodsSerialNumber.visibility = View.GONE
            } else {
                viewBinding.goodsHotSell.visibility = View.GONE
                viewBinding.goodsSerialNumber.visibility = View.VISIBLE
            }

            // While the product is being explained, the button stays active even at zero stock.
            // Otherwise stockNum decides, so a stockNum of 0 gives the disabled sold-out state and
            // 5 gives the buy state.
            if (bean.isExplainOn) {
                viewBinding.goodsExplainView.visibility = View.VISIBLE
                haveStockNumber()
            } else {
                viewBinding.goodsExplainView.visibility = View.GONE
                if (bean.stockNum > 0) {  // 是否有库存
                    haveStockNumber()
                } else {
                    notStockNumber()
                }
            }

            // The button and the whole row share one action: open the detail screen by spuId and
            // skuId, then report the click with the room and product fields.
            viewBinding.goodsRightBtn.setOnClickListener {
                RouterUtils.openLiveProductDetailActivity(bean.spuId, bean.skuId)
                SensorsUtils.reportLiveShopClick(bean.roomId,bean.spuId,bean.skuId,bean.spuName)
            }

            viewBinding.root.setOnClickListener {
                RouterUtils.openLiveProductDetailActivity(bean.spuId, bean.skuId)
                SensorsUtils.reportLiveShopClick(bean.roomId,bean.spuId,bean.skuId,bean.spuName)
            }
        }
        
        private fun haveStockNumber() {
            viewBinding.goodsClearanceView.visibility = View.GONE
            viewBinding.goodsRightBtn.isEnabled = true
            viewBinding.goodsRightBtn.setBackgroundResource(R.drawable.tj_corners_2_check_bg)
            viewBinding.goodsRightBtn.setTextColor(context.resources.getColor(R.color.black))
            viewBinding.goodsRightBtn.text = "去购买"
        }

        private fun notStockNumber() {
            viewBinding.goodsClearanceView.visibility = View.VISIBLE
            viewBinding.goodsRightBtn.isEnabled = false
            viewBinding.goodsRightBtn.setBackgroundResource(R.drawable.tj_corners_2_f1f1f1_bg)
            viewBinding.goodsRightBtn.setTextColor(context.resources.getColor(R.color.color_999999))
            viewBinding.goodsRightBtn.text = "抢光了"
        }
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(
            context,
            WatchLiveGoodsItemViewBinding.inflate(
                LayoutInflater.from(this.context),
                parent,
                false
            )
        )
    }
    
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // With a size of 3, positions 0 to 2 bind and position 3 returns. A null list falls back
        // to -1, so every non-negative position returns.
        if (position < 0 || position >= (mList?.size ?: -1)) return
        
        holder.setItemData(mList?.get(position))
    }
    
    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }
}

/*
 * Lists live-room products, each with an image, title, stock, price, an index or hot-sale badge,
 * and a right-hand action button. The button's label, colors and click action depend on the
 * product's stock, top and explain flags. onBindViewHolder passes each item to
 * MyViewHolder.setItemData, which restyles every view on each bind so recycled rows keep no stale
 * state. The button is shown only while LiveManager.isLiveRunning() returns true. Its click turns
 * the current label into a LiveProductModifySetBean operation code, which goes to the
 * OnOperationListener.
 */
package com.belnerel.lib_live.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.LiveProductListBean.LiveProductInfo
import com.belnerel.lib_live.bean.LiveProductModifySetBean
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.common.OnOperationListener
import com.belnerel.lib_live.databinding.TjLiveGoodsItemViewBinding

class LiveGoodsShowAdapter(var context: Context, private val operationListener: OnOperationListener) :
    RecyclerView.Adapter<LiveGoodsShowAdapter.MyViewHolder>() {

    /**
     * Stays null until setAdapterList is called; until then getItemCount reports 0 and nothing is
     * bound.
     */
    private var mList: MutableList<LiveProductInfo>? = null

    /**
     * Stores the reference, not a copy, so later binds read any edits the caller makes to that
     * same list.
     */
    fun setAdapterList(list: MutableList<LiveProductInfo>) {
        mList = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = TjLiveGoodsItemViewBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return MyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mList?.get(position)
        holder.setItemData(context, position, data, operationListener)
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }


    class MyViewHolder(var viewBinding: TjLiveGoodsItemViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun setItemData(context: Context, position: Int, data: LiveProductInfo?, operationListener: OnOperationListener) {
            data?.let {
                ImageUtil.loadRoundedCornerImage(
                    context,
                    it.spuImgUrl,
                    viewBinding.goodsImgView,
                    R.drawable.tj_transparency_bg,
                    Utils.dip2px(context, 4f)
                )
                viewBinding.goodsTitleView.text = it.spuName
                viewBinding.goodsStockView.text = "库存 ${it.stockNum}"
                viewBinding.goodsPriceValue.text = Utils.parsePriceNoZeros(it.skuPrice.toString())
                // Default label and style for an in-stock product that is not being explained; the
                // checks below may overwrite them, and the last check to apply wins.
                viewBinding.goodsRightBtn.text = "讲解"
                viewBinding.goodsRightBtn.setTextColor(context.resources.getColor(com.belnerel.lib_core.R.color.base_333333))
                viewBinding.goodsRightBtn.setBackgroundResource(R.drawable.tj_corners_2_check_bg)
                // A stock of zero or less shows the clearance overlay and switches the button to
                // the "隐藏商品" label with the dark background.
                if (it.stockNum > 0) {
                    viewBinding.goodsClearanceView.visibility = View.GONE
                } else {
                    viewBinding.goodsClearanceView.visibility = View.VISIBLE
                    viewBinding.goodsRightBtn.text = "隐藏商品"
                    viewBinding.goodsRightBtn.setTextColor(context.resources.getColor(com.belnerel.lib_core.R.color.base_333333))
                    viewBinding.goodsRightBtn.setBackgroundResource(R.drawable.tj_corners_2_000000_bg)
                }
                // An isTop of 1 replaces the serial number with the "热卖" badge; any other value
                // shows serialNo, so a serialNo of 3 shows "3".
                if (it.isTop == 1) {
                    viewBinding.goodsNumView.text = "热卖"
                    viewBinding.goodsNumView.setBackgroundResource(R.drawable.tj_corners_bottom_4_red_bg)
                } else {
                    viewBinding.goodsNumView.text = it.serialNo.toString()
                    viewBinding.goodsNumView.setBackgroundResource(R.drawable.tj_corners_bottom_4_index_bg)
                }
                // This check runs after the stock check, so the explain state wins. With stockNum
                // 0 and isExplain 1, the clearance overlay is visible but the button reads "结束讲解"
                // in the gold color.
                if (it.isExplain == 1) {
                    viewBinding.goodsExplainView.visibility = View.VISIBLE
                    viewBinding.goodsRightBtn.text = "结束讲解"
                    viewBinding.goodsRightBtn.setTextColor(Color.parseColor("#B58209"))
                    viewBinding.goodsRightBtn.setBackgroundResource(R.drawable.tj_corners_2_f1f1f1_bg)
                } else {
                    viewBinding.goodsExplainView.visibility = View.GONE
                }
                if (LiveManager.isLiveRunning()) {
                    viewBinding.goodsRightBtn.visibility = View.VISIBLE
                    // The label is read when the button is clicked, not when the row is bound, so
                    // the action always matches what the button currently shows.
                    viewBinding.goodsRightBtn.setOnClickListener {
                        // The operation type follows the current button label
                        var operationAction = 0
                        val buttonStr = viewBinding.goodsRightBtn.text
                        if (buttonStr == "讲解") {
                            operationAction = LiveProductModifySetBean.EXPLAIN_TYPE
                        } else if (buttonStr == "隐藏商品") {
                            operationAction = LiveProductModifySetBean.HIDE_TYPE
                        } else if (buttonStr == "结束讲解") {
                            operationAction = LiveProductModifySetBean.CANCEL_EXPLAIN
                        }
                        operationListener.onOperationClick(position, operationAction, data)
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the button's space in the row, so the
                    // layout does not shift.
                    viewBinding.goodsRightBtn.visibility = View.INVISIBLE
                }
            }
        }
    }
}

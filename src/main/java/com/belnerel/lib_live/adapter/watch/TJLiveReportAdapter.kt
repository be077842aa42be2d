/*
 * Lays out report reasons as fixed-width tiles, three per row, and passes a tapped reason to the
 * caller's listener. Selection comes from each bean's isSelect, which the adapter never changes,
 * so the listener must update the beans and notify the adapter before new colors show.
 */
package com.belnerel.lib_live.adapter.watch

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnerel.lib_core.util.UIUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.watch.WatchReportBean
import com.belnerel.lib_live.databinding.WatchLiveReportItemViewBinding

class TJLiveReportAdapter(var context: Context,var list: List<WatchReportBean>,var onReportClickListener: OnReportClickListener) : RecyclerView.Adapter<TJLiveReportAdapter.ViewHolder>() {
    
    // three items per row after 72dp of horizontal spacing
    var itemWidth = (Utils.getScreenWidth(context) - Utils.dip2px(context,72F))/3
    
    /**
     * The binding is kept so onBindViewHolder can reach the title view, and the root is passed
     * separately as the item view.
     */
    class ViewHolder(var viewBinding: WatchLiveReportItemViewBinding,view: View) : RecyclerView.ViewHolder(view) {
        
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = WatchLiveReportItemViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return  ViewHolder(viewBinding,viewBinding.root)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemInfo = list[position]
        holder.viewBinding.liveReportItemTitle.run {
            // Each tile is forced to itemWidth by 36dp before styling.
            UIUtil.setLinearLayoutParams(this,itemWidth,Utils.dip2px(this@TJLiveReportAdapter.context,36F))
    
            // Text color and background are both set on every bind, so a recycled tile never keeps
            // a stale selected look.
            val colorStr= if (!itemInfo.isSelect) "#333333" else "#B58209"
            val background= if (!itemInfo.isSelect) R.drawable.tj_corners_2_f7f7f7_bg else R.drawable.tj_corners_2_f4f4f4_bg
            
            this.text = itemInfo.text
            this.setTextColor(Color.parseColor(colorStr))
            this.setBackgroundResource(background)
            // Hands over the bean itself; the listener decides what selecting means.
            setOnClickListener {
                onReportClickListener.onItemClick(itemInfo)
            }
        }
    }
    
    override fun getItemCount() = list.size

    interface OnReportClickListener{
        fun onItemClick(data: WatchReportBean)
    }
}

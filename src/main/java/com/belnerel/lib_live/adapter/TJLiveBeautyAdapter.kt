/*
 * Supplies one full-size item per BeautySizeBean, each built from the same empty layout. The list
 * only sets the item count and binding changes nothing, so three beans give three identical empty
 * items.
 */
package com.belnerel.lib_live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.BeautySizeBean
import com.belnerel.lib_live.databinding.TjLiveBeautyEmptyViewBinding

class TJLiveBeautyAdapter(var context: Context, var list: List<BeautySizeBean>) :
    RecyclerView.Adapter<TJLiveBeautyAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.tj_live_beauty_empty_view, parent, false)
        // Replaces the layout params from inflation, so each item fills its parent in both width
        // and height.
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.layoutParams = lp
        val binding = TjLiveBeautyEmptyViewBinding.bind(view)
        return MyViewHolder(
            binding
        )
    }

    /**
     * Empty: no view in the item depends on the position or on the bean.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class MyViewHolder(binding: TjLiveBeautyEmptyViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}

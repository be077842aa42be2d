/*
 * Shows a list of BlackData entries in a RecyclerView, one row per entry, with a circular avatar,
 * a nickname and a button on closeGogView. The adapter keeps its own list, which setListData
 * replaces in place. Each bound row sends button clicks to the OnSpeechCallback given at
 * construction, along with the row position and its entry.
 */
package com.belnerel.lib_live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.util.OnMultiClickListener
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.GroupMutedAccountReq.BlackData
import com.belnerel.lib_live.databinding.LiveBlackItemViewBinding

class BlackListAdapter(var context: Context, var callback: OnSpeechCallback) :
    RecyclerView.Adapter<BlackListAdapter.MyViewHolder>() {

    var list = mutableListOf<BlackData>()

    /**
     * Clears and refills the adapter's own list instead of keeping the caller's reference, so
     * later edits to the argument are not seen here.
     */
    fun setListData(list:List<BlackData>){
        this.list.clear()
        this.list.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            context, LiveBlackItemViewBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(position, list[position], callback)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class MyViewHolder(var context: Context, var binding: LiveBlackItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Does nothing when data is null; otherwise the gray circular head resource is passed to
         * ImageUtil as the fallback image.
         */
        fun setData(position: Int, data: BlackData?, callback: OnSpeechCallback) {
            data?.let {
                ImageUtil.loadCircleImage(
                    context,
                    data.headerIcon,
                    binding.headerIcon,
                    R.mipmap.tj_live_default_head_circle_gray
                )
                binding.niknameView.text = data.nikName
                // The listener is replaced on every bind, so a recycled row reports the position
                // and entry from its latest bind.
                binding.closeGogView.setOnClickListener(object : OnMultiClickListener {
                    override fun onMultiClick(v: View?) {
                        callback.onSpeechClick(position, data)
                    }
                })
            }
        }
    }

    /**
     * Receives the position and entry of the row whose button was clicked.
     */
    interface OnSpeechCallback {
        fun onSpeechClick(position: Int, data: BlackData)
    }
}

/*
 * A tappable notice showing that a user shared the live room. It starts hidden, `updateDataView`
 * stores the bean and fills the text and button, and a tap on the container passes the last stored
 * bean to the optional callback.
 */
package com.belnerel.lib_live.widget.timedmsg

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.databinding.TjLiveTimedMsgShareViewBinding
import com.belnerel.lib_live.widget.timedmsg.bean.TJTimedMessageBean

class TJLiveTimedMsgShareView(context: Context, private val onItemClickListener: ((TJTimedMessageBean?) -> Unit)?
) : TJCustomLayoutView<TjLiveTimedMsgShareViewBinding>(context) {
    companion object {
        const val TAG = "TJLiveTimedMsgShareView"
    }


    /**
     * This field is null until the first `updateDataView` call, so a tap before any update passes
     * null to the callback.
     */
    private var messageBean: TJTimedMessageBean? = null
    override fun getChildViewBinding(): TjLiveTimedMsgShareViewBinding {
            return TjLiveTimedMsgShareViewBinding.inflate(LayoutInflater.from(context), mViewBinding.root, true)
        }

    @SuppressLint("LongLogTag")
    override fun onCreateView() {
        // Starts `GONE`; this class never sets the view's own visibility back.
        visibility = GONE

        mChildBinding.liveContainer.setOnClickListener {
            Log.e(TAG, "onCreateView: 分享" )
            onItemClickListener?.invoke(messageBean)
        }
    }

    fun updateDataView(messageBean: TJTimedMessageBean) {
        this.messageBean = messageBean
        if (messageBean.isAnchor){
            // For anchor messages the button is hidden; setting it in both branches keeps reused
            // views from carrying over the prior state.
            mChildBinding.liveButtonView.visibility = GONE
        }else{
            mChildBinding.liveButtonView.visibility = VISIBLE
        }
        // A null nickname is replaced by an empty string, so only the fixed suffix shows.
        mChildBinding.liveContentView.text = "${messageBean.nickName?:""}分享了直播间"
    }

}

/*
 * A tappable notice showing that a user entered, built from a `TJTimedMessageBean` whose nickname
 * is shortened before display. It starts `INVISIBLE`, and a tap on the container passes the bean
 * last stored by `updateDataView` to the optional callback.
 */
package com.belnerel.lib_live.widget.timedmsg

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.databinding.TjLiveTimedMsgComeViewBinding
import com.belnerel.lib_live.widget.timedmsg.bean.TJTimedMessageBean

class TJLiveTimedMsgComeView(context: Context, private val onItemClickListener: ((TJTimedMessageBean?) -> Unit)?
) : TJCustomLayoutView<TjLiveTimedMsgComeViewBinding>(context) {
    companion object {
        const val TAG = "TJLiveTimedMsgComeView"
    }

    /**
     * The bean from the last update; it is null until `updateDataView` runs, and the click
     * listener passes it on as-is.
     */
    private var messageBean: TJTimedMessageBean? = null
    override fun getChildViewBinding(): TjLiveTimedMsgComeViewBinding {
            return TjLiveTimedMsgComeViewBinding.inflate(LayoutInflater.from(context), mViewBinding.root, true)
        }

    @SuppressLint("LongLogTag")
    override fun onCreateView() {
        // `INVISIBLE` keeps the view's layout space reserved while hidden, unlike `GONE`.
        visibility = INVISIBLE

        mChildBinding.liveContainer.setOnClickListener {
            Log.e(TAG, "onCreateView: 来了" )
            onItemClickListener?.invoke(messageBean)
        }
    }

    fun updateDataView(messageBean: TJTimedMessageBean) {
        this.messageBean = messageBean
        // Defaults to empty, so a null nickname blanks out any name left from the previous
        // message.
        var resultName = ""
        messageBean.nickName?.let { nikename->
            resultName = if (nikename.length > 10){
                nikename.substring(0, 10) + "..."
            }else{
                nikename
            }
        }

        mChildBinding.liveComeName.text = resultName
    }
}

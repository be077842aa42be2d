/*
 * Wraps the chat input box and send button of the live room. A caller registers a callback through
 * onSendClick. Each tap wraps the current text in a TJMessageBean and hands it over, then empties
 * the box and hides the keyboard.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.bean.TJMessageBean
import com.belnerel.lib_live.databinding.WatchLiveInputViewBinding

class WatchLiveInputView(context: Context) :TJCustomLayoutView<WatchLiveInputViewBinding>(context){

    private var testIndex = 0;


    override fun getChildViewBinding(): WatchLiveInputViewBinding {

        return WatchLiveInputViewBinding.inflate(LayoutInflater.from(context),mViewBinding.root,true)
    }

    override fun onCreateView() {

    }

    fun getEditText(): EditText {
        return mChildBinding.liveInputTextView
    }

    fun getMsg(): String{
         return mChildBinding.liveInputTextView.text.toString()
    }

    fun showSoftInput() {
        // Focus is requested first so the keyboard opens for this field.
        mChildBinding.liveInputTextView.requestFocus()
        Utils.showSoftInput(mChildBinding.liveInputTextView)
    }

    fun onSendClick(send: OnSendMsgCallback) {
        mChildBinding.liveSendMsgBtn.setOnClickListener {
            testIndex++
            val msg = TJMessageBean()
            // The text is read before the box is cleared below, and empty text is still sent.
            msg.msgText = getMsg()
            send.callback(msg)
            mChildBinding.liveInputTextView.text.clear()
            Utils.hideSoftInput(mChildBinding.liveInputTextView);
        }
    }





    interface  OnSendMsgCallback {
        fun callback(data: TJMessageBean)
    }

}

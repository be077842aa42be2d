/*
 * A live-room notice that switches between a collapsed and an expanded panel. The expanded panel
 * closes by itself after 8 seconds. A java.util.Timer fires on its own thread and sends a message
 * to a Handler, which makes the visibility change on the looper thread. mTimer holds the current
 * countdown. Each path that opens the panel cancels the old timer before starting a new one, so
 * only the latest countdown collapses the panel.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_core.widget.toast.ToastUtils
import com.belnerel.lib_live.databinding.TjLiveMsgViewBinding

import java.util.Timer
import java.util.TimerTask

class TJLiveNoticeView(context: Context) : TJCustomLayoutView<TjLiveMsgViewBinding>(context) {

    private var mNotice: String? = null

    override fun getChildViewBinding(): TjLiveMsgViewBinding {
        return TjLiveMsgViewBinding.inflate(LayoutInflater.from(context),
            mViewBinding.root, true)
    }

    override fun onCreateView() {
        mChildBinding.apply {
            tjLiveMinLayout.setOnClickListener {
                // With no notice text, tapping only shows a toast and the panel stays collapsed.
                if(TextUtils.isEmpty(mNotice)) {
                    ToastUtils.show(context, "暂无公告")
                } else {
                    tjLiveMinLayout.visibility = View.GONE
                    tjLiveMaxLayout.visibility = View.VISIBLE
                    mTimer?.cancel()
                    onTimer()
                }
            }


            tjLiveMaxLayout.setOnClickListener {
                // A manual collapse cancels and drops the countdown, so a pending 8-second message
                // cannot arrive later.
                mTimer?.cancel()
                mTimer = null
                tjLiveMaxLayout.visibility = View.GONE
                tjLiveMinLayout.visibility = View.VISIBLE
            }
        }
    }

    private var mTimer: Timer? = null
    private fun onTimer() {
        // A new Timer is made each time, because a cancelled Timer cannot schedule further tasks.
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The task runs on the timer's background thread. It touches no views itself and
                // leaves that to the Handler.
                mHandler.sendMessage(Message())
            }
        }, 8000) // 8秒
    }

    //创建Handler
    private val mHandler = object : Handler(Looper.myLooper()!!) {
        // The handler is bound to the looper of the thread that built this view, which must have
        // one. Here the panel collapses and the finished timer is released.
        override fun handleMessage(msg: Message) {
            mChildBinding.apply {
                tjLiveMaxLayout.visibility = View.GONE
                tjLiveMinLayout.visibility = View.VISIBLE
            }
            mTimer?.cancel()
            mTimer = null
        }
    }

    /**
     * New notice text always opens the expanded panel and restarts the 8-second countdown. A null
     * notice shows as empty text.
     */
    fun setData(notice: String?) {
        mNotice = notice
        mChildBinding.apply {
            tjMsgTextMore.text = notice ?: ""

            tjLiveMinLayout.visibility = View.GONE
            tjLiveMaxLayout.visibility = View.VISIBLE

            mTimer?.cancel()
            onTimer()
        }
    }
}

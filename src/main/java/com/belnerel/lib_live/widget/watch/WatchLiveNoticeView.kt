/*
 * Shows a live-room notice that switches between a collapsed and an expanded layout. New content
 * from updateDataView expands it, and tapping either layout switches to the other. A main-thread
 * Handler collapses the notice 8 seconds after each expand. Every expand, collapse or detach first
 * removes the pending collapse, so at most one is ever queued.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.belnerel.lib_core.util.LogUtil
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.bean.watch.WatchNoticeMessageBean
import com.belnerel.lib_live.databinding.WatchLiveMsgViewBinding

class WatchLiveNoticeView(context: Context ): TJCustomLayoutView<WatchLiveMsgViewBinding>(context) {

    companion object {
        private const val TAG = "WatchLiveNoticeView"
    }

    private var mHandler: Handler? = null


    override fun getChildViewBinding(): WatchLiveMsgViewBinding {
      return WatchLiveMsgViewBinding.inflate(
          LayoutInflater.from(context), mViewBinding.root,
          true
      )
    }

    override fun onCreateView() {
        // Uses the main looper, so the delayed runnable runs on the UI thread where the visibility
        // changes happen.
        mHandler = Handler(Looper.getMainLooper())
        mChildBinding.tjLiveMinLayout.setOnClickListener {
            showNotice()

        }
        mChildBinding.tjLiveMaxLayout.setOnClickListener {
            hiddenNotice()

        }
    }



    private val runnable = Runnable {
        hiddenNotice()
    }

    fun updateDataView(messageBean: WatchNoticeMessageBean?) {
        messageBean?.let {
            // A null bean leaves the notice as it is. Null content shows empty text but still
            // expands the notice.
            mChildBinding.tjMsgTextMore.text = it.content ?: ""
            showNotice()
        }
    }

    // 展开公告，8秒后自动收起
    private fun showNotice() {
        LogUtil.log(TAG, "showNotice: ...")
        mChildBinding.tjLiveMinLayout.visibility = GONE
        mChildBinding.tjLiveMaxLayout.visibility = VISIBLE
        // Removing first restarts the 8 second count on repeated expands instead of stacking
        // collapses.
        mHandler?.removeCallbacks(runnable)
        mHandler?.postDelayed(runnable,8000)


    }

    // 收起公告
    private fun hiddenNotice() {
        LogUtil.log(TAG, "hiddenNotice: ...")
        mChildBinding.tjLiveMaxLayout.visibility = GONE
        mChildBinding.tjLiveMinLayout.visibility = VISIBLE
        mHandler?.removeCallbacks(runnable)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.log(TAG, "onDetachedFromWindow: ....")
        // Drops the pending collapse so it does not run after the view has left the window.
        mHandler?.removeCallbacks(runnable)
    }
}

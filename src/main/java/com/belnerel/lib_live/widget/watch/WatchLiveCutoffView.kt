/*
 * A full-screen error overlay for a cut-off live stream, sized to the screen when created, whose
 * back and retry controls report which one was tapped through callback.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.view.LayoutInflater

import androidx.lifecycle.LifecycleObserver

import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.databinding.WatchLiveCutoffViewBinding

class WatchLiveCutoffView: TJCustomLayoutView<WatchLiveCutoffViewBinding>,
    LifecycleObserver {

    companion object{
        private val TAG="WatchLiveCutoffView"

        const  val TYPE_RETRY = 0

        const val TYPE_HOME = 1
    }

    /**
     * Receives TYPE_HOME or TYPE_RETRY; while it is null, both taps do nothing.
     */
    var callback : ((type : Int) -> Unit)?= null

    constructor(context : Context): super(context){

    }

    override fun getChildViewBinding(): WatchLiveCutoffViewBinding{
        return WatchLiveCutoffViewBinding.inflate(LayoutInflater.from(context),mViewBinding.root,true)
    }

    override fun onCreateView() {

        // This resizes the root's existing layout params in place to the full screen width and
        // height.
        mViewBinding.root.layoutParams.width = Utils.getScreenWidth(context)
        mViewBinding.root.layoutParams.height = Utils.getScreenHeight(context)

        mChildBinding.liveErrorBackView.setOnClickListener {
          callback?.invoke(TYPE_HOME)
        }

        mChildBinding.liveErrorRetryView.setOnClickListener {
            callback?.invoke(TYPE_RETRY)
        }
    }


}

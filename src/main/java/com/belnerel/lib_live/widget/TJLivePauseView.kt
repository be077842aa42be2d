/*
 * Overlay for a live stream that is paused or disconnected. onRunTimer shows it and starts
 * keepTimeView with the given milliseconds, and hidePauseView hides it and stops the timer.
 * showDisconnectedView swaps the tips, timer and back button for an empty-state view, and
 * hideDisconnectedView restores them. The overlay reaches the rest of the live module only by
 * posting LiveEvent through EventBusUtil, from the back button and from the retry click.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.belnerel.lib_core.util.EventBusUtil
import com.belnerel.lib_core.util.UIUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.BaseEmptyView
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_core.widget.toast.ToastUtils
import com.belnerel.lib_live.R
import com.belnerel.lib_live.databinding.TjLivePauseViewBinding
import com.belnerel.lib_live.event.LiveEvent

/**
 * 直播暂停层
 */
class TJLivePauseView(context: Context) : TJCustomLayoutView<TjLivePauseViewBinding>(context),
    BaseEmptyView.OnEmptyListener {
    /**
     * Inflates with attachToParent true, so the child views are already inside mViewBinding.root
     * when the binding is returned.
     */
    override fun getChildViewBinding(): TjLivePauseViewBinding {
        return TjLivePauseViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    override fun onCreateView() {
        // Sizes the root to the full display: screen height plus navigation bar plus status bar.
        // For example, 1920 + 120 + 60 gives a 2100 px tall root on a 1080 wide screen.
        var screenWidth = Utils.getScreenWidth(context)
        var screenHeight = Utils.getScreenHeight(context)
        ///加上虚拟按键的高度
        screenHeight += Utils.getNavigationBarHeight(context)

        //设置高度
        UIUtil.setLinearLayoutParams(
            mChildBinding.livePauseRoot,
            screenWidth,
            (screenHeight + Utils.getStatusBarHeight(context))
        )

        //退出事件
        mChildBinding.liveBackBtn.setOnClickListener {
            // The back button only posts LIVE_RESUME. This view stays visible until hidePauseView
            // is called.
            onStopTimer()
        }
    }

    fun onRunTimer(millisecond: Long) {
        this.visibility = View.VISIBLE
        mChildBinding.keepTimeView.start(millisecond)
    }

    fun hidePauseView() {
        this.visibility = View.GONE
        // Pairs with onRunTimer: each show starts keepTimeView and each hide stops it.
        mChildBinding.keepTimeView.stop()
    }

    private fun onStopTimer() {
        EventBusUtil.post(LiveEvent(LiveEvent.LIVE_RESUME))
    }

    fun showDisconnectedView() {
        mChildBinding.disconnectedView.apply {
            // The overlay itself is made visible below as well, so this works even if onRunTimer
            // was never called.
            mChildBinding.pauseTipsView.visibility = GONE
            mChildBinding.keepTimeView.visibility = GONE
            mChildBinding.liveBackBtn.visibility = GONE
            // Passing this view as the listener routes retry clicks to onEmptyClick.
            setNoDataInfo(
                R.mipmap.no_wifi_icon,
                "直播中断，请重新加载",
                false,
                isLive = true,
                hasTopMargin = false,
                this@TJLivePauseView
            )
            // msgView may be null. Its text is set white to read over the transparent background.
            msgView?.let { it.setTextColor(this@TJLivePauseView.context.resources.getColor(R.color.white)) }
            setBgTransparent()
            visibility = VISIBLE
        }
        visibility = VISIBLE
    }

    /**
     * Restores the pause widgets so a later onRunTimer shows the normal layout, then hides the
     * whole overlay.
     */
    fun hideDisconnectedView() {
        mChildBinding.pauseTipsView.visibility = VISIBLE
        mChildBinding.keepTimeView.visibility = VISIBLE
        mChildBinding.liveBackBtn.visibility = View.VISIBLE
        mChildBinding.disconnectedView.visibility = GONE
        visibility = GONE
    }

    override fun onEmptyClick() {
        // Posts LIVE_DES_CONNECTED only when a network is available. Otherwise it shows a toast
        // and the disconnected view stays up.
        if (Utils.isNetworkAvailable(context)) {
            EventBusUtil.post(LiveEvent(LiveEvent.LIVE_DES_CONNECTED))
        } else {
            ToastUtils.show(context, "请检查网络")
        }
    }

    override fun onEmptyBackClick() {

    }

}

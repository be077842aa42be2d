/*
 * Renders a live-room header with a title, a host name and round icon, a timer, and a one-line
 * summary of views, online users and likes. Three float counters live in the view. Every init or
 * set method changes one counter and then rebuilds the whole summary through updateStatisticsText,
 * so the text always shows all three. onStartTimer reveals the timer block and switches the header
 * to the round title layout.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.util.UIUtil
import com.belnerel.lib_core.util.UserInfoUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.LiveRoomBean
import com.belnerel.lib_live.databinding.TjLiveTitleViewBinding

/**
 * 标题栏
 */
class TJLiveTitleView(context: Context) :
    TJCustomLayoutView<TjLiveTitleViewBinding>(context) {

    //1万
    private val UNIT_WAN = 10_000
    private var mLookCount: Float = 0f
    private var mOnLineCount: Float = 0f
    private var mPraiseCount: Float = 0f

    override fun getChildViewBinding(): TjLiveTitleViewBinding {
        return TjLiveTitleViewBinding.inflate(LayoutInflater.from(context), mViewBinding.root, true)
    }

    override fun onCreateView() {
        // Pushes the status bar placeholder down by the status bar height so the header content
        // sits below it.
        UIUtil.setLinearLayoutMargin(mChildBinding.statusBarView, 0, Utils.getStatusBarHeight(context), 0, 0)
        // The timer block stays hidden until onStartTimer runs.
        mChildBinding.tjTopThreeLayout.visibility = View.GONE
        mChildBinding.keepTimeView.isShowHourZero(true)
    }

    fun getBackIconView(): View {
        return mChildBinding.tjTitleBack
    }

    /**
     * Shows the timer block and starts the timer, then hides the theme text and back icon in
     * favour of the round title layout.
     */
    fun onStartTimer(millisecond: Long) {
        mChildBinding.tjTopThreeLayout.visibility = View.VISIBLE
        mChildBinding.keepTimeView.start(millisecond)
        heide()
    }

    fun pauseTimer() {
        mChildBinding.keepTimeView.pause()
    }

    fun reStartTime() {
        mChildBinding.keepTimeView.restart()
    }


    fun setTitleData(data: LiveRoomBean.LiveRoomResponse) {
        mChildBinding.tjLiveTheme.text = data.title ?: ""
        // APP_TYPE 1 takes the name and icon from the logged-in user's store info, and 0 takes
        // them from the room data. Any other value leaves both unchanged, but the title and
        // statistics are still refreshed.
        if (BaseConfig.APP_TYPE == 1) {
            mChildBinding.tjTextView.text = UserInfoUtil.get()?.authorInfo?.agentStoreName
            ImageUtil.loadCircleImage(
                context,
                UserInfoUtil.get()?.authorInfo?.agentStoreLogo,
                mChildBinding.tjTitleIconView,
                R.mipmap.kang_shop_def_icon
            )
        } else if (BaseConfig.APP_TYPE == 0) {
            mChildBinding.tjTextView.text = data.name
            ImageUtil.loadCircleImage(
                context,
                data.headImg,
                mChildBinding.tjTitleIconView,
                R.drawable.tj_corners_100_def_bg
            )
        }

        updateStatisticsText()
    }

    /**
     * The init methods replace a counter outright, while the set methods below adjust it.
     */
    fun initOnlineCount(count: Float) {
        mOnLineCount = count
        updateStatisticsText()
    }

    fun initLikeCount(count: Float) {
        mPraiseCount = count
        updateStatisticsText()
    }

    fun setLookCount(lookCount: Float) {
        Log.e(TAG, "setLookCount: lookCount = $lookCount")
        mLookCount = lookCount
        updateStatisticsText()
    }

    /**
     * The argument is a signal, not an amount. Any positive value adds exactly one, and -1 removes
     * one only while the count is above zero. For example, a count of 5 becomes 6 for input 3, 4
     * for input -1, and stays 5 for input 0.
     */
    fun setOnlineCount(lineCount: Float) {
        Log.e(TAG, "setOnlineCount: lineCount = $lineCount")
        if (lineCount > 0) {
            mOnLineCount += 1
        }
        if (lineCount == -1f && mOnLineCount > 0) {
            mOnLineCount -= 1
        }
        updateStatisticsText()
    }

    /**
     * Positive values are added as a delta; zero or negative values only refresh the text.
     */
    fun setLikeCount(praiseCount: Float) {
        Log.e(TAG, "setLikeCount: praiseCount = $praiseCount")
        if (praiseCount > 0) {
            mPraiseCount += praiseCount
        }
        updateStatisticsText()
    }

    /**
     * Each counter is formatted the same way. Negatives show as 0. Values above 10,000 are divided
     * by 10,000 and suffixed with 万 as a raw float. Anything else is truncated to an integer. For
     * example, 15000 gives 1.5万, exactly 10000 gives 10000, and 99.7 gives 99.
     */
    private fun updateStatisticsText() {
        //加入统计数
        var lookCount = mLookCount.toInt().toString()
        if (mLookCount < 0) {
            lookCount = "0"
        } else if (mLookCount > UNIT_WAN) {
            lookCount = "${(mLookCount / UNIT_WAN)}万"
        }
        var lineCount = mOnLineCount.toInt().toString()
        if (mOnLineCount < 0) {
            lineCount = "0"
        } else if (mOnLineCount > UNIT_WAN) {
            lineCount = "${(mOnLineCount / UNIT_WAN)}万"
        }
        var praiseCount = mPraiseCount.toInt().toString()
        if (mPraiseCount < 0) {
            praiseCount = "0"
        } else if (mPraiseCount > UNIT_WAN) {
            praiseCount = "${(mPraiseCount / UNIT_WAN)}万"
        }

        Log.e(
            TAG,
            "updateStatisticsText: lookCount = ${lookCount}, lineCount = ${lineCount} , praiseCount = $praiseCount"
        )
        val itemCount = "${lookCount}观看  ${lineCount}人在线  ${praiseCount}点赞"
        mChildBinding.tjStatisticsCountViw.text = itemCount
    }

    /**
     * Nothing in this class reverses this switch.
     */
    private fun heide() {
        mChildBinding.tjLiveTheme.visibility = View.GONE
        mChildBinding.tjTitleBack.visibility = View.GONE
        mChildBinding.liveRoundTitleLayout.visibility = View.VISIBLE
    }


    companion object {
        private const val TAG = "TJLiveTitleView"
    }
}

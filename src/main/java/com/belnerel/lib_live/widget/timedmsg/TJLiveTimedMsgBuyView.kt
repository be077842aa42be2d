/*
 * A tappable purchase notice for a live room. It starts hidden. `updateDataView` copies one
 * `TJTimedMessageBean` into the arrow, goods name, quantity and buyer-count views, and a tap on
 * the container hands the most recently stored bean to the optional callback.
 * `getChildViewBinding` inflates the layout into the base class's root binding. `messageBean` is
 * the only state shared between the update path and the click path.
 */
package com.belnerel.lib_live.widget.timedmsg

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.databinding.TjLiveTimedMsgBuyViewBinding
import com.belnerel.lib_live.widget.timedmsg.bean.TJTimedMessageBean

/**
 * The callback is nullable; when it is null, taps on the container do nothing.
 */
class TJLiveTimedMsgBuyView(context: Context, private val onItemClickListener: ((TJTimedMessageBean?) -> Unit)?
) : TJCustomLayoutView<TjLiveTimedMsgBuyViewBinding>(context) {
    companion object {
        const val TAG = "TJLiveTimedMsgBuyView"
    }


    /**
     * Holds the bean from the last `updateDataView` call; it stays null until the first update, so
     * a tap before then passes null to the callback.
     */
    private var messageBean: TJTimedMessageBean? = null
    override fun getChildViewBinding(): TjLiveTimedMsgBuyViewBinding {
            // Passing true attaches the inflated layout directly under the base view's root, so no
            // separate `addView` is needed.
            return TjLiveTimedMsgBuyViewBinding.inflate(LayoutInflater.from(context), mViewBinding.root, true)
        }

    @SuppressLint("LongLogTag")
    override fun onCreateView() {
        // Starts GONE, and no method in this class sets the view's own visibility again.
        visibility = GONE

        mChildBinding.liveContainer.setOnClickListener {
            Log.e(TAG, "onCreateView: setOnClickListener 。。。。" )
            // Reads the field at tap time, so the callback always sees the latest bean rather than
            // the one present when the listener was set.
            onItemClickListener?.invoke(messageBean)
        }
    }

    fun updateDataView(messageBean: TJTimedMessageBean) {
        this.messageBean = messageBean
        // 主播
        if (messageBean.isAnchor){
            // Both branches assign visibility explicitly, so a view updated with a non-anchor
            // message after an anchor one shows the arrow again.
            mChildBinding.liveArrowIcon.visibility = GONE
        }else{
            mChildBinding.liveArrowIcon.visibility = VISIBLE
        }

        // A null goodInfo clears the previous message's name.
        mChildBinding.liveGoodsNameView.text = messageBean.goodInfo?.name

        // The quantity gets an `x` prefix; for example, `productNum` 3 renders as `x3`.
        mChildBinding.liveCountText.text = "x${messageBean.productNum}"
        // The buyer count is followed by a fixed suffix; for example, 12 renders as `12人抢到了`.
        mChildBinding.livePeopleNumberView.text = "${messageBean.productUvPerson}人抢到了"
    }

    /**
     * Fills up to four avatar slots in order and hides the unused ones. A null list leaves all
     * slots as they were, and a list longer than four shows only its first four entries.
     */
    private fun setUserIcons(userIcons: List<String>?) {
        userIcons?.let {
            // For example, six icons load `it[0]` through `it[3]` into slots 1–4, and the rest are
            // ignored.
            if (it.size >= 4) {
                mChildBinding.liveItemAvatar1.visibility = VISIBLE
                mChildBinding.liveItemAvatar2.visibility = VISIBLE
                mChildBinding.liveItemAvatar3.visibility = VISIBLE
                mChildBinding.liveItemAvatar4.visibility = VISIBLE
                ImageUtil.loadCircleImage(context, it[0], mChildBinding.liveItemAvatar1, R.mipmap.tj_live_default_head_circle_gray)
                ImageUtil.loadCircleImage(context, it[1], mChildBinding.liveItemAvatar2, R.mipmap.tj_live_default_head_circle_gray)
                ImageUtil.loadCircleImage(context, it[2], mChildBinding.liveItemAvatar3, R.mipmap.tj_live_default_head_circle_gray)
                ImageUtil.loadCircleImage(context, it[3], mChildBinding.liveItemAvatar4, R.mipmap.tj_live_default_head_circle_gray)
            } else if (it.size == 3) {
                mChildBinding.liveItemAvatar1.visibility = VISIBLE
                mChildBinding.liveItemAvatar2.visibility = VISIBLE
                mChildBinding.liveItemAvatar3.visibility = VISIBLE
                mChildBinding.liveItemAvatar4.visibility = GONE
                ImageUtil.loadCircleImage(context, it[0], mChildBinding.liveItemAvatar1, R.mipmap.tj_live_default_head_circle_gray)
                ImageUtil.loadCircleImage(context, it[1], mChildBinding.liveItemAvatar2, R.mipmap.tj_live_default_head_circle_gray)
                ImageUtil.loadCircleImage(context, it[2], mChildBinding.liveItemAvatar3, R.mipmap.tj_live_default_head_circle_gray)
            } else if (it.size == 2) {
                mChildBinding.liveItemAvatar1.visibility = VISIBLE
                mChildBinding.liveItemAvatar2.visibility = VISIBLE
                mChildBinding.liveItemAvatar3.visibility = GONE
                mChildBinding.liveItemAvatar4.visibility = GONE
                ImageUtil.loadCircleImage(context, it[0], mChildBinding.liveItemAvatar1, R.mipmap.tj_live_default_head_circle_gray)
                ImageUtil.loadCircleImage(context, it[1], mChildBinding.liveItemAvatar2, R.mipmap.tj_live_default_head_circle_gray)
            } else {
                mChildBinding.liveItemAvatar1.visibility = VISIBLE
                mChildBinding.liveItemAvatar2.visibility = GONE
                mChildBinding.liveItemAvatar3.visibility = GONE
                mChildBinding.liveItemAvatar4.visibility = GONE
                ImageUtil.loadCircleImage(context, it[0], mChildBinding.liveItemAvatar1, R.mipmap.tj_live_default_head_circle_gray)
            }
        }
    }
}

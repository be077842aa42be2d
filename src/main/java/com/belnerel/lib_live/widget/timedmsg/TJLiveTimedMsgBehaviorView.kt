/*
 * Shows one timed live-room notice about what a visitor is doing: an avatar, a nickname, and an
 * action line for browsing, buying or adding to the cart. The view is hidden at creation, and
 * nothing in this class makes it visible. updateDataView fills the view from a message and stores
 * that message. The container's click handler later passes the stored message to the callback
 * given to the constructor.
 */
package com.belnerel.lib_live.widget.timedmsg

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.util.OnMultiClickListener
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.databinding.TjLiveTimedMsgBehaviorViewBinding
import com.belnerel.lib_live.widget.timedmsg.bean.TJTimedMessageBean

/**
 * Description  直播间定时弹窗 - 展示进入直播间用户的行为动态
 */
class TJLiveTimedMsgBehaviorView(context: Context, private val onItemClickListener: ((TJTimedMessageBean?) -> Unit)?) :
    TJCustomLayoutView<TjLiveTimedMsgBehaviorViewBinding>(context) {

    /**
     * Null until the first updateDataView call, so a click before then hands null to the callback.
     */
    private var messageBean: TJTimedMessageBean? = null

    //日志标记
    companion object {
        const val TAG = "TJLiveTimedMsgBe"
    }


    override fun getChildViewBinding(): TjLiveTimedMsgBehaviorViewBinding {
        return TjLiveTimedMsgBehaviorViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    @SuppressLint("LongLogTag")
    override fun onCreateView() {
        visibility = View.GONE
        // The handler reads the message stored at click time, so it always reports the latest
        // update, not the one present when the listener was set.
        mChildBinding.liveContainer.setOnClickListener(object : OnMultiClickListener {
            override fun onMultiClick(v: View?) {
                Log.e(TAG, "onCreateView: setOnClickListener 。。。。")
                onItemClickListener?.invoke(messageBean)
            }
        })
    }


    fun updateDataView(messageBean: TJTimedMessageBean) {
        this.messageBean = messageBean
        if (messageBean.isAnchor) {
            mChildBinding.liveArrowIcon.visibility = View.GONE
        } else {
            mChildBinding.liveArrowIcon.visibility = View.VISIBLE
        }
        ImageUtil.loadCircleImage(context,
            messageBean.userIcon,
            mChildBinding.liveAvatarImg,
            R.mipmap.tj_live_default_head_circle_gray,
        )


        mChildBinding.liveUserName.text = messageBean.nickName ?: ""
        // Only VIEW_GOODS and BUYING_GOODS show the goods name. Every other type, including null
        // or unknown strings, falls to the add-to-cart layout, which hides it. The cart icons are
        // toggled so at most one is visible: the start icon for buying, the end icon for
        // add-to-cart, and neither for browsing.
        when (messageBean.type) {
            //正在浏览
            "VIEW_GOODS" -> {
                mChildBinding.liveCartStartView.visibility = View.GONE
                mChildBinding.liveCartEndView.visibility = View.GONE
                mChildBinding.liveContentView.text = "正在浏览商品"
                mChildBinding.liveGoodsNameView.visibility = View.VISIBLE
                // A null goodInfo or name leaves this text empty.
                mChildBinding.liveGoodsNameView.text = messageBean.goodInfo?.name
            }
            //正在购买
            "BUYING_GOODS"->{
                mChildBinding.liveCartStartView.visibility = View.VISIBLE
                mChildBinding.liveCartEndView.visibility = View.GONE
                mChildBinding.liveContentView.text = "正在去买"
                mChildBinding.liveGoodsNameView.visibility = View.VISIBLE
                mChildBinding.liveGoodsNameView.text = messageBean.goodInfo?.name
            }
            //正在添加购物车
            else -> {
                mChildBinding.liveCartStartView.visibility = View.GONE
                mChildBinding.liveCartEndView.visibility = View.VISIBLE
                mChildBinding.liveContentView.text = "正在添加购物车"
                mChildBinding.liveGoodsNameView.visibility = View.GONE
            }
        }
    }
}

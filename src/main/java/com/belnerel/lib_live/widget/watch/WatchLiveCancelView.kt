/*
 * Fetches recommended live rooms once when the view is created, fills up to two cards from the
 * response, and passes the room ID behind a tapped card to otherLiveCallback. The click listeners
 * read the room IDs that the response handler stores, so a card tapped before a successful
 * response reports an empty string. The arrow view bounces while at least one card is shown, and
 * removing the view from its window clears that animation.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.bean.watch.WatchLiveRecommendBean
import com.belnerel.lib_live.bean.watch.WatchLiveRecommendBean.TJLiveRecommendResponse
import com.belnerel.lib_live.databinding.WatchLiveCancelViewBinding

class WatchLiveCancelView constructor(context: Context)
    : TJCustomLayoutView<WatchLiveCancelViewBinding>(context) {
    companion object{
        private const val TAG = "WatchLiveCancelView"
    }

    //    切换直播间 事件
    var otherLiveCallback:((String)->Unit)?=null

    //    左侧直播间和右侧直播间的房间 ID
    private var leftRoomId=""
    private var rightRoomId=""

    //    动画
    private var translateAnimation: TranslateAnimation? = null


    override fun getChildViewBinding(): WatchLiveCancelViewBinding
            =WatchLiveCancelViewBinding.inflate(
        LayoutInflater.from(context),
        mViewBinding.root,true
    )

    override fun onCreateView(){
        getRecommendData()

        mChildBinding.liveCardLeft.setOnClickListener {
            otherLiveCallback?.invoke(leftRoomId)
        }

        mChildBinding.liveCardRight.setOnClickListener {
            otherLiveCallback?.invoke(rightRoomId)
        }
    }


    /**
     * 获取推荐数据
     */
    private fun getRecommendData(){
        // The constructor argument 3 is passed as given. On success, a null data object leaves all
        // views untouched and an empty or null list hides both cards and the arrow. One entry
        // fills only the left card, while two or more fill both cards from the first two entries
        // and ignore the rest.
        WatchLiveRecommendBean(3).request(
                context,
                object :APIBase.ResponseListener<TJLiveRecommendResponse>(){
                    override fun onSuccess(
                            data: TJLiveRecommendResponse?,
                            result: String?,
                            code: String?,
                            msg: String?,
                            isBusinessSuccess: Boolean
                    ) {
                        data?.let {
                            val liveList=it.data
                            if (liveList.isNullOrEmpty()){
                                mChildBinding.liveCardLeft.visibility=View.GONE
                                mChildBinding.liveCardRight.visibility=View.GONE
                                mChildBinding.liveCancelArrow.visibility=View.GONE
                            }else if (liveList.size==1){
                                mChildBinding.liveCardLeft.visibility=View.VISIBLE
                                mChildBinding.liveCardRight.visibility=View.GONE
                                mChildBinding.liveCancelArrow.visibility=View.VISIBLE

                                startAnimation()

                                // A missing roomId is stored as an empty string, and that is what
                                // a click on this card then forwards.
                                leftRoomId=liveList[0].roomId?:""

                                mChildBinding.liveCardLeft.updateDataView(liveList[0])
                            }else{
                                mChildBinding.liveCardLeft.visibility=View.VISIBLE
                                mChildBinding.liveCardRight.visibility=View.VISIBLE
                                mChildBinding.liveCancelArrow.visibility=View.VISIBLE

                                startAnimation()

                                leftRoomId=liveList[0].roomId?:""
                                rightRoomId=liveList[1].roomId?:""

                                mChildBinding.liveCardLeft.updateDataView(liveList[0])
                                mChildBinding.liveCardRight.updateDataView(liveList[1])
                            }
                        }
                    }

                    override fun onFailure(code: Int, result: String?) {
                        // A failed request only logs, so the cards and arrow stay in whatever
                        // state the inflated layout gave them.
                        Log.e(TAG, "onFailure: code = $code ,result = $result", )
                    }

                }
        )
    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Clears the arrow's endlessly repeating animation once the view leaves the window.
        stopAnimation()
    }


    /**
     * 开始动画
     */
    private fun startAnimation() {
        /**
         * 坐标均相对 View 自身尺寸，纵向在 0 到 0.4 倍自身高度之间移动
         */
        translateAnimation =
                TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF,
                        0f, TranslateAnimation.RELATIVE_TO_SELF, 0.4f)

        // Each start builds a new animation that moves the arrow down by 0.4 of its own height,
        // e.g. 20 px for a 50 px arrow. It takes 500 ms to go down and another 500 ms to come
        // back, repeating until cleared.
        translateAnimation?.repeatCount = TranslateAnimation.INFINITE
        //  往返重复播放
        translateAnimation?.repeatMode = TranslateAnimation.REVERSE
        //设置动画持续时长
        translateAnimation?.duration = 500
        //设置一个动画。
        mChildBinding.liveCancelArrow.animation = translateAnimation
    }

    /**
     * 停止动画
     */
    private fun stopAnimation() {
        // Removes the animation attached in startAnimation, which otherwise never ends because its
        // repeat count is INFINITE.
        mChildBinding.liveCancelArrow.clearAnimation()
    }
}

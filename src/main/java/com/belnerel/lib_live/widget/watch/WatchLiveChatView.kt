/*
 * A chat overlay for the live-watch screen that keeps every incoming chat message in
 * mMessageBeanList and hands the whole list to the chat list view, plus two timed-message views
 * placed in their own containers. Each add goes through updateList, which may skip the refresh, so
 * messages that arrive during a touch pause stay stored until a later add passes the check. Timed
 * messages go straight to their views, except BUY_GOODS ones, which first fetch buy counts over
 * the network. Both timed views cast context to BaseLiveWatchActivity, so this view must be built
 * with that activity as its context.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.util.DateTimeUtil
import com.belnerel.lib_core.util.LogUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.activity.BaseLiveWatchActivity
import com.belnerel.lib_live.bean.ProductBuyInfoBean
import com.belnerel.lib_live.bean.TJMessageBean
import com.belnerel.lib_live.databinding.WatchLiveChatViewBinding
import com.belnerel.lib_live.widget.timedmsg.TJLiveTimedMsgView
import com.belnerel.lib_live.widget.timedmsg.bean.TJTimedMessageBean

class WatchLiveChatView: TJCustomLayoutView<WatchLiveChatViewBinding> {

    companion object{
        private val TAG="WatchLiveChatView"
    }

    lateinit var mTJLiveTimedMsgView: TJLiveTimedMsgView

    private var isScroll = true

    private var updateTime = 0L

    private val mMessageBeanList = mutableListOf<TJMessageBean>()

    private lateinit var mTJLiveTimedMsgComeView: TJLiveTimedMsgView

    constructor(context : Context): super(context){

    }

    override fun getChildViewBinding(): WatchLiveChatViewBinding{
        return WatchLiveChatViewBinding.inflate(LayoutInflater.from(context),mViewBinding.root,true)
    }

    override fun onCreateView() {

        addTimedMessageView()
        addTimedMessageComeView()
        mChildBinding.liveChatList.isVerticalScrollBarEnabled = false

        // Down and move events pause list refreshes. Up, or a cancel when a parent takes the
        // gesture, resumes them and starts the 10 s wait that updateList measures.
        mChildBinding.liveChatList.setOnTouchListener(object :View.OnTouchListener{
            // Returning false leaves the event unconsumed, so the list still scrolls and handles
            // its own clicks.
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when(event.action){
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->{
                        isScroll = false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->{
                        isScroll = true
                        updateTime = DateTimeUtil.getCurrentTimestamp()
                    }
                }
                return false
            }

        })

        mChildBinding.liveChatList.setOnItemClickListener { position, bean ->

            Utils.hideSoftInput(mChildBinding.liveChatList)

        }
    }

    fun getTJLiveTimedMsgView(): TJLiveTimedMsgView {
        return mTJLiveTimedMsgView
    }

    private fun addTimedMessageView(){

        mTJLiveTimedMsgView = TJLiveTimedMsgView(context)

        // The cast throws ClassCastException when the context is not a BaseLiveWatchActivity.
        mTJLiveTimedMsgView.addTimedMsgLifecycleObserver(context as BaseLiveWatchActivity)

        mChildBinding.liveTimedMessageView.addView(mTJLiveTimedMsgView)

    }

    private fun addTimedMessageComeView(){

        mTJLiveTimedMsgComeView = TJLiveTimedMsgView(context)

        mTJLiveTimedMsgComeView.addTimedMsgLifecycleObserver(context as BaseLiveWatchActivity)

        mChildBinding.liveComeView.addView(mTJLiveTimedMsgComeView)

    }

    /**
     * Setting updateTime to 0 makes the next add refresh at once, as long as the list is not being
     * touched.
     */
    fun clearUpdateTime() {
        updateTime = 0L
    }

    // Refresh only while the list isn't touched and at least 10 s after the last touch release
    private fun updateList(){
        var currTime = DateTimeUtil.getCurrentTimestamp()

        // For example, updateTime starts at 0, so the first message refreshes at once; after a
        // release at time T, a message at T+4000 is stored but not shown, and a message at T+10000
        // or later refreshes the list with both.
        if(isScroll && currTime -  updateTime >= 10*1000){

            // After this reset, later adds pass the time check at once until the next touch
            // release sets updateTime again.
            clearUpdateTime()

            // The whole accumulated list is passed each time, not only the new items, and nothing
            // here ever removes entries.
            mChildBinding.liveChatList.refreshData(mMessageBeanList)
        }
    }

    fun addMessageList(beanList : List<TJMessageBean>){

        // An empty list neither changes the stored messages nor triggers a refresh.
        if(Utils.getCount(beanList) > 0){
            mMessageBeanList.addAll(beanList)

            updateList()
        }


    }

    fun addMessageInfo(msg : TJMessageBean){

        mMessageBeanList.add(msg)

        updateList()
    }

    fun putTimedMessageData(data : TJTimedMessageBean){
        // Only BUY_GOODS messages take the network path; every other type is shown right away.
        if(data.type == "BUY_GOODS"){
            getBuyInfo(data)
        }else{
            data.isAnchor = false
            mTJLiveTimedMsgView.putDatas(data)
        }
    }

    fun putTimedMessageComeData(data: TJTimedMessageBean){
        data.isAnchor = false
        mTJLiveTimedMsgComeView.putDatas(data)
    }

    public fun showChat(){
        mChildBinding.liveChatList.visibility = View.VISIBLE
    }

    public fun closeChat(){
        mChildBinding.liveChatList.visibility = View.GONE
    }

    private fun getBuyInfo(messageBean: TJTimedMessageBean){
        val goodInfo = messageBean.goodInfo
        // When goodInfo is null, the request is built with a null spuId.
        val productBuyInfoBean = ProductBuyInfoBean(goodInfo?.spuId, messageBean.roomId)
        productBuyInfoBean.request(context, false, object : APIBase.ResponseListener<ProductBuyInfoBean.ProductBuyInfoResponse>(){
            override fun onSuccess(
                data: ProductBuyInfoBean.ProductBuyInfoResponse?,
                result: String?,
                code: String?,
                msg: String?,
                isBusinessSuccess: Boolean
            ) {

                data?.run {
                    // Responses with productUvPerson of zero or less drop the message, and a
                    // failed request is only logged, so in either case nothing is shown.
                    if(data.productUvPerson > 0){
                        messageBean.productNum = data.productNum
                        messageBean.productUvPerson = data.productUvPerson

                        messageBean.isAnchor = false
                        mTJLiveTimedMsgView.putDatas(messageBean)
                    }
                }

            }

            override fun onFailure(code: Int, result: String?) {
                LogUtil.log(TAG, "onFailure: code = $code,result = $result")
            }

        })
    }

}

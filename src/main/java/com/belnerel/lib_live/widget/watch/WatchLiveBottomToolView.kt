/*
 * Builds a toolbar of input, share, shop, praise and more views, and turns their clicks into
 * callbacks set by the host. A praise click runs onPraiseClickListener and then sends one LIKE
 * custom message through IMManager with a random like subtype. The host sets the shown like count
 * either as a total or as an increment added to the shown value, and can read it back. Each
 * show/hide call changes one item's visibility and then recomputes the spacer from all four items.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.databinding.WatchLiveToolViewBinding
import com.belnerel.lib_live.im.IMManager
import com.belnerel.lib_live.im.bean.IMExtInfo
import com.belnerel.lib_live.im.bean.IMMessageBean
import com.belnerel.lib_live.im.constant.IMConstant
import com.belnerel.lib_live.im.interfaces.IMCommonCallback
import kotlin.random.Random

class WatchLiveBottomToolView(private val mContext: Context)
    : TJCustomLayoutView<WatchLiveToolViewBinding>(mContext) {

    companion object{
        private const val TAG = "WatchLiveBottomToolView"
    }

    //    出发点击点赞次数
    private var clickLikeNumber = 1

    //    出发点赞 延迟时间
    private var mSendLikeDelayTime = 1000L

    //    当前直播房间 ID
    private var roomId = ""

    //    点击点赞事件
    var onPraiseClickListener:(()->Unit)?=null

    //     点击购物车图标
    var onShopClickListener:(()->Unit)?=null

    //    点击更多图标
    var onMoreClickListener: (() -> Unit)?=null


    override fun getChildViewBinding(): WatchLiveToolViewBinding =
            WatchLiveToolViewBinding.inflate(
                    LayoutInflater.from(context),mViewBinding.root,true
            )

    override fun onCreateView(){

        mChildBinding.tjToolMoreView.setOnClickListener {
            onMoreClickListener?.invoke()
        }

        mChildBinding.tjToolShopView.setOnClickListener {
            onShopClickListener?.invoke()
        }

        // The praise view reports its click through its own onPraiseClick hook. The host listener
        // runs before the message is sent, and this lambda does not change the displayed count.
        mChildBinding.tjToolPraiseView.onPraiseClick {

            onPraiseClickListener?.invoke()
            //    发送点赞消息
            setSendLikeTask()
        }

        // Sizes the input view to the screen width minus the value Utils.dip2px returns for 217f.
        // It writes layoutParams.width in place during onCreateView.
        mChildBinding.tjToolInputView.layoutParams.width=
            Utils.getScreenWidth(context)- Utils.dip2px(context,217f)
    }

    //    获取InputView
    fun getInputView():View=mChildBinding.tjToolInputView

    fun getShareView():View=mChildBinding.tjToolShareView

    /**
     * 获取点赞类型
     */
    private fun getLikeType():String{
        // Rebuilds the eight-entry list on every call. Random.nextInt(size) gives an index from 0
        // to 7 with equal odds, so each subtype comes up about one time in eight.
        val typeList= mutableListOf("SMILE","KISS","WHISTLE","WONDER","HEARTS","COOL","FABULOUS","BUY")
        val randomIndex=Random.nextInt(typeList.size)

        Log.e(TAG, "getLikeType: randomIndex = $randomIndex", )

        return typeList[randomIndex]

    }

    /**
     * 发送点赞消息
     */
    private fun setSendLikeTask(){
        // Each praise click sends one LIKE message at LOW priority, with extInfo holding a single
        // like and a fresh random subtype. Both callbacks are empty, so neither outcome changes
        // the toolbar or reaches the host.
        val messageBean= IMMessageBean().apply {
            type="LIKE"
            extInfo= IMExtInfo().apply {
                type=getLikeType()
                number=1
            }
        }

        IMManager.sendCustomMessage(messageBean,IMConstant.IMMessagePriority.LOW,object :IMCommonCallback<IMMessageBean>(){
            override fun onSuccess(model: IMMessageBean?) {
                //                发送点赞消息成功
            }

            override fun onFailed(code: Int, msg: String?) {

            }
        })

    }

    //    设置点赞房间
    fun setRoomId(roomId:String){
        this.roomId=roomId
    }

    /**
     * 设置直播间点赞量
     */
    fun setPraiseTotalNumber(likeNumber:Int?){

        Log.e(TAG, "setPraiseTotalNumber: likeNumber = $likeNumber", )

        // A null count leaves the displayed value as it is, and any non-null value replaces it
        // outright.
        likeNumber?.let {
            mChildBinding.tjToolPraiseView.setPraiseNumber(it)
        }
    }

    /**
     * 累计单次点赞量，与当前点赞量相加
     */
    fun setPraiseOnceNumber(onceNumber:Int?){
        // Adds the increment to the value currently shown and writes the sum back through
        // setPraiseTotalNumber. For example, a shown count of 120 and an onceNumber of 5 gives
        // 125. A null increment does nothing.
        onceNumber?.let {
            val currentNumber=mChildBinding.tjToolPraiseView.getPraiseNumber()
            val totalNumber=it+currentNumber
            Log.e(TAG, "setPraiseOnceNumber: onceNumber = $it,currentNumber = $currentNumber,totalNumber = $totalNumber", )

            setPraiseTotalNumber(totalNumber)
        }
    }


    /**
     * 获取直播间点赞量
     */
    fun getTotalPraiseNumber():Int{
        return mChildBinding.tjToolPraiseView.getPraiseNumber()
    }


    /**
     * 是否显示点赞
     */
    fun showOrHiddenPraiseView(isVisible:Boolean){
        if (isVisible){
            mChildBinding.tjToolPraiseView.visibility = View.VISIBLE
        }else{
            mChildBinding.tjToolPraiseView.visibility = View.GONE
        }

        updateSpaceVisible()
    }


    /**
     * 是否显示分享
     */
    fun showOrHiddenShareView(isVisible:Boolean){
        if (isVisible){
            mChildBinding.tjToolShareView.visibility=View.VISIBLE
        }else{
            mChildBinding.tjToolShareView.visibility=View.GONE
        }

        updateSpaceVisible()
    }

    /**
     * 是否显示评论
     */
    fun showOrHiddenInputView(isVisible:Boolean){
        if (isVisible){
            mChildBinding.tjToolInputView.visibility=View.VISIBLE
        }else{
            mChildBinding.tjToolInputView.visibility=View.GONE
        }

        updateSpaceVisible()
    }


    /**
     * 是否显示购物
     */
    fun showOrHiddenSellView(isVisible:Boolean){
        if (isVisible){
            mChildBinding.tjToolShopView.visibility=View.VISIBLE
        }else{
            mChildBinding.tjToolShopView.visibility=View.GONE
        }

        updateSpaceVisible()
    }


    /**
     * 四个条目都显示时隐藏Space，否则显示Space
     */
    private fun updateSpaceVisible(){
        // isShown is true only when the view and every ancestor are VISIBLE and the view is
        // attached. While the toolbar itself is hidden or detached, all four read false and the
        // spacer is shown.
        val isShopVisible=mChildBinding.tjToolShopView.isShown
        val isInputVisible=mChildBinding.tjToolInputView.isShown
        val isShareVisible=mChildBinding.tjToolShareView.isShown
        val isPraiseVisible=mChildBinding.tjToolPraiseView.isShown

        // The spacer is hidden only when all four items are shown. For example, hiding just the
        // shop view makes the spacer VISIBLE again.
        if (isInputVisible && isShopVisible && isShareVisible && isPraiseVisible){
            mChildBinding.tjToolSpaceView.visibility=View.GONE
        } else{
            mChildBinding.tjToolSpaceView.visibility=View.VISIBLE
        }
    }

}

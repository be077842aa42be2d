/*
 * Runs the bottom tool panel of a live-stream pusher. It wires buttons for beauty, camera
 * switching, the goods list and settings, plus an optional data button, and animates the panel's
 * height and the tool row's alpha. The start button hands off to a TJLiveStartView countdown; when
 * it finishes, the caller's callback runs and the panel shrinks from 219dp to 138dp, gaining a
 * collapse toggle. onRestoreStartView brings back the tall start layout after one second. Product
 * lists are fetched for the room id given through setRoomId, reordered so pinned items come first,
 * and fed into the single goods-list view created in onCreateView.
 */
package com.belnerel.lib_live.widget

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.util.EventBusUtil
import com.belnerel.lib_core.util.OnMultiClickListener
import com.belnerel.lib_core.util.UIUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.util.Utils.dip2px
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_core.widget.toast.ToastUtils
import com.belnerel.lib_live.LiveEngine
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.LiveProductListBean
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.databinding.LivePusherToolViewBinding
import com.belnerel.lib_live.event.LiveEvent
import com.tencent.imsdk.v2.V2TIMCallback

class TJLivePusherToolView : TJCustomLayoutView<LivePusherToolViewBinding> {

    private var mTJLiveBeautyView: TJLiveBeautyView? = null
    private var mTJLiveSettingView: TJLiveSettingView? = null
    private var mTJLiveGoodListView: TJLiveGoodListView? = null

    /**
     * Flipped on each touch of the top layout: true means collapsed to 42dp, false means open at
     * 138dp.
     */
    private var isClose = false

    private var mBeautyDialog: Dialog? = null
    private var mSettingDialog: Dialog? = null
    private var mGoodListDialog: Dialog? = null


    /**
     * Sent with each product request and handed to the goods view with the data; null until
     * setRoomId is called.
     */
    private var mRoomId: String? = null


    constructor(context: Context) : super(context)


    /**
     * Inflates the child layout straight into the base view's root (attachToRoot is true).
     */
    override fun getChildViewBinding(): LivePusherToolViewBinding {
        return LivePusherToolViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }


    override fun onCreateView() {


        // Created once and reused by every fetch, so updateProductList, setData and locationIndex
        // all act on the same instance, while the beauty and settings views are rebuilt on each
        // click.
        mTJLiveGoodListView = TJLiveGoodListView(context)


        val mWidth = Utils.getScreenWidth(context)

        UIUtil.setLinearLayoutWidth(mChildBinding.toolItemLayout, mWidth)


        // Returning false leaves the touch event unconsumed, so the layout's own touch handling
        // still runs after the toggle.
        mChildBinding.toolTopLayout.setOnTouchListener { _, _ ->

            isClose = !isClose
            closeOpenValueAnimator()

            false

        }


        mChildBinding.toolBeautyView.setOnClickListener {
            // A new beauty view is built per click; the field keeps only the latest one, which is
            // the one resetBeauty acts on.
            mTJLiveBeautyView = TJLiveBeautyView(context)


            mBeautyDialog = mTJLiveBeautyView?.showDialog()

            // Before going live, the tool row fades out while the beauty dialog is open and fades
            // back in on dismiss; during a live it is simply held at full opacity.
            if (!LiveManager.isLiveRunning()) {
                addToolsAnimator(false)

                mBeautyDialog?.setOnDismissListener {
                    addToolsAnimator(true)
                }
            } else {
                mChildBinding.toolItemLayout.alpha = 1.0f
            }

        }


        mChildBinding.toolCameraView.setOnClickListener {


            // The engine switches first, then the stored flag is inverted; a failed save is only
            // logged and does not undo the switch.
            LiveEngine.switchCamera()

            val isRearCamera = LiveManager.getCamera()

            LiveManager.setCamera(!isRearCamera, object : V2TIMCallback {
                override fun onSuccess() {
                    Log.i("TJLivePusherToolView", "摄像头状态存储成功")
                }

                override fun onError(code: Int, desc: String?) {
                    Log.i("TJLivePusherToolView", "摄像头状态存储失败")
                }
            })

        }


        mChildBinding.toolGoodsView.setOnClickListener {

            // true both fetches the products and opens the goods dialog.
            getProductList(true)


        }

        mChildBinding.tjToolSetView.setOnClickListener {


            mTJLiveSettingView = TJLiveSettingView(context)

            mSettingDialog = mTJLiveSettingView?.showDialog()

        }


    }


    /**
     * Alternate layout: shows the side views, enlarges the five icons to 50dp with 14sp labels,
     * and reveals the data button, which posts a LIVE_DATA_STAS event.
     */
    fun initKangShopUI() {
        mChildBinding.leftView.visibility = VISIBLE
        mChildBinding.rightView.visibility = VISIBLE


        reSetIconSize(mChildBinding.icon1, mChildBinding.text1)
        reSetIconSize(mChildBinding.icon2, mChildBinding.text2)
        reSetIconSize(mChildBinding.icon3, mChildBinding.text3)
        reSetIconSize(mChildBinding.icon4, mChildBinding.text4)
        reSetIconSize(mChildBinding.icon5, mChildBinding.text5)

        mChildBinding.toolDataView.visibility = VISIBLE
        mChildBinding.toolDataView.setOnClickListener(object : OnMultiClickListener {


            override fun onMultiClick(v: View?) {

                EventBusUtil.post(LiveEvent(LiveEvent.LIVE_DATA_STAS))

            }
        })

    }

    /**
     * Width and height are both 50dp, converted to pixels for this device.
     */
    private fun reSetIconSize(iconView: ImageView, textView: TextView) {


        UIUtil.setLinearLayoutParams(
            iconView, dip2px(
                context,
                50.0f
            ), dip2px(context, 50.0f)
        )

        textView.textSize = 14f
    }


    /**
     * isBack true fades the tool row from alpha 0 to 1; false fades it from 1 to 0, over 250ms
     * either way.
     */
    private fun addToolsAnimator(isBack: Boolean) {

        val startNumber = if (isBack) 0.0f else 1.0f
        val endNumber = if (isBack) 1.0f else 0.0f

        val mValueAnimator = ValueAnimator.ofFloat(startNumber, endNumber)
        mValueAnimator.duration = 250


        mValueAnimator.addUpdateListener { animation ->
            val h = animation.animatedValue as Float
            mChildBinding.toolItemLayout.alpha = h
        }
        mValueAnimator.start()
    }

    /**
     * Acts only on the most recently opened settings view; does nothing if settings were never
     * opened.
     */
    fun updateSettingView() {
        if (mTJLiveSettingView != null) {
            mTJLiveSettingView!!.updateItemView()
        }
    }


    /**
     * Forwards to the shared goods view; does nothing if onCreateView has not created it yet.
     */
    fun updateProductList(isExplain: Boolean, id: String?) {

        if (mTJLiveGoodListView != null) {
            mTJLiveGoodListView!!.updateList(isExplain, id)
        }
    }


    /**
     * isShow is also passed to the request itself; spuId, when given, is handed to locationIndex
     * after the list is set.
     */
    fun getProductList(isShow: Boolean, spuId: String? = null) {
        LiveProductListBean(0, mRoomId).request(
            context,
            isShow,
            object : APIBase.ResponseListener<LiveProductListBean.LiveProductResponse>() {
                override fun onSuccess(
                    baseDataResult: LiveProductListBean.LiveProductResponse?,
                    result: String?,
                    code: String?,
                    msg: String?,
                    isBusinessSuccess: Boolean
                ) {
                    baseDataResult?.let {

                        val dataList = it.data

                        // Move pinned products to the front of the list
                        dataList?.let { list ->
                            val topList = ArrayList<LiveProductListBean.LiveProductInfo>()

                            // Uses the iterator's remove so items can be dropped during traversal;
                            // removing from the list inside a plain for loop would throw
                            // ConcurrentModificationException.
                            list.iterator().apply {

                                while (hasNext()) {
                                    val next = next()
                                    if (next.isTop == 1) {
                                        topList.add(next)
                                        remove()
                                    }
                                }
                            }

                            // Each pinned item goes in at index 0 in turn, which reverses their
                            // order: pinned A then B end up as B, A, followed by the unpinned
                            // items in their original order.
                            if (topList.isNotEmpty()) {
                                for (bean in topList) {
                                    list.add(0, bean)
                                }
                            }
                        }


                        // Both branches push the data into the goods view; only isShow opens the
                        // dialog and stores it, so dismissDialog can close it.
                        if (isShow) {
                            mTJLiveGoodListView?.let { dialog ->
                                dialog.setData(mRoomId, dataList)
                            }

                            mGoodListDialog = mTJLiveGoodListView?.showDialog()


                        } else {
                            mTJLiveGoodListView?.let { dialog ->
                                dialog.setData(mRoomId, dataList)
                            }
                        }

                        mTJLiveGoodListView?.locationIndex(spuId)


                    }


                    mTJLiveGoodListView?.showNoDataLayout()
                }


                override fun onFailure(code: Int, error: String?) {
                    mTJLiveGoodListView?.showNoDataLayout()
                }


            })
    }

    fun resetBeauty() {
        mTJLiveBeautyView?.onResetBeauty()
    }


    fun setRoomId(roomId: String?) {
        mRoomId = roomId
    }

    /**
     * Live layout: sets the rounded translucent background, shows the collapse toggle and shrinks
     * the panel from 219dp to 138dp over 200ms; isClose is left as it is.
     */
    internal fun starValueAnimator() {


        mChildBinding.tooLayout.setBackgroundResource(R.drawable.tj_corners_top_5_99000_bg)
        mChildBinding.toolPackUpView.visibility = VISIBLE


        var mValueAnimator = ValueAnimator.ofInt(dip2px(context, 219.0f), dip2px(context, 138.0f))
        mValueAnimator.duration = 200

        mValueAnimator.addUpdateListener { animation ->
            val h = animation.animatedValue as Int
            UIUtil.setLinearLayoutHeight(mChildBinding.tooLayout, h)


        }
        mValueAnimator.start()

    }

    /**
     * Example: with isClose true the panel animates from 138dp to 42dp and shows
     * pack_up_open_icon; with isClose false it goes from 42dp to 138dp and shows pack_up_icon.
     */
    private fun closeOpenValueAnimator() {


        val height = dip2px(context, 138.0f)
        val openHeight = dip2px(context, 42.0f)

        val startHeight = if (isClose) height else openHeight

        val endHeight = if (isClose) openHeight else height

        val mResourcesId =
            if (isClose) R.mipmap.pack_up_open_icon else R.mipmap.pack_up_icon

        mChildBinding.toolPackUpView.setImageResource(mResourcesId)
        val mValueAnimator = ValueAnimator.ofInt(startHeight, endHeight)

        mValueAnimator.duration = 200

        mValueAnimator.addUpdateListener { animation ->
            val h = animation.animatedValue as Int
            UIUtil.setLinearLayoutHeight(mChildBinding.tooLayout, h)

        }
        mValueAnimator.start()
    }


    /**
     * For a live that is already running: hides the start button and shrinks the panel without a
     * countdown.
     */
    fun onIsRunLive() {
        mChildBinding.toolStartPusher.visibility = INVISIBLE


        starValueAnimator()
    }

    /**
     * After 1000ms restores the start layout: transparent background, collapse toggle hidden,
     * height back to 219dp and the start button shown.
     */
    fun onRestoreStartView() {
        try {


            mChildBinding.tooLayout.postDelayed({


                mChildBinding.tooLayout.setBackgroundColor(context.resources.getColor(R.color.transparent, null))
                mChildBinding.toolPackUpView.visibility = View.GONE
                UIUtil.setLinearLayoutHeight(
                    mChildBinding.tooLayout,
                    dip2px(context, 219.0f)
                )

                mChildBinding.toolStartPusher.visibility = VISIBLE
            }, 1000)
        }catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Must be called to give the start button any behaviour. With no network, a click shows a
     * toast and the button stays visible. Otherwise the button hides and the countdown runs; when
     * it finishes, startView is hidden, the callback fires and only then does the panel shrink.
     */
    fun onStartLive(startView: TJLiveStartView, callback: OnStartLiveCallback) {
        mChildBinding.toolStartPusher.setOnClickListener {


            if (!Utils.isNetworkAvailable(context)) {
                ToastUtils.show(context, "网络似乎出现问题了哟!")
                return@setOnClickListener

            }


            mChildBinding.toolStartPusher.visibility = INVISIBLE

            startView.onStart(object : TJLiveStartView.OnCountDownTimerListener {

                override fun onCountDownTimerFinish() {

                    startView.visibility = View.GONE


                    callback.onCallback()


                    starValueAnimator()
                }

            })

        }

        // Cancelling hides the countdown view and brings the start button back, so a fresh start
        // can be tried.
        startView.onCancelLive {
            startView.visibility = View.GONE
            mChildBinding.toolStartPusher.visibility = VISIBLE

        }



    }

    private fun dismissGoodsListDialog() {

        mGoodListDialog?.run {
            dismiss()
        }
    }


    private fun dismissSettingDialog() {

        mSettingDialog?.run {
            dismiss()
        }
    }

    /**
     * Closes only the goods and settings dialogs; the beauty dialog is not tracked here.
     */
    fun dismissDialog() {
        dismissGoodsListDialog()
        dismissSettingDialog()
    }

    /**
     * Fired once the start countdown finishes, just before the panel shrinks.
     */
    interface OnStartLiveCallback {
        fun onCallback()
    }


}

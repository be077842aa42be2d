/*
 * Shows a live room's product list in a bottom dialog, with a cart-count badge, a
 * loading/empty/error state and exposure and dwell-time analytics. initChildView binds the views,
 * and setRoomId must come after it because it fetches both the cart count and the product list
 * into those lateinit views. The product request drives the four state helpers, and exactly one of
 * list, loading, empty or error is visible at a time. mList holds the last successful response and
 * is what the scroll listener reads when reporting item exposure.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.router.RouterUtils
import com.belnerel.lib_core.widget.BottomDialogBase
import com.belnerel.lib_core.widget.toast.ToastUtils
import com.belnerel.lib_live.R
import com.belnerel.lib_live.adapter.watch.LiveGoodsShowAdapter
import com.belnerel.lib_live.bean.watch.WatchLiveCartCountBean
import com.belnerel.lib_live.bean.watch.WatchRoomProductBean
import com.belnerel.lib_live.bean.watch.WatchRoomProductBean.TJRoomProductInfo
import com.belnerel.lib_live.bean.watch.WatchRoomProductBean.TJRoomProductResponse
import com.belnerel.lib_live.common.SensorsUtils

/**
 * 直播间商品列表
 */
 class WatchLiveGoodListView : BottomDialogBase {
    private lateinit var shopCount: UnReadCountView
    private lateinit var loadingView: WatchBaseLoadingView
    private lateinit var emptyView: WatchBaseEmptyView
    private lateinit var errorView: WatchBaseErrorView
    private lateinit var shopCartLayout: RelativeLayout
    private lateinit var shopOderLayout: RelativeLayout
    private lateinit var lisCountView: TextView
    private lateinit var mListView:RecyclerView
    private var mAdapter: LiveGoodsShowAdapter? = null
    /**
     * Set only by setRoomId and sent with every request and analytics report made afterwards.
     */
    private var roomId:String = ""
    companion object{
        private const val TAG = "WatchLiveGoodListView"
    }
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,attrs,defStyleAttr)

    override fun getRootViewIds(): Int {
        return R.layout.watch_live_goods_list_view
    }

    override fun initChildView(view: View) {
        // Start of the viewing period; onDetachedFromWindow pairs it with the detach time in
        // reportLiveShopDetail.
        reportStartTime = System.currentTimeMillis()
        shopCount = findViewById(R.id.shop_count)
        loadingView = findViewById(R.id.goods_list_loading)
        emptyView = findViewById(R.id.goods_list_empty)
        errorView = findViewById(R.id.good_list_error)
        shopCartLayout = findViewById(R.id.shop_cart_layout)
        shopOderLayout = findViewById(R.id.shop_order_layout)
        lisCountView = findViewById(R.id.list_count_view)
        val close:ImageView = view.findViewById(R.id.close_btn)
        close.setOnClickListener{ dismiss()}
        mAdapter = LiveGoodsShowAdapter(mContext)
        mListView = view.findViewById(R.id.goods_list_view)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mListView.layoutManager = linearLayoutManager
        mListView.adapter = mAdapter
        // Tapping the empty or error placeholder re-runs the full fetch, which switches back to
        // the loading view first.
        emptyView.setOnClickListener { getGoodListData() }
        errorView.setOnClickListener{getGoodListData()}
        shopCartLayout.setOnClickListener { RouterUtils.openCartAct("fromLive") }
        shopOderLayout.setOnClickListener { RouterUtils.openOrderCenterActivity(from = "fromLive") }
        //商品曝光上报
        mListView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
                for (i in firstVisiblePosition..lastVisiblePosition){
                    // Adapter positions index mList directly, because the adapter is filled from
                    // mList in onSuccess.
                    val item = mList?.get(i)
                    item?.let { data ->
                        SensorsUtils.reportLiveCommodityEposure(roomId,data.spuId,data.skuId,data.spuName)
                    }

                }
            }
        })
    }
    /**
     * Null until the first successful product response, then replaced on every later success.
     */
    private var mList:List<TJRoomProductInfo>?=null
    private var reportStartTime = 0L
    /**
     * Sends the viewing period from initChildView until the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.e(TAG,"onDetachedFromWindow:...")
        SensorsUtils.reportLiveShopDetail(roomId,reportStartTime,System.currentTimeMillis())
    }

    /**
     * Refreshes only the cart badge, not the product list, and only when the host calls it.
     */
    fun onResume(){
        getCartCount()
    }

    fun setRoomId(roomId:String){
        // Stored before the requests because getGoodListData reads roomId when it builds the
        // request.
        this.roomId = roomId
        getCartCount()
        getGoodListData()
    }

    private fun getGoodListData(){
        showLoadingView()
        val watchRoomProductBean = WatchRoomProductBean()
        watchRoomProductBean.isHidden = "0"
        watchRoomProductBean.roomId = roomId
        watchRoomProductBean.request(mContext,object : APIBase.ResponseListener<TJRoomProductResponse>(){
            override fun onSuccess(data: TJRoomProductResponse?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                // The content view is shown first and replaced by the empty view below if the list
                // has no items.
                showContentView()
                mList = data?.data
                // The label counts the returned items; for example, null data or a null list gives
                // "商品列表（0）".
                lisCountView.text = "商品列表（${mList?.size ?: 0}）"
                // On an empty result the adapter keeps its previous items, but the list view is
                // hidden behind the empty view.
                if (mList.isNullOrEmpty()){
                    showEmptyView()
                }else{
                    // mList is non-null here because isNullOrEmpty returned false.
                    mAdapter?.setAdapterList(mList!!)
                    mAdapter?.notifyDataSetChanged()
                }
            }

            override fun onFailure(code: Int, result: String?) {
                Log.e(TAG,"onFailure: code = $code,result = $result")
                // The toast shows the raw result text passed to onFailure.
                ToastUtils.show(mContext,result)
                showErrorView()
            }
        })
    }

    private fun getCartCount(){
        val bean = WatchLiveCartCountBean()
        bean.request(context,false, object : APIBase.ResponseListener<WatchLiveCartCountBean.TJLiveCartCountResponse>(){
            override fun onSuccess(data: WatchLiveCartCountBean.TJLiveCartCountResponse?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                // Null data leaves the badge unchanged; a count of 3 shows the badge with 3, and 0
                // or less hides it.
                if (data != null){
                    if (data.count > 0){
                        shopCount.visibility = View.VISIBLE
                        shopCount.count = data.count
                    }else{
                        shopCount.visibility = View.GONE
                    }
                }
            }

            // A failed count request only logs, so the badge keeps its last state.
            override fun onFailure(code: Int, result: String?) {
                Log.e(TAG,"onFailure: code = $code,result = $result")
            }
        })
    }

    /**
     * Each of these four helpers sets exactly one of the list, loading, empty and error views to
     * VISIBLE and the other three to GONE.
     */
    private fun showLoadingView(){
        mListView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
    }
    private fun showEmptyView(){
        mListView.visibility = View.GONE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
    }
    private fun showErrorView(){
        mListView.visibility = View.GONE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }
    private fun showContentView(){
        mListView.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
    }
}

/*
 * A bottom sheet lists the products of a live room and lets the host hide products, or mark which
 * product is being explained. setData stores the room id and the product list and fills the
 * adapter. updateList and locationIndex then work on that stored list, changing explain flags or
 * scrolling to a product. When a row's operation is clicked in the adapter, updateProductList
 * sends that one product to the server. Only after success does it change mList and refresh the
 * adapter and the empty-state layout. setData must run before the other calls; until then they do
 * nothing, or show the empty layout.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.EventBusUtil
import com.belnerel.lib_core.util.LogUtil
import com.belnerel.lib_core.widget.BottomDialogBase
import com.belnerel.lib_core.widget.toast.ToastUtils
import com.belnerel.lib_live.R
import com.belnerel.lib_live.adapter.LiveGoodsShowAdapter
import com.belnerel.lib_live.bean.LiveProductListBean
import com.belnerel.lib_live.bean.LiveProductModifySetBean
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.common.OnOperationListener
import com.belnerel.lib_live.event.LiveEvent

/**
 * 直播间商品列表
 */
class TJLiveGoodListView : BottomDialogBase {
    private var mListView: RecyclerView? = null
    private var mAdapter: LiveGoodsShowAdapter? = null
    private var mCountText: TextView? = null
    private var mRoomId: String? = null
    private var mMannerView: TextView? = null
    private var mNoDataLayout: LinearLayout? = null

    /**
     * The list given to setData. Every later change edits its items or removes from it, then tells
     * the adapter to redraw.
     */
    private var mList: List<LiveProductListBean.LiveProductInfo>? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /*-----------------------------
      initialization
    -----------------------------*/
    override fun getRootViewIds(): Int {
        return R.layout.tj_live_goods_list_view
    }

    /**
     * Tapping the count text closes the sheet, and tapping the manager text posts a GOODS_MANAGER
     * event. Operation clicks from adapter rows all go to updateProductList.
     */
    override fun initChildView(view: View) {
        mNoDataLayout = view.findViewById(R.id.no_data_layout)
        mCountText = view.findViewById(R.id.list_count_view)
        mCountText?.setOnClickListener { dismiss() }
        mMannerView = view.findViewById(R.id.list_manner_view)
        mMannerView?.setOnClickListener {
            EventBusUtil.post(LiveEvent(LiveEvent.GOODS_MANAGER))
        }
        mAdapter = LiveGoodsShowAdapter(mContext, object : OnOperationListener {
            override fun onOperationClick(
                position: Int,
                type: Int,
                data: LiveProductListBean.LiveProductInfo
            ) {
                updateProductList(position, type, data)
            }
        })
        mListView = view.findViewById(R.id.goods_list_view)
        //create a layoutmanager, defalut vertical
        linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager?.setOrientation(LinearLayoutManager.VERTICAL)
        mListView?.setLayoutManager(linearLayoutManager)
        //add Adapter
        mListView?.setAdapter(mAdapter)
    }

    fun setData(id: String?, list: List<LiveProductListBean.LiveProductInfo>?) {
        mRoomId = id
        mList = list
        // With APP_TYPE 1 the manager entry is always shown. With 0 it is hidden while a live
        // stream runs. Any other value leaves its visibility as it was.
        if(BaseConfig.APP_TYPE == 1) mMannerView?.visibility = View.VISIBLE
        else if(BaseConfig.APP_TYPE == 0) mMannerView?.visibility = if (LiveManager.isLiveRunning()) View.GONE else View.VISIBLE
        // A null list leaves the adapter rows and the count text unchanged, but showNoDataLayout
        // still runs and shows the empty state.
        if (mList != null) {
            mCountText?.text = "商品列表（${mList?.size}）"
            mAdapter?.setAdapterList(mList as MutableList<LiveProductListBean.LiveProductInfo>)
            mAdapter?.notifyDataSetChanged()
        }
        showNoDataLayout()
    }

    fun showNoDataLayout() {
        // A null list counts as size 0, so both null and empty show the no-data layout.
        if ((mList?.size ?: 0) == 0) mNoDataLayout?.visibility = View.VISIBLE
        else mNoDataLayout?.visibility = View.GONE
    }

    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * The item ends at the top of the list when it sits above or inside the visible range. If it
     * sits below, scrollToPosition only scrolls until it becomes visible.
     */
    private fun moveToPosition(n: Int) {
        val firstItem: Int = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastItem: Int = linearLayoutManager?.findLastVisibleItemPosition() ?: 0

        if (n <= firstItem){
            mListView?.scrollToPosition(n)
        }else if ( n <= lastItem ){
            // The child index is relative to the first visible row. With first 3, last 8 and n 5,
            // child 2's top offset is scrolled away, which lifts row 5 to the top.
            val top: Int = mListView?.getChildAt(n - firstItem)?.getTop() ?: 0
            mListView?.scrollBy(0, top)
        }else{
            mListView?.scrollToPosition(n)
        }
    }

    /**
     * A linear search finds the first product whose spuId matches. For spuIds [a, b, c] and "b",
     * index 1 is scrolled to. No match, a null list or an empty id does nothing.
     */
    fun locationIndex(spuId: String?) {
        if (TextUtils.isEmpty(spuId)) return
        LogUtil.log("debug", mList?.size.toString())
        mList?.let { list ->
            var index = -1
            for ((i, item) in list.withIndex()) {
                if (TextUtils.equals(item.spuId, spuId)) {
                    index = i
                    break
                }
            }
            LogUtil.log("debug", index.toString())
            if (index >= 0) moveToPosition(index)
        }
    }

    /**
     * Every flag is reset first, so at most one matching row per skuId ends up explaining. With
     * isExplain false or no match, all rows end at 0.
     */
    fun updateList(isExplain: Boolean, id: String?) {
        mList?.let { list ->
            list.forEach {
                it.isExplain = 0
                if(isExplain && TextUtils.equals(id, it.skuId)) {
                    it.isExplain = 1
                }
            }
            mAdapter?.notifyDataSetChanged()
        }
        showNoDataLayout()
    }

    /**
     * The request always carries the room id, the operation type and a one-item list holding the
     * clicked product. Without a room id nothing is sent. The position argument is not used to
     * find the row.
     */
    private fun updateProductList(position: Int, type: Int, data: LiveProductListBean.LiveProductInfo) {
        val roomId = mRoomId ?: return
        val list = ArrayList<LiveProductListBean.LiveProductInfo>()
        list.add(data)
        val bean = LiveProductModifySetBean(roomId, type, list)
        bean.request(mContext, object : APIBase.ResponseListener<LiveProductModifySetBean.LiveProductModifySetResponse>() {
            override fun onSuccess(data: LiveProductModifySetBean.LiveProductModifySetResponse?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                // The local list changes only after the server accepts the request. The row is the
                // product sent, not the one now at position, which an earlier removal may have moved.
                mList?.let { dataList ->
                    val product = list[0]
                    when(type) {
                        // HIDE_TYPE removes the row.
                        LiveProductModifySetBean.HIDE_TYPE -> {
                            (dataList as MutableList<LiveProductListBean.LiveProductInfo>).remove(product)
                            mCountText?.text = "商品列表（${dataList.size}）"
                        }
                        // EXPLAIN_TYPE clears the row currently being explained before marking this
                        // one, keeping a single explaining row.
                        LiveProductModifySetBean.EXPLAIN_TYPE -> {
                            for (item in dataList) {
                                if (item.isExplain == 1) {
                                    item.isExplain = 0
                                    break
                                }
                            }
                            product.isExplain = 1
                        }
                        // CANCEL_EXPLAIN clears this row's flag. Any other type only refreshes the list.
                        LiveProductModifySetBean.CANCEL_EXPLAIN -> {
                            product.isExplain = 0
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                    showNoDataLayout()
                }
            }

            override fun onFailure(code: Int, result: String?) {
                // On failure only a toast appears, and the list stays unchanged.
                ToastUtils.show(mContext, "服务器异常")
            }
        })
    }

}

/*
 * Sends a POST request that applies one management action to a room's products. The action is
 * chosen by type from the companion constants, and the products are given as
 * LiveProductListBean.LiveProductInfo rows. The reply's data field reports the result as a
 * Boolean.
 */
package com.belnerel.lib_live.bean

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.BaseConfig.configLiveHost

/**
 * 【主播】App端直播商品-商品管理设置
 * * 上下架、置顶、讲解、隐藏
 */
class LiveProductModifySetBean constructor(
    var roomId: String?, var type: Int, var productSpuModifyParams: MutableList<LiveProductListBean.LiveProductInfo>?) : APIBaseRequest<LiveProductModifySetBean.LiveProductModifySetResponse>() {

    /**
     * The codes are grouped by tens: 10 and 11 for shelving and hiding, 20 and 21 for starting and
     * cancelling an explanation, and 40 for sorting.
     */
    companion object{
        const val PUT_AWAY_TYPE = 10
        const val HIDE_TYPE = 11
        const val EXPLAIN_TYPE = 20
        const val CANCEL_EXPLAIN = 21
        const val SORT_TYPE = 40
    }

    override fun getHttpUrl(): String {
        return "/live/app/liveRoomProduct/modifySet".configLiveHost()
    }

    override fun isPostType(): Boolean {
        return true
    }

    override fun getAppType(): Int {
        return BaseConfig.APP_TYPE
    }

    class LiveProductModifySetResponse(): BaseResponseData(){

        var data:Boolean = false
    }

}

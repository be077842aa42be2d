/*
 * Requests a live room's product list by POST, sending the room id and an isHidden flag. The reply
 * is a mutable list of LiveProductInfo rows, and the same type is reused as the item type of the
 * modify-set request.
 */
package com.belnerel.lib_live.bean

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.BaseConfig.configLiveHost

class LiveProductListBean constructor(
    var isHidden: Int, var roomId: String?) : APIBaseRequest<LiveProductListBean.LiveProductResponse>() {


    override fun getHttpUrl(): String {
        return "/live/app/liveRoomProduct/list".configLiveHost()
    }

    override fun isPostType(): Boolean {
        return true
    }

    override fun getAppType(): Int {
        return BaseConfig.APP_TYPE
    }

    class LiveProductResponse(): BaseResponseData(){

        /**
         * Nullable and mutable: check for null before use. Rows can be edited, reordered or
         * removed in place.
         */
        var data: MutableList<LiveProductInfo>? = null
    }

    /**
     * Several flags are Int values, such as isHidden with 0 or 1. Among the counts, only saleNum
     * is nullable, and isCheck is a separate Boolean that starts as false.
     */
    class LiveProductInfo(){
        var isExplain: Int = 0
        /**
         * 是否隐藏0-不隐藏 1-隐藏
         */
        var isHidden: Int = 0
        var isTop: Int = 0
        var natureVal: String? = null
        var recordId: String? = null
        var roomId: String? = null
        var ruleVal: String? = null
        var saleNum: Int? = null
        var serialNo: Int = 0
        var skuId: String? = null
        var skuName: String? = null
        var skuPrice: String? = null
        /**
         * 排序权重
         */
        var sort: Int = 0
        var spuId: String? = null
        var spuImgUrl: String? = null
        var spuName: String? = null
        var stockNum: Int = 0

        var isCheck:Boolean = false
    }

}

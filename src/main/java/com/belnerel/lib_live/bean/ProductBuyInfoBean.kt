/*
 * Describes a POST request for a product's purchase figures in a live room, keyed by spuId and
 * roomId and typed with ProductBuyInfoResponse.
 */
package com.belnerel.lib_live.bean

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig

class ProductBuyInfoBean(var spuId: String?, var roomId: String?) :
    APIBaseRequest<ProductBuyInfoBean.ProductBuyInfoResponse>() {

    override fun getHttpUrl(): String {
        return BaseConfig.configLiveHost("/live/app/liveRoomData/productBuyInfo")
    }

    override fun isPostType(): Boolean {
        return true
    }

    override fun getAppType(): Int {
        return BaseConfig.APP_TYPE
    }


    class ProductBuyInfoResponse : BaseResponseData() {
        var productUvPerson: Int = 0
            /**
             * Outside code can only read these counts, and both start at 0.
             */
            private set
        var productNum: Int = 0
            private set
    }

}

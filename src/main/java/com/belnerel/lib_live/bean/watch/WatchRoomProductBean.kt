package com.belnerel.lib_live.bean.watch

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig

/**
 * Posted request for a room's product list. The server replies with TJRoomProductResponse, whose
 * data is null when absent.
 */
class WatchRoomProductBean : APIBaseRequest<WatchRoomProductBean.TJRoomProductResponse>() {

    var roomId: String = ""

    /**
     * Sent as a string flag, while each returned TJRoomProductInfo carries isHidden as an Int.
     */
    var isHidden: String = "0"

    override fun getHttpUrl(): String =
        BaseConfig.configLiveHost("/live/app/liveRoomProduct/listOfView")

    override fun isPostType(): Boolean = true

    class TJRoomProductResponse : BaseResponseData() {

        var data: List<TJRoomProductInfo>? = null
    }

    class TJRoomProductInfo {

        var recordId: String? = null

        //关联ID

        var skuName: String? = null

        //SKU名称

        var sort: Int = 0

        //排序

        var roomId: String? = null

        //直播间ID

        var skuId: String? = null

        //SKU ID

        var skuPrice: Double = 0.0

        //SKU价格

        var spuImgUrl: String? = null

        //商品图标

        var spuId: String? = null

        //商品ID

        var spuName: String? = null

        //商品名称

        var stockNum: Int = 0

        //库存数量

        var natureVal: String? = null

        //性状

        var saleNum: Int = 0

        //销售量

        var ruleVal: String? = null

        //规格

        var serialNo: Int = 0

        //序号

        var isTop: Int = 0

        //是否置顶

        var isExplain: Int = 0

        //是否推荐

        var isHidden: Int = 0

        //是否前台隐藏


        val isTopOn: Boolean
            get() = this.isTop ==1


        /**
         * Like isTopOn, only the value 1 counts as true. 0, 2 or any other value reads false.
         */
        val isExplainOn: Boolean
            get() = this.isExplain ==1
    }
}

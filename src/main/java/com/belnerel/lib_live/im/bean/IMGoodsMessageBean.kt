/*
 * Goods card data carried in IM messages; serialNo defaults to 1 and price to 0.0, though both
 * stay nullable and can still be set to null.
 */
package com.belnerel.lib_live.im.bean

class IMGoodsMessageBean {
    /**
     * 货品id
     */
    var spuId: String? = null
    /**
     * 商品id
     */
    var skuId: String? = null
    /**
     * 货品序号
     */
    var serialNo: Int? = 1
    /**
     * 货品ImageURl
     */
    var url: String? = null
    /**
     * 货品名字
     */
    var name: String? = null
    /**
     * 货品价格
     */
    var price: Double? = 0.0

    var isTop = 0

    override fun toString(): String {
        // The log labels differ from the field names, and isTop is left out.
        return "TJGoodsCardMessageBean(spuId=$spuId, skuId=$skuId, serialNumber=$serialNo, goodsUrl=$url, goodsName=$name, goodsPrice=$price)"
    }

}

/*
 * Holds a goods entry as a type string plus an optional name and spu and sku identifiers.
 */
package com.belnerel.lib_live.bean.watch

data class WatchLiveGoodsBean(
    var type:String="",
    var name:String?= null,
    var spuId:String?= null,
    var skuId:String?= null
)

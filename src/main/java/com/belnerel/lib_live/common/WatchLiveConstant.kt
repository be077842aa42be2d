/*
 * Holds shared constants for the live module: integer live-state codes and string
 * message-operation names. They are nested as objects in an interface and read as
 * WatchLiveConstant.LiveState.LIVING.
 */
package com.belnerel.lib_live.common

interface WatchLiveConstant {

    object LiveState {
        const val UN_LIVE = 0 // 未开始直播
        const val LIVING = 1 // 直播中
        const val FINISH = 2 // 已结束
        const val CANCEL = 3
        const val PAUSE = 4
        const val CUTOFF = -1 // 中途断播（正常结束都是 2，直播中断播是 -1）
    }

    object LiveMessageOperation {
        const val OPEN_PERMISSION = "OpenPermission"
        const val OPEN_FLOAT_WINDOW = "OpenWindow"
        const val CLOSE_FLOAT_WINDOW = "CloseWindow"
        const val BROWSE_GOODS = "BrowseGoods"
        const val BUYING_GOODS = "BuyingGoods"
        const val ADD_SHOP_CAR = "AddShopCar"
        const val BUY_GOODS = "BuyGoods"
    }
}

/*
 * Product action callback; its default body does nothing, so overriding is optional.
 */
package com.belnerel.lib_live.common

import com.belnerel.lib_live.bean.LiveProductListBean

/**
 * 直播间商品操作的回调
 */
interface OnOperationListener {

    fun onOperationClick(position: Int, type: Int, data: LiveProductListBean.LiveProductInfo) {
        //Nothing
    }

}

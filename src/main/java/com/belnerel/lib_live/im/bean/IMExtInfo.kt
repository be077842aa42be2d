/*
 * Message extension: action type, count, detail id and attached goods data.
 */
package com.belnerel.lib_live.im.bean

class IMExtInfo {
    /**
     * "TOP" 置顶
     */
    var type: String? = null
    var number = 0
    var detailId: String? = null
    var info: IMGoodsMessageBean? = null
}

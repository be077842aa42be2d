/*
 * Holds one timed message's data: type, sender id, icon and nickname, goods info, room, two
 * product counters and an anchor flag.
 */
package com.belnerel.lib_live.widget.timedmsg.bean

import com.belnerel.lib_live.im.bean.IMGoodsMessageBean

class TJTimedMessageBean {
    var type: String? = null

    var userId: String? = null
    var userIcon: String? = null

    var nickName: String? = null

    var goodInfo: IMGoodsMessageBean? = null // 商品参数

    var roomId: String? = null

    var productNum = 0

    var productUvPerson = 0

    var isAnchor: Boolean = false
}

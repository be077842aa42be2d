/*
 * Holds one chat message with its id, sender nickname, text, anchor and private flags, and an
 * optional @-user.
 */
package com.belnerel.lib_live.bean

import com.belnerel.lib_live.im.bean.IMAtUserBean

class TJMessageBean {

    var msgId: String? = null
    var nikName: String? = null
    var msgText: String? = null

    //是否是主播
    var isAnchor = false

    //是否是私聊消息
    var isPrivate = false

    //@用户
    var atUserBean: IMAtUserBean? = null

}

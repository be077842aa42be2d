/*
 * One chat or event message as shown in the room; type holds an IMMessageType string, and content
 * starts empty rather than null.
 */
package com.belnerel.lib_live.im.bean

class IMMessageBean {
    var type: String? = null //消息类型 IMMessageType
    var userId: String? = null //userID
    var userIcon: String? = null //头像
    var nickName: String? = null //昵称
    var isPrivate = false //是否私信
    var atUserBean: IMAtUserBean? = null //艾特对象
    var content: String? = "" //文本消息内容
    var extInfo: IMExtInfo? = null //货品信息

    override fun toString(): String {
        // Leaves out isPrivate and atUserBean, and extInfo prints in the default object form
        // because IMExtInfo has no toString override.
        return "IMMessageBean(type=$type, userId=$userId, userIcon=$userIcon, nickName=$nickName, content=$content, extInfo=$extInfo)"
    }

}

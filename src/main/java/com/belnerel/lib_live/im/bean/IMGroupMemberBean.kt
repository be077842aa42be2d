package com.belnerel.lib_live.im.bean

/**
 * All fields start null and may stay null.
 */
class IMGroupMemberBean {
    var userID: String? = null //该群消息成员的 userID
    var nickName: String? = null //该群消息成员的昵称
    var faceUrl: String? = null //该群消息成员的头像地址
}

/*
 * Sender nickname, sender id and private flag attached to a chat message.
 */
package com.belnerel.lib_live.im.bean

class IMCloudCustomData{
    /**
     * 发送文本的昵称
     */
    var nickName: String? = null
    /**
     * 发送文本的用户id
     */
    var userId: String? = null
    /**
     * 是否私聊
     */
    var isPrivate: Boolean = false
}

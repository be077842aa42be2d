/*
 * Turns IM message beans into the beans the live room displays, one kind for ordinary chat and one
 * for timed notices. A null message still yields a bean whose copied fields are null, and in chat
 * it gets the anonymous name.
 */
package com.belnerel.lib_live.common

import android.util.Log
import com.belnerel.lib_live.bean.TJMessageBean
import com.belnerel.lib_live.im.bean.IMMessageBean
import com.belnerel.lib_live.widget.timedmsg.bean.TJTimedMessageBean

/**
 * 消息帮助类
 */
object LiveMessageHelper {

    private const val TAG = "LiveMessageHelper"

    /**
     * 创建通用消息
     */
    fun makeChatMessage(imMessageBean: IMMessageBean?):
            TJMessageBean {
        val bean = TJMessageBean()
        bean.msgId = imMessageBean?.userId
        // A null, empty or whitespace-only nickname is shown as the fixed anonymous label.
        if (imMessageBean?.nickName.isNullOrBlank()) {
            bean.nikName = "匿名用户"
        } else {
            bean.nikName = imMessageBean?.nickName
        }

        // The sender counts as the anchor when the user id contains Open_Admin; a null id reads
        // false.
        bean.isAnchor = imMessageBean?.userId?.contains("Open_Admin") ?: false
        bean.msgText = imMessageBean?.content
        bean.isPrivate = imMessageBean?.isPrivate ?: false
        bean.atUserBean = imMessageBean?.atUserBean

        Log.e(TAG, "createChatMessage: bean = $bean")

        return bean
    }

    /**
     * 创建定时信息展示消息
     */
    fun makeTimedMessage(imMessageBean: IMMessageBean?, mRoomId: String?):
            TJTimedMessageBean {
        val bean = TJTimedMessageBean()
        bean.type = imMessageBean?.type
        bean.userId = imMessageBean?.userId
        bean.userIcon = imMessageBean?.userIcon
        bean.nickName = imMessageBean?.nickName
        // Only extInfo.info is copied, and it is null if either part is missing.
        bean.goodInfo = imMessageBean?.extInfo?.info
        bean.roomId = mRoomId

        Log.e(TAG, "makeTimedMessage: bean = $bean")

        return bean
    }

}

/*
 * Groups the IM constants into nested objects under one interface, read as
 * IMConstant.IMMessageType.CHAT and the like: error codes, group custom-info keys, member role
 * filters, message priorities, praise kinds and message type tags. Nothing here holds state or
 * logic. Each string is matched by its value, not its name, and some names repeat across objects
 * with different values, so always qualify them with their object.
 */
package com.belnerel.lib_live.im.constant

interface IMConstant {

    /**
     * Numeric codes matched against IM error results; two separate codes, 6206 and 70001, are both
     * listed for an expired UserSig, so an expiry check has to cover each of them.
     */
    object IMErrorCode { //错误码
        /**
         * 已经加入该群组 etc.
         */
        const val ERROR_ALREADY_JOIN_GROUP = 10013
        /**
         * 被禁言
         */
        const val ERROR_FORBIDDEN_SPEAK = 10017

        /**
         * UserSig 已经过期
         */
        const val ERR_USER_SIG_EXPIRED = 6206

        /**
         * UserSig 已经过期（与上面有什么不同）
         */
        const val ERR_SVR_ACCOUNT_USERSIG_EXPIRED = 70001
    }

    /**
     * Keys for group custom info; the lowercase "room_data" key is a different string from the
     * IMMessageType.ROOM_DATA tag "ROOM_DATA", so the two must not be swapped.
     */
    object IMGroupCustomInfo {  //群组自定义信息的key
        /**
         * 群组信息中设置群公告,以此字段为key
         */
        const val NOTIFICATION = "notification"

        /**
         * 群组配置以此字段为key
         */
        const val ROOM_SET = "room_set"

        /**
         * 群组数据以此字段为key
         */
        const val ROOM_DATA = "room_data"
    }

    /**
     * Owner, admin and common each take a single bit (1, 2, 4), so they can be OR-ed without
     * overlap, e.g. 0x01 or 0x02 gives 3; FILTER_ALL is zero and sets no role bit.
     */
    object IMGroupMemberFilter { //群成员标示
        /**
         * 包括群主、管理员、普通成员。相当于查看群内全部成员。
         */
        const val FILTER_ALL = 0x00
        /**
         * 群主 role == 400
         */
        const val FILTER_OWNER = 0x01
        /**
         * 管理员 role == 300
         */
        const val FILTER_ADMIN = 0x02
        /**
         * 普通成员 role == 200
         */
        const val FILTER_COMMON = 0x04
    }

    /**
     * Plain ints from 0 to 3; the numeric order does not follow priority, since DEFAULT is 0 and
     * HIGH is 1.
     */
    object IMMessagePriority { //消息接收优先级
        /**
         * 不设置该字段,即默认规则
         *  在线消息^[0,2]:离线push、未读计数、漫游(即同步消息实例)
         *  在线消息^[3,7]:离线push、漫游
         *  在线消息^[8,9]:离线push
         */
        const val DEFAULT = 0
        /**
         * 高优先级
         * push、未读计数、漫游
         */
        const val HIGH = 1
        /**
         * 较高优先级
         *  不设置该字段,与高优先级相同
         */
        const val NORMAL = 2
        /**
         *  普通优先级
         *  漫游
         */
        const val LOW = 3
    }

    /**
     * Praise kind tags; BUY here is "BUY", while IMMessageType.BUY is "BUYING_GOODS", so the same
     * name stands for different strings.
     */
    object IMPraiseType {
        /**
         * 微笑
         */
        const val SMILE = "SMILE"

        /**
         * 飞吻
         */
        const val KISS = "KISS"

        /**
         * 口哨
         */
        const val WHISTLE = "WHISTLE"

        /**
         * 疑问
         */
        const val WONDER = "WONDER"

        /**
         * 爱心
         */
        const val HEARTS = "HEARTS"

        /**
         * 太酷
         */
        const val COOL = "COOL"

        /**
         * 给力
         */
        const val FABULOUS = "FABULOUS"

        /**
         * 购买
         */
        const val BUY = "BUY"
    }

    /**
     * Message type tags stored in IMMessageBean.type; several values differ from their names, e.g.
     * OPEN_SELL is "OPEN_SHOP", HOT_SELL is "BUY_GOODS" and LEAVE is mixed-case "Leave", and
     * Kotlin string equality is case-sensitive.
     */
    object IMMessageType { //消息类型
        /**
         * 聊天
         */
        const val CHAT = "CHAT"

        /**
         * 置顶公告
         */
        const val NOTICE = "NOTICE"

        /**
         * 进入直播间
         */
        const val COME = "COME"

        /**
         * 退出直播间
         */
        const val LEAVE = "Leave"

        /**
         * 统计信息的变化
         */
        const val ROOM_DATA = "ROOM_DATA"

        /**
         * 禁言
         */
        const val SHUT_UP = "SHUTUP"

        /**
         * 解除禁言
         */
        const val RELEASE_SHUT_UP = "RELEASE_SHUTUP"

        /**
         * 开启聊天
         */
        const val OPEN_CHAT = "OPEN_CHAT"

        /**
         * 关闭聊天
         */
        const val CLOSE_CHAT = "CLOSE_CHAT"

        /**
         * 点赞
         */
        const val LIKE = "LIKE"

        /**
         * 开启点赞
         */
        const val OPEN_LIKE = "OPEN_LIKE"

        /**
         * 关闭点赞
         */
        const val CLOSE_LIKE = "CLOSE_LIKE"

        /**
         * 开放购买
         */
        const val OPEN_SELL = "OPEN_SHOP"

        /**
         * 关闭购买
         */
        const val CLOSE_SELL = "CLOSE_SHOP"

        /**
         * 开放分享
         */
        const val OPEN_SHARE = "OPEN_SHARE"

        /**
         * 关闭分享
         */
        const val CLOSE_SHARE = "CLOSE_SHARE"

        /**
         * 浏览货品
         */
        const val BROWSE = "VIEW_GOODS"

        /**
         * 加入购物车
         */
        const val ADD_CART = "ADDCART_GOODS"

        /**
         * 即将下单
         */
        const val BUY = "BUYING_GOODS"

        /**
         * 热卖(下单)
         */
        const val HOT_SELL = "BUY_GOODS"

        /**
         * 开启讲解
         */
        const val START_EXPLAIN = "START_EXPLAIN"

        /**
         * 停止讲解
         */
        const val FINISH_EXPLAIN = "FINISH_EXPLAIN"

        /**
         * 分享
         */
        const val SHARE = "SHARE"

        /**
         * 关注主播
         */
        const val ATTENTION = "ATTENTION"

        /**
         * 直播开始
         */
        const val LIVE_START = "LIVE_START"

        /**
         * 暂停
         */
        const val LIVE_PAUSE = "LIVE_PAUSE"

        /**
         * 直播取消
         */
        const val LIVE_CANCEL = "LIVE_CANCEL"

        /**
         * 直播结束
         */
        const val LIVE_FINISH = "LIVE_FINISH"

        /**
         * IM恢复
         */
        const val LIVE_RESUME = "LIVE_RESUME"
    }


    /**
     * Kept in the companion, so it is read as IMConstant.ANCHOR_IDENTIFY without implementing the
     * interface.
     */
    companion object {
        /**
         * admin-identify:识别号
         */
        const val ANCHOR_IDENTIFY = "Open_Admin"
    }

}

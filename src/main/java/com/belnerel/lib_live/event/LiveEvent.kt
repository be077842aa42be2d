package com.belnerel.lib_live.event

/**
 * 主播后台首页Event
 */
class LiveEvent(var type:Int) {
    /**
     * Type codes run 0x01 to 0x10. Each must stay unique, since type is the only tag an event
     * carries and receivers branch on it.
     */
    companion object {
        const val DECORATE_BACK_TYPE= 0x01 //装修返回
        const val DECORATE_GO_TYPE= 0x02 //前往装修
        const val GOODS_MANAGER = 0x03  //货品管理
        const val LIVE_PAUSE = 0x04 //暂停直播
        const val LIVE_RESUME = 0x05 //恢复直播
        const val LIVE_FINISH = 0x06 //结束直播
        const val LIVE_SHARE_TYPE = 0x07 //分享
        const val LIVE_TIPS_TYPE = 0x08 //提示
        const val LIVE_UPDATE_GOODS_LIST = 0x09 //刷新商品列表
        const val LIVE_GOODS_DIALOG = 0x0A //监听手机返回键
        const val LIVE_DES_CONNECTED = 0x0B //连接RTC操作完成通知id
        const val LIVE_GAG_TYPE = 0x0C //禁言操作
        const val LIVE_SEND_NOTICE = 0x0D //群公告
        const val LIVE_BLACK_LIST= 0x0E //拉黑
        const val LIVE_DATA_STAS= 0x0F //上传直播数据统计
        const val LIVE_IM_KICKED_OFFLINE = 0x10 // IM被踢下线
    }
    var topImageUrl:String?=null //顶部背景图
    var centerImageUrl:String?=null //中间背景图
    var bottomImageUrl:String?=null //底部背景图

    var skuId:String?=null
    var userId:String? = null //禁授操作user
    /**
     * For LIVE_GAG_TYPE, the nickname of the user in userId.
     */
    var nikeName:String? = null //公告内容
}

package com.belnerel.lib_live.im.interfaces

/**
 * 接收自定义消息或通用消息查询
 */
interface IMReceiveMsgCallback<T> {
    /**
     * 收到消息
     */
    fun onReceiveMessage(model: T?)
}

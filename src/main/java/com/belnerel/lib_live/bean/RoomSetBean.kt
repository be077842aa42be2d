/*
 * Holds local camera, mute and mirror switches, all off by default.
 */
package com.belnerel.lib_live.bean

class RoomSetBean {

    /**
     * 是否后置摄像机
     */
    var isRearCamera = false

    /**
     * 是否静音
     */
    var isCloseVoice = false
    var isOpenMirror = false

}

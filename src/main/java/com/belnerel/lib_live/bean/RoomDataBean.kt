/*
 * Holds a room's hot score, like count and view count, all starting at zero.
 */
package com.belnerel.lib_live.bean

class RoomDataBean {

    var hotNum = 0f
    var likeCount = 0
    var viewCount = 0

    override fun toString(): String {
        return "TJLiveRoomDataBean(hotNum=$hotNum, likeCount=$likeCount, viewCount=$viewCount)"
    }

}

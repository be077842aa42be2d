/*
 * Holds the id and nickname of a user @-mentioned in a message.
 */
package com.belnerel.lib_live.im.bean

class IMAtUserBean {
    var id: String? = null //谁的id
    var nickName: String? = null //谁的昵称
}

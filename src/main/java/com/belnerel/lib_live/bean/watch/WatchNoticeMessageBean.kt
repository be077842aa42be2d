/*
 * Holds the text of a notice message, which toString prints under the label TJNoticeMessageBean.
 */
package com.belnerel.lib_live.bean.watch

class WatchNoticeMessageBean {
    var content: String? = null
    override fun toString(): String {
        return "TJNoticeMessageBean(content=$content)"
    }
}

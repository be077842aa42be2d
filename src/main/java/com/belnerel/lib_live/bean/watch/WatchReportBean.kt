/*
 * Holds one selectable report option: its text, its id and whether it is currently selected.
 */
package com.belnerel.lib_live.bean.watch

class WatchReportBean {
    var text: String? = null
    var id: String? = null
    var isSelect: Boolean = false
}

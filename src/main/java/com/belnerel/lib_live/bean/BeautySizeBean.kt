/*
 * Holds one mutable position value that starts at 50.
 */
package com.belnerel.lib_live.bean

class BeautySizeBean {
    var position = 50
}

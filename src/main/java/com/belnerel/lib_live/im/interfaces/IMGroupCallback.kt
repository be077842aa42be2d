/*
 * Declares an empty callback interface with no members to implement.
 */
package com.belnerel.lib_live.im.interfaces

interface IMGroupCallback {
}

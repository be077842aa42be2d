/*
 * Generic result callback whose success and failure hooks do nothing unless overridden.
 */
package com.belnerel.lib_live.im.interfaces

/**
 *  通用回调
 */
abstract class IMCommonCallback<T> {
    open fun onSuccess(data: T?) {}
    open fun onFailed(code: Int, msg: String?) {}
}

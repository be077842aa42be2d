/*
 * Login result callback with overridable success, failure and retry-count hooks.
 */
package com.belnerel.lib_live.im.interfaces

abstract class IMLoginCallback<T> {
    open fun onSuccess(data: T?) {}
    open fun onFailed(code: Int, msg: String?) {}
    open fun onStartRetry(retryCount: Int) {}
}

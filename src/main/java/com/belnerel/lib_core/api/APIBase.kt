package com.belnerel.lib_core.api

/**
 * The reply envelope of the live backend: {"code": "200", "msg": "...", "data": ...}.
 */
class APIBase {

    /**
     * Told on the main thread how a request ended. onSuccess gets the parsed response, the raw
     * body and the envelope's code and message; a failed call, a non-2xx reply, an envelope code
     * other than SUCCESS_CODE or an unparsable body end in onFailure.
     */
    abstract class ResponseListener<T> {
        abstract fun onSuccess(data: T?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean)

        abstract fun onFailure(code: Int, result: String?)
    }

    companion object {
        const val SUCCESS_CODE = "200"

        /** Code given to onFailure when no reply (or no readable one) came back. */
        const val ERROR_CODE = -1
    }
}

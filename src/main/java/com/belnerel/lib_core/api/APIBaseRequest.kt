/*
 * Sends the subclass, serialized by Gson as JSON, to getHttpUrl() on a shared cached thread pool,
 * then posts the outcome to the main thread. call() does the HTTP exchange and turns it into a
 * Reply: a non-2xx status, an envelope code other than SUCCESS_CODE or a thrown exception becomes
 * Failure, and otherwise the data is parsed into T. request() can show a non-cancelable progress
 * dialog, which is dismissed on the main thread before the listener runs.
 */
package com.belnerel.lib_core.api

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.lang.reflect.ParameterizedType
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * A request to the live backend: the subclass's own fields are the JSON body, getHttpUrl() the
 * address, and T the type the reply's data is parsed into.
 */
abstract class APIBaseRequest<T> {

    abstract fun getHttpUrl(): String

    abstract fun isPostType(): Boolean

    open fun getAppType(): Int = BaseConfig.APP_TYPE

    fun request(context: Context, listener: APIBase.ResponseListener<in T>) {
        request(context, false, listener)
    }

    fun request(context: Context, isShowLoading: Boolean, listener: APIBase.ResponseListener<in T>) {
        // The dialog needs a live Activity; with any other Context, or with a finishing one, no
        // loading is shown.
        val loading = if (isShowLoading && context is Activity && !context.isFinishing) {
            Dialog(context).apply {
                setContentView(ProgressBar(context))
                setCancelable(false)
                show()
            }
        } else null
        // Serialized on the caller's thread before the pool runs, so the body holds the fields as
        // they are at the time of the call.
        val body = gson.toJson(this)
        executor.execute {
            val reply = try {
                call(body)
            } catch (e: Exception) {
                LogUtil.log(TAG, "${getHttpUrl()} failed: $e")
                // Any exception, from connecting through parsing, ends as ERROR_CODE with the
                // exception's message.
                Reply.Failure(APIBase.ERROR_CODE, e.message)
            }
            mainHandler.post {
                loading?.dismiss()
                when (reply) {
                    is Reply.Success -> listener.onSuccess(reply.data, reply.body, reply.code, reply.msg, true)
                    is Reply.Failure -> listener.onFailure(reply.code, reply.msg)
                }
            }
        }
    }

    private fun call(body: String): Reply<T> {
        val connection = URL(getHttpUrl()).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = if (isPostType()) "POST" else "GET"
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.setRequestProperty("appType", getAppType().toString())
            if (isPostType()) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val status = connection.responseCode
            // A non-2xx reply's body comes from errorStream, which may be null, and then text is
            // null.
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader()?.use { it.readText() }
            LogUtil.log(TAG, "${getHttpUrl()} $body -> $status $text")
            if (status !in 200..299) return Reply.Failure(status, text)
            val envelope = JsonParser.parseString(text).asJsonObject
            val code = envelope.get("code")?.takeUnless { it.isJsonNull }?.asString
            val msg = envelope.get("msg")?.takeUnless { it.isJsonNull }?.asString
            if (code != APIBase.SUCCESS_CODE) {
                // A missing or non-numeric code becomes ERROR_CODE; for example "401" gives 401,
                // but "E1" gives -1.
                return Reply.Failure(code?.toIntOrNull() ?: APIBase.ERROR_CODE, msg)
            }
            // An object reply is the response itself; any other data is the response's data field.
            val data = envelope.get("data")
            // T is taken from the type argument that the runtime class gives its direct
            // superclass, so the request class must itself extend APIBaseRequest<SomeType>.
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            val response: T = gson.fromJson(if (data != null && data.isJsonObject) data else envelope, type)
            return Reply.Success(response, text, code, msg)
        } finally {
            // Runs on every path, including early returns and exceptions.
            connection.disconnect()
        }
    }

    private sealed class Reply<out T> {
        class Success<T>(val data: T, val body: String?, val code: String?, val msg: String?) : Reply<T>()
        class Failure(val code: Int, val msg: String?) : Reply<Nothing>()
    }

    private companion object {
        const val TAG = "APIBaseRequest"
        val gson = Gson()
        val executor = Executors.newCachedThreadPool()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}

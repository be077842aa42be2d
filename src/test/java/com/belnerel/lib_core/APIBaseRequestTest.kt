/*
 * Checks APIBase requests end to end against a local HTTP server. Each test sets the reply the
 * server will give, sends a request bean and polls the main looper until the listener is called.
 * It then asserts on the request the server saw and on what reached the listener.
 * BaseConfig.LIVE_HOST points at the server for the length of each test.
 */
package com.belnerel.lib_core

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.bean.LiveOperateBean
import com.belnerel.lib_live.bean.SimpleInfoBean
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class APIBaseRequestTest {
    private lateinit var server: HttpServer
    /**
     * The status and body the server answers the next request with; tests set it before each
     * request.
     */
    private var reply: Pair<Int, String> = 200 to ""
    /**
     * The method, path and body of the latest request, joined by spaces.
     */
    private var received = ""

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back below once the server has
        // started.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received = exchange.requestMethod + " " + exchange.requestURI.path + " " +
                exchange.requestBody.readBytes().decodeToString()
            val bytes = reply.second.toByteArray()
            exchange.sendResponseHeaders(reply.first, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        BaseConfig.LIVE_HOST = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Records which callback ran. done is what awaitMain waits on, and onMainThread is set only on
     * success.
     */
    private class Outcome<T> : APIBase.ResponseListener<T>() {
        var data: T? = null
        var failure: Pair<Int, String?>? = null
        var done = false
        var onMainThread = false
        override fun onSuccess(data: T?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
            this.data = data
            onMainThread = Looper.myLooper() == Looper.getMainLooper()
            done = true
        }

        override fun onFailure(code: Int, result: String?) {
            failure = code to result
            done = true
        }
    }

    @Test
    fun postsItsFieldsAndDeliversTheParsedReplyOnTheMainThread() {
        // The string fields of the data object fill the parsed response.
        reply = 200 to """{"code":"200","msg":"success","data":{"viewCount":"12","likeCount":"3"}}"""
        val outcome = Outcome<SimpleInfoBean.SimpleInfoResponse>()
        SimpleInfoBean("10001").request(RuntimeEnvironment.getApplication(), outcome)
        awaitMain { outcome.done }
        assertEquals("""POST /live/app/liveRoomData/simpleInfo {"roomId":"10001"}""", received)
        assertTrue(outcome.onMainThread)
        assertEquals("12", outcome.data!!.viewCount)
        assertEquals("3", outcome.data!!.likeCount)

        // data that is no object fills the response's own data field
        reply = 200 to """{"code":"200","msg":"success","data":true}"""
        val operate = Outcome<LiveOperateBean.LiveOperateResponse>()
        LiveOperateBean("10001", LiveOperateBean.LIVE_PAUSE).request(RuntimeEnvironment.getApplication(), operate)
        awaitMain { operate.done }
        assertTrue(operate.data!!.data)
    }

    @Test
    fun failuresReachOnFailure() {
        // Each case pairs a status and body with the expected failure code and message. A body
        // code of 404 fails even with HTTP 200, a 500 passes its status and body through, and an
        // unparseable body gives APIBase.ERROR_CODE with an unchecked message.
        val cases = listOf(
            (200 to """{"code":"404","msg":"no such room","data":null}""") to (404 to "no such room"),
            (500 to "boom") to (500 to "boom"),
            (200 to "not json") to (APIBase.ERROR_CODE to null),
        )
        for ((given, expected) in cases) {
            reply = given
            val outcome = Outcome<SimpleInfoBean.SimpleInfoResponse>()
            SimpleInfoBean("10001").request(RuntimeEnvironment.getApplication(), outcome)
            awaitMain { outcome.done }
            assertEquals(expected.first, outcome.failure!!.first)
            if (expected.second != null) assertEquals(expected.second, outcome.failure!!.second)
        }
        // With the server stopped the request cannot connect, and that failure also reports
        // APIBase.ERROR_CODE.
        server.stop(0)
        val outcome = Outcome<SimpleInfoBean.SimpleInfoResponse>()
        SimpleInfoBean("10001").request(RuntimeEnvironment.getApplication(), outcome)
        awaitMain { outcome.done }
        assertEquals(APIBase.ERROR_CODE, outcome.failure!!.first)
    }
}

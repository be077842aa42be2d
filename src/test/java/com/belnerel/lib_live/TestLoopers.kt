package com.belnerel.lib_live

import android.os.Looper
import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.api.APIBaseRequest
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until condition holds (work from other threads posts to it), at most timeoutMs. */
fun awaitMain(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        assertTrue("timed out waiting on the main looper", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Sends this request to the backend stand-in, as the host app would, and returns the reply's data; a failure fails the test. */
fun <T> APIBaseRequest<T>.await(): T? {
    var reply: Pair<T?, String?>? = null
    request(RuntimeEnvironment.getApplication(), object : APIBase.ResponseListener<T>() {
        override fun onSuccess(data: T?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
            reply = data to null
        }

        override fun onFailure(code: Int, result: String?) {
            reply = null to "$code $result"
        }
    })
    awaitMain { reply != null }
    assertNull(reply!!.second)
    return reply!!.first
}

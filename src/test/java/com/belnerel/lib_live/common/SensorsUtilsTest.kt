/*
 * Calls each of SensorsUtils' four report methods with some ids null and checks that the events
 * reach the analytics SDK with their names and properties, as recorded in the example
 * application's trackedEvents. The SDK's server URL is checked first against ExampleSettings. Each
 * recorded event is reduced to its name plus the listed keys before it is compared, and the null
 * ids are expected to arrive as empty strings.
 */
package com.belnerel.lib_live.common

import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.example.ExampleApplication
import com.belnerel.lib_live.example.ExampleSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SensorsUtilsTest {

    @Test
    fun reportsReachTheSensorsSdkWithTheirNamesAndPropertiesNullIdsAsEmpty() {
        val app = RuntimeEnvironment.getApplication() as ExampleApplication
        assertEquals(ExampleSettings.sensorsServerUrl, SensorsDataAPI.sharedInstance(app).serverUrl)

        SensorsUtils.reportLiveShopDetail(null, 1000L, 2000L)
        SensorsUtils.reportLiveShopClick("10001", null, "sku1011", "Longjing green tea")
        SensorsUtils.reportLiveReadCardClick("10001", "spu101", null, null)
        SensorsUtils.reportLiveCommodityEposure(null, "spu101", "sku1011", null)

        // The SDK's callback sees its own preset properties too ($os, ...): only the reports' are compared.
        val keys = listOf("scene_type", "scene_name", "detail_id", "spu_id", "sku_id", "commodity_name", "starttime", "endtime")
        // Keys are copied in the order of keys, not in the order the event holds them, so each
        // event turns into one fixed string that compares exactly with the expected lines.
        fun reached() = app.trackedEvents.map { (event, p) -> "$event " + JSONObject().apply { keys.filter(p::has).forEach { put(it, p.get(it)) } } }
        val sent = listOf(
            """Sdk_Live_ShopperDetail {"detail_id":"","starttime":1000,"endtime":2000}""",
            """Sdk_ShopperCommodity {"scene_type":"3","scene_name":"直播服务","detail_id":"10001","spu_id":"","sku_id":"sku1011","commodity_name":"Longjing green tea"}""",
            """Sdk_Live_ReadCard {"detail_id":"10001","spu_id":"spu101","sku_id":"","commodity_name":""}""",
            """Sdk_CommodityEposure {"scene_type":"3","scene_name":"直播服务","detail_id":"","spu_id":"spu101","sku_id":"sku1011","commodity_name":""}""")
        // runCatching swallows a wait timeout, so the assertion below runs anyway and its message
        // lists whatever did arrive.
        runCatching { awaitMain { reached().containsAll(sent) } } // through the SDK's threads, in no set order
        assertTrue("reached: ${reached()}", reached().containsAll(sent))
    }
}

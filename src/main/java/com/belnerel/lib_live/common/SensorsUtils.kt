/*
 * Builds JSON properties for live-stream shopping events and reports them through the Sensors Data
 * SDK. Each report method turns null ids and names into empty strings, builds the properties with
 * jsonOf, logs them, and then calls sensorsTrack. sensorsTrack logs again and forwards to track on
 * SensorsDataAPI.sharedInstance(). No state is kept between calls, and the SDK instance is fetched
 * fresh on every call.
 */
package com.belnerel.lib_live.common

import android.util.Log
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Describe 直播数据上报
 */
private val TAG = "SensorsUtils"

/**
 * Describe  sensorsSdkApi交互接口
 */
object SensorsUtils {

    /**
     * Inside the object this constant shadows the file-level TAG, so every log call below uses
     * this one.
     */
    private const val TAG = "SensorsUtils"

    /**
     * 上报sensors
     * @param eventName 事件名称
     */
    fun sensorsTrack(eventName: String) {
        Log.i(TAG, "sensorsTrack eventName = $eventName")
        SensorsDataAPI.sharedInstance().track(eventName)
    }

    /**
     * 上报sensors
     * @param eventName 事件名称
     * @param properties 事件属性
     */
    fun sensorsTrack(eventName: String, properties: JSONObject) {
        Log.i(TAG, "sensorsTrack eventName = $eventName,properties = $properties")
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }

    /**
     * Pairs are put in argument order, and JSONObject.put replaces an existing key, so jsonOf("a"
     * to 1, "a" to 2) gives {"a":2}. No arguments gives an empty JSONObject.
     */
    fun <V> jsonOf(vararg pairs: Pair<String, V>): JSONObject {
        return if (pairs.isNotEmpty()) {
            JSONObject().apply {
                pairs.forEach {
                    put(it.first, it.second)
                }
            }
        } else {
            JSONObject()
        }
    }

    fun reportLiveShopDetail(liveId: String?, startTime: Long, endTime: Long) {
        // String and Long values are mixed here, so V is inferred as Any. The times are stored as
        // the given Long values, and a null liveId still yields a detail_id key holding "".
        val properties = jsonOf(
            "detail_id" to (liveId ?: ""), "starttime" to startTime, "endtime" to endTime
        )
        Log.e(TAG, "reportLiveShopDetail: jsonObject = $properties")
        sensorsTrack("Sdk_Live_ShopperDetail", properties)
    }

    fun reportLiveShopClick(liveId: String?, spuId: String?, skuId: String?, commodityName: String?) {
        // scene_type is stored as the string "3", not a number, in both this event and the
        // exposure event.
        val properties = jsonOf(
            "scene_type" to "3",
            "scene_name" to "直播服务",
            "detail_id" to (liveId ?: ""),
            "spu_id" to (spuId ?: ""),
            "sku_id" to (skuId ?: ""),
            "commodity_name" to (commodityName ?: "")
        )
        Log.e(TAG, "reportLiveShopClick: jsonObject = $properties")
        sensorsTrack("Sdk_ShopperCommodity", properties)
    }

    fun reportLiveReadCardClick(liveId: String?, spuId: String?, skuId: String?, commodityName: String?) {
        val properties = jsonOf(
            "detail_id" to (liveId ?: ""),
            "spu_id" to (spuId ?: ""),
            "sku_id" to (skuId ?: ""),
            "commodity_name" to (commodityName ?: "")
        )
        Log.e(TAG, "reportLiveReadCardClick: jsonObject = $properties")
        sensorsTrack("Sdk_Live_ReadCard", properties)
    }

    /**
     * The event name string is sent exactly as written, so the backend must expect this spelling.
     */
    fun reportLiveCommodityEposure(liveId: String?, spuId: String?, skuId: String?, commodityName: String?) {
        val properties = jsonOf(
            "scene_type" to "3",
            "scene_name" to "直播服务",
            "detail_id" to (liveId ?: ""),
            "spu_id" to (spuId ?: ""),
            "sku_id" to (skuId ?: ""),
            "commodity_name" to (commodityName ?: "")
        )
        Log.e(TAG, "reportLiveCommodityEposure: jsonObject = $properties")
        sensorsTrack("Sdk_CommodityEposure", properties)
    }

}

package com.belnerel.lib_live.example

import com.belnerel.lib_core.BaseApplication
import com.belnerel.lib_core.util.LogUtil
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The example host app's Application: lib_core reaches the app's context through it. It starts
 * the analytics SDK the library reports to; what cannot be sent stays in the SDK's store.
 */
class ExampleApplication : BaseApplication() {
    /** The events that reached the analytics SDK (its track-event callback), oldest first. */
    val trackedEvents = CopyOnWriteArrayList<Pair<String, JSONObject>>()

    override fun onCreate() {
        super.onCreate()
        SensorsDataAPI.startWithConfigOptions(this, SAConfigOptions(ExampleSettings.sensorsServerUrl))
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { eventName, properties ->
            LogUtil.log(TAG, "track $eventName $properties")
            trackedEvents += eventName to properties
            true
        }
    }

    companion object {
        const val TAG = "ExampleApplication"
    }
}

/*
 * Provides the shared base and helpers for the anchor screen tests. AnchorTest registers each test
 * object with the default EventBus around every test, collecting each LiveEvent into posted. It
 * also resets the app-type property and BaseConfig.APP_TYPE afterwards, so a test that sets app
 * type 1 does not leak into the next. The top-level functions read the example screen's views, run
 * the Robolectric main looper, send touches, switch network state, and query the backend and the
 * IM group, so tests can assert on state outside the views.
 */
package com.belnerel.lib_live.anchor

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_live.ExampleRule
import com.belnerel.lib_live.R
import com.belnerel.lib_live.await
import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.bean.LiveRoomBean
import com.belnerel.lib_live.databinding.LivePusherToolViewBinding
import com.belnerel.lib_live.event.LiveEvent
import com.belnerel.lib_live.example.ExampleLiveActivity
import com.belnerel.lib_live.im.IMManager
import com.belnerel.lib_live.im.interfaces.IMCommonCallback
import com.bumptech.glide.request.SingleRequest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.live2.impl.V2TXLivePusherImpl
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo

/** The anchor tests' base: the example's stand-ins, app type 0, the LiveEvents posted. */
abstract class AnchorTest {
    @get:Rule
    val example = ExampleRule()
    val posted = mutableListOf<LiveEvent>()
    /**
     * Holds only the event types in posting order. Tests compare it with lists such as listOf(4,
     * 5).
     */
    val events get() = posted.map { it.type }

    @Subscribe
    fun onLiveEvent(event: LiveEvent) {
        posted += event
    }

    @Before
    fun setUp() {
        // Cleared before registering, so each test starts at the default app type unless it sets
        // the property itself before opening the screen.
        System.clearProperty("example.appType")
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        System.clearProperty("example.appType")
        BaseConfig.APP_TYPE = 0
    }
}

/**
 * Runs the main looper's tasks up to ms of simulated time ahead. With 0 it runs only what is due
 * now.
 */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

val ExampleLiveActivity.tools get() = LivePusherToolViewBinding.bind(toolView.findViewById(R.id.too_layout))
val ExampleLiveActivity.pusher get() = mLivePusher as V2TXLivePusherImpl
fun ExampleLiveActivity.dp(value: Float) = Utils.dip2px(this, value)

/** The settings sheet the tool panel's button opens. */
fun ExampleLiveActivity.openSettings(): Dialog {
    tools.tjToolSetView.performClick()
    // The sheet is shown through the main looper, so the looper is idled before taking the latest
    // dialog.
    idle()
    return ShadowDialog.getLatestDialog()
}

/** The TextView under this view whose text is text. */
fun View.withText(text: String): TextView? = if (this is TextView) takeIf { it.text.toString() == text }
else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

/** A finger's tap on view, dispatched from its window's root. */
fun tap(view: View) {
    // Aims at the view's centre in window coordinates and dispatches from the root view, so the
    // touch passes through normal dispatch and parent interception rather than going straight to
    // the view. Down and up are 50 ms apart.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val t = SystemClock.uptimeMillis()
    for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50)) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
}

fun logs(tag: String): List<String> = ShadowLog.getLogsForTag(tag).map { it.msg }

/** Waits for the backend's answer to the example's operateLive(operateType). */
fun awaitOperated(operateType: Int) = awaitMain { logs(ExampleLiveActivity.TAG).any { it.startsWith("operateLive $operateType:") } }

/** The url Glide was asked to load into this view. */
fun ImageView.glideUrl(): Any? = (getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? SingleRequest<*>)
    ?.let { SingleRequest::class.java.getDeclaredField("model").apply { isAccessible = true }.get(it) }

/**
 * Sets a connected Wi-Fi network info on the screen's ConnectivityManager shadow when on. When off
 * it sets no active network at all.
 */
fun networkOn(screen: ExampleLiveActivity, on: Boolean) = shadowOf(screen.getSystemService(ConnectivityManager::class.java))
    .setActiveNetworkInfo(if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)

/** The room as the backend holds it now. */
fun backendRoom(roomId: String): LiveRoomBean.LiveRoomResponse = LiveRoomBean(roomId).await()!!

/** The room_set the anchor wrote to its room's group. */
fun roomSet(): JsonObject {
    var info: Map<String, String>? = null
    // The callback may come later, so the result is kept in a local and the main looper is awaited
    // until it is set. Only onSuccess is overridden, so only success ends the wait.
    IMManager.getGroupsInfo(object : IMCommonCallback<Map<String, String>>() {
        override fun onSuccess(data: Map<String, String>?) {
            info = data
        }
    })
    awaitMain { info != null }
    // The group info's room_set entry holds a JSON object as a string.
    return JsonParser.parseString(info!!["room_set"]).asJsonObject
}

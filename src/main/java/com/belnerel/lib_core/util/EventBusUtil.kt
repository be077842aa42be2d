/*
 * Posts event to the default EventBus instance for its registered subscribers.
 */
package com.belnerel.lib_core.util

import org.greenrobot.eventbus.EventBus

object EventBusUtil {
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}

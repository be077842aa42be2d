/*
 * Registered on a lifecycle, this adapter turns each lifecycle event into the matching call on a
 * timed-message observer.
 */
package com.belnerel.lib_live.widget.timedmsg.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards the owner's ON_START, ON_STOP and ON_DESTROY to [observer].
 */
class TimedMsgLifecycleObserverAdapter(
    private val owner: LifecycleOwner,
    private val observer: TimedMsgLifecycleObserver
) : LifecycleEventObserver {

    /**
     * Passes the owner given at construction rather than source, and ignores ON_CREATE, ON_RESUME,
     * ON_PAUSE and ON_ANY.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> observer.onStart(owner)
            Lifecycle.Event.ON_STOP -> observer.onStop(owner)
            Lifecycle.Event.ON_DESTROY -> observer.onDestroy(owner)
            else -> {}
        }
    }
}

package com.belnerel.lib_live.widget.timedmsg.utils

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle events a timed-message view follows, forwarded by TimedMsgLifecycleObserverAdapter.
 */
interface TimedMsgLifecycleObserver {
    fun onStart(owner: LifecycleOwner?)

    fun onStop(owner: LifecycleOwner?)

    fun onDestroy(owner: LifecycleOwner?)
}

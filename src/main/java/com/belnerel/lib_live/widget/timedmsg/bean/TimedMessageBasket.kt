/*
 * Wraps an unbounded LinkedBlockingQueue as a producer/consumer buffer. putMessage ignores nulls
 * and enqueues, takeMessage waits for an item, and both log the resulting queue size.
 */
package com.belnerel.lib_live.widget.timedmsg.bean

import android.util.Log

import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

class TimedMessageBasket<T> {
    companion object {
        private const val TAG: String = "TimedMessageBasket"
    }

    var queue: BlockingQueue<T> = LinkedBlockingQueue()

    fun putMessage(bean: T?) {
        if (bean == null) return

        queue.put(bean)

        Log.d(TAG, "putMessage queue bean = $bean,size: ${queue.size}")
    }

    fun takeMessage(): T {
        // take() blocks the calling thread while the queue is empty, so calling this on the UI
        // thread would freeze it.
        val bean = queue.take()

        Log.d(TAG, "takeMessage queue bean = $bean,size: ${queue.size}")

        return bean
    }

    fun getSize(): Int {
        return queue.size
    }

    fun clear() {
        queue.clear()
    }
}

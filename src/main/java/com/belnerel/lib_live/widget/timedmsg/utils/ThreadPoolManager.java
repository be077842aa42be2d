package com.belnerel.lib_live.widget.timedmsg.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the timed-message loops on a shared pool.
 */
public class ThreadPoolManager {
    private static volatile ThreadPoolManager instance;

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "timed-msg");
        // A loop left running must not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * The Future yields result once task has run; cancel(true) interrupts the task.
     */
    public <T> Future<T> submit(Runnable task, T result) {
        return executor.submit(task, result);
    }
}

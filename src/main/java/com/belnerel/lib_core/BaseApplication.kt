package com.belnerel.lib_core

import android.app.Application
import android.content.Context

/**
 * The host app's Application extends this, so that code without a Context of its own can reach
 * the application's.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: Application

        @JvmStatic
        fun getContext(): Context = instance
    }
}

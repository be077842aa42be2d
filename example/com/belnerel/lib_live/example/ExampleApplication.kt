package com.belnerel.lib_live.example

import com.belnerel.lib_core.BaseApplication

/** The example host app's Application: lib_core reaches the app's context through it. */
class ExampleApplication : BaseApplication()

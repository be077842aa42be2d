package com.belnerel.lib_live.example

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belnerel.stub.backend.LiveBackendStub
import com.tencent.imsdk.v2.V2TIMManager
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The example's start (README): launches the anchor screen, then the viewer screen, under
 * Robolectric with the backend and IM stand-ins running, prints the texts each shows and saves a
 * PNG of each under target/example/. Not part of the test run (its name matches no test pattern);
 * it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ExampleRun {

    @Test
    fun run() {
        val backend = startStandIns()
        try {
            show("anchor", Robolectric.buildActivity(ExampleLiveActivity::class.java).setup()) { it.room != null }
            show("viewer", Robolectric.buildActivity(ExampleWatchActivity::class.java).setup()) { it.room != null }
        } finally {
            backend.stop()
        }
    }

    private fun <A : Activity> show(name: String, controller: org.robolectric.android.controller.ActivityController<A>, ready: (A) -> Boolean) {
        val activity = controller.get()
        val end = System.currentTimeMillis() + 10_000
        while (!ready(activity) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val root = activity.window.decorView
        println("== $name screen (${activity.javaClass.simpleName}) shows:")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/example/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> ${file.path} (${root.width}x${root.height})")
        controller.pause().stop().destroy()
    }

    companion object {
        /**
         * A fresh IM service with the example's two users in it, and the backend on a free port
         * that the example's settings point at.
         */
        fun startStandIns(): LiveBackendStub {
            V2TIMManager.reset()
            val backend = LiveBackendStub.start(0)
            System.setProperty("example.liveHost", backend.url)
            V2TIMManager.putUserProfile(ExampleSettings.anchorUserId, "Anchor", "https://img.live.invalid/user/anchor.png")
            V2TIMManager.putUserProfile(ExampleSettings.viewerUserId, "Viewer", "https://img.live.invalid/user/viewer.png")
            return backend
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Starts the shared Backend, puts its addresses in system properties, builds SplashActivity, then
 * for fifteen wall-clock seconds advances the main looper and builds each activity the current
 * screen starts. The last screen built is the one reported: its visible texts are walked from the
 * decor view, and it is drawn into a bitmap written as PNG to the path in the start.screenshot
 * property.
 */
package com.lanbefen.dsewa

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import backend.socketUrl
import com.lanbefen.dsewa.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the backend stand-in, opens SplashActivity with the real
 * manifest and AppApplication, lets its timers and calls run, follows the screens it opens, then
 * prints the screen it lands on with its visible texts and writes start-screen.png in the build folder.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
    @Test
    fun start() {
        // The properties are set before the first activity is built, because building it runs the
        // application's startup, and any code reading them then sees this backend.
        val backend = Backend.shared()
        System.setProperty("api.base.url", backend.baseUrl)
        System.setProperty("razorpay.order.url", backend.baseUrl + "v1/orders")
        System.setProperty("socket.url", backend.socketUrl)
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("Opened ${screen.javaClass.simpleName}")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The loop always runs the full fifteen seconds, even after the last screen opens, so late
        // starts are still followed.
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            // Each round advances 500 ms of looper time, so timers such as a splash delay fire
            // without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            // Robolectric only records a started activity and never launches it, so the next
            // screen is built here from the recorded intent.
            val next = app.nextStartedActivity ?: continue
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            screen = Robolectric.buildActivity(type, next).setup().get()
            println("Opened ${screen.javaClass.simpleName}")
        }
        println("Landed on ${screen.javaClass.simpleName}:")
        val root = screen.window.decorView
        texts(root).forEach { println("  $it") }
        // Bitmap.createBitmap rejects a zero width or height, which a view that was never laid out
        // reports, hence the minimum of 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.screenshot"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    /**
     * A hidden view drops its whole subtree. EditText is tested before TextView because it is one;
     * it shows its text, or its hint when empty, in brackets.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> if (view.text.isNullOrBlank()) emptyList() else listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Boots the backend and launches the app's entry activity once as a fresh install. It then prints
 * the current fragment's class name and the visible texts, and writes a PNG of the whole window
 * under target. Native graphics mode and the w411dp-h891dp qualifiers make the screenshot render
 * real pixels at a phone-sized window.
 */
package de.fennotix.newCometMobile

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start: starts the backend stand-in, then the app as Android would (App and MainActivity
 * from the manifest) on a fresh install, prints the texts of the first screen and saves a
 * screenshot to target/start-screen.png. Not a test of anything (surefire skips it by name):
 * `mvn -o -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @After
    fun tearDown() = AppTestSupport.finish()

    @Test
    fun start() {
        val backend = AppTestSupport.startBackend()
        println("Backend stand-in: ${backend.baseUrl()}")
        val activity = AppTestSupport.launch()
        // Lets the tenant pages load their pictures.
        AppTestSupport.settle(1000)
        // This is null when no fragment is current, and the string template then prints "Screen:
        // null".
        val screen = AppTestSupport.currentFragment(activity)?.javaClass?.simpleName
        println("Screen: $screen")
        println("Visible texts:")
        AppTestSupport.visibleTexts(activity).forEach { println("  $it") }
        val file = File("target/start-screen.png")
        // drawToBitmap needs the decor view already laid out. PNG is lossless, so the quality
        // value of 100 is ignored.
        file.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}

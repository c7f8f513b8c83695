package nl.lanlano.whistle.start

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.ApiServer

/**
 * The README's start command (not a test: surefire only runs it when named with -Dtest=StartApp).
 * It starts the API stand-in, points the app at it, launches the app through its launcher intent
 * with Robolectric's native graphics, saves the first screen to target/first-screen.png (or the
 * file whistle.start.png names) and prints the texts on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = ApiServer()
        System.setProperty("whistle.api.url", "http://127.0.0.1:${server.start(0)}/")
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            println("START application ${app.javaClass.name}")
            hostApp(app)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("The manifest has no launcher activity")
            println("START launcher intent ${launch.component?.className}")
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
            // Lets the first frames, launched effects and short delays run.
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(System.getProperty("whistle.start.png", "target/first-screen.png")).absoluteFile
            png.parentFile.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("START screen ${root.width}x${root.height} saved to $png")
            texts(root, root.width, root.height).forEach { println("START text: $it") }
        } finally {
            server.stop()
        }
    }

    /** Texts of the views and Compose semantics nodes under view that lie on the screen, in drawing order. */
    private fun texts(view: View, width: Int, height: Int): List<String> {
        val out = ArrayList<String>()
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, width, height, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i), width, height))
        return out
    }

    private fun collect(node: SemanticsNode, width: Int, height: Int, out: MutableList<String>) {
        val bounds = node.boundsInRoot
        if (bounds.right > 0f && bounds.bottom > 0f && bounds.left < width && bounds.top < height) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out.add(it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) out.add(it.text) }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out.add("[$it]") }
        }
        node.children.forEach { collect(it, width, height, out) }
    }
}

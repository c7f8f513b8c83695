/*
 * Feeds a generated QR frame through AnalyzerAdapter into a CameraScanController and records the
 * five strings its request callback receives. Each test builds a new controller through scan, then
 * drains the main looper so work launched on the Dispatchers.Main scope runs before the asserts.
 * The calls list and the busy state are fields shared by scan and the asserts. JUnit makes a new
 * instance for each test, so both start empty and false.
 */
package app.sharing

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.os.Looper
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.mutableStateOf
import app.camera.AnalyzerAdapter
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A QR code in a camera frame launches the request its link names, with the route's flags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraScanControllerTest {
    /**
     * Each entry holds one callback's five arguments, in order: the code, then the four flag
     * strings.
     */
    private val calls = mutableListOf<List<Any?>>()
    private val busy = mutableStateOf(false)

    /**
     * linkTv and linkTvToAccount seed the two Boolean states given to the controller.
     * linkTvToAccount also picks the first flag string, "1" or "0", followed by the fixed "0",
     * "1", "0".
     */
    private fun scan(link: String, linkTv: Boolean, linkTvToAccount: Boolean) {
        val controller = CameraScanController(
            CoroutineScope(Dispatchers.Main), busy, mutableStateOf(linkTv),
            { a: String, b: String, c: String, d: String, e: String -> calls.add(listOf(a, b, c, d, e)) },
            if (linkTvToAccount) "1" else "0", "0", "1", "0", mutableStateOf(linkTvToAccount)
        )
        // The adapter hands the frame to the controller, as the camera pipeline would.
        AnalyzerAdapter(controller).analyze(frame(link))
        // Without idling the main looper, the launched request would not have run yet and calls
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun matchLinkFollowsTheMatchByItsCode() {
        scan("https://www.matchlink.example/linkmatch?matchcode=123456789", false, false)
        assertEquals(listOf(listOf<Any?>("123456789", "0", "0", "1", "0")), calls)
        // busy turns true once a request is launched; the refusal test checks that it stays false.
        assertTrue(busy.value)
    }

    @Test
    fun tvLinkPassesItsCode() {
        val code = "abcdefghij0123456789abcdefghij01"
        scan("https://www.matchlink.example/linktv?linktv=$code", true, false)
        assertEquals(code, calls.single()[0])
    }

    @Test
    fun plainTvLinkWhileAddingATvToTheAccountIsTheWrongCode() {
        scan("https://www.matchlink.example/linktv?linktv=abcdefghij0123456789abcdefghij01", false, true)
        // A TV link is scanned with linkTv false but linkTvToAccount true. The callback gets
        // "regularcode" in place of the link's code, and "1" as the first flag.
        assertEquals(listOf(listOf<Any?>("regularcode", "1", "0", "1", "0")), calls)
    }

    @Test
    fun malformedMatchCodeIsRefused() {
        // Eight digits where the first test used nine: the controller launches nothing and leaves
        // busy false.
        scan("https://www.matchlink.example/linkmatch?matchcode=12345678", false, false)
        assertEquals(emptyList<Any>(), calls)
        assertEquals(false, busy.value)
    }

    /** A YUV_420_888 frame whose Y plane shows the link's QR code. */
    private fun frame(link: String): ImageProxy {
        // 240 pixels square, so the Y plane holds 240 × 240 = 57,600 bytes.
        val side = 240
        val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, side, side)
        // Row-major luminance: index i maps to column i % side and row i / side. Set modules are
        // dark (0); the rest are -1, which is the byte 0xFF, white.
        val luminance = ByteArray(side * side) { if (matrix.get(it % side, it / side)) 0 else -1 }
        // A row stride equal to side and a pixel stride of 1 pack the bytes with no padding.
        val plane = object : Image.Plane() {
            override fun getRowStride() = side
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
        }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = side
            override fun getHeight() = side
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            // Only one plane is supplied, the luminance plane that holds the code.
            override fun getPlanes() = arrayOf<Image.Plane>(plane)
            override fun close() {}
        }
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, side, side)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getHeight() = side
            override fun getWidth() = side
            override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
            override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
            override fun getImage() = image
        }
    }
}

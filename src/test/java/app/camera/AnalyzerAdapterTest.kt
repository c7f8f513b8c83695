/*
 * Feeds AnalyzerAdapter a synthetic YUV_420_888 camera frame whose luminance plane holds a QR code
 * of a match link, then checks what it reports to the scan listener. scan() encodes the link with
 * ZXing, writes the bit matrix as bytes into a plane with the given row stride, and wraps it in an
 * Image and an ImageProxy. The listener and close() record into local state that scan() returns as
 * a triple. Two row strides are tried, so the adapter must step rows by the plane's stride rather
 * than by the frame's width.
 */
package app.camera

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import nl.lanlano.whistle.helper.qrcode.QRCodeFoundListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A camera frame showing a match link's QR code reaches the scan listener as that link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyzerAdapterTest {
    @Test
    fun frameWithMatchLinkQrCodeIsReportedAsTheLink() {
        // A camera whose Y plane rows are as wide as the frame, and one that pads each row.
        for (rowStride in listOf(240, 256)) {
            // found holds every reported code, notFound counts misses, and closed tells whether
            // the adapter closed the frame.
            val (found, notFound, closed) = scan(rowStride)
            // Exactly one report, equal to the link; a duplicate or a null report fails here.
            assertEquals("row stride $rowStride", listOf<String?>(link), found)
            assertEquals(0, notFound)
            // The adapter must close the frame it analysed.
            assertTrue(closed)
        }
    }

    private val link = "https://www.matchlink.example/linkmatch?matchcode=123456789"

    private fun scan(rowStride: Int): Triple<List<String?>, Int, Boolean> {
        val side = 240
        // Produces a 240 by 240 matrix of modules, with quiet zone, that fills the whole frame.
        val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, side, side)
        // The Y plane of a YUV_420_888 frame: dark modules 0, light ones 255; padding bytes 128.
        val luminance = ByteArray(side * rowStride) { val x = it % rowStride
            // Byte -1 is luminance 255 and -128 is 128. With rowStride 256, index 250 gives x 250,
            // a padding byte; index 300 gives x 44 in row 1, set from matrix.get(44, 1).
            if (x >= side) -128 else if (matrix.get(x, it / rowStride)) 0 else -1 }
        val found = mutableListOf<String?>()
        var notFound = 0
        var closed = false
        // Pixel stride 1: each luminance byte in a row is one pixel, so only the row stride varies
        // between runs.
        val plane = object : Image.Plane() {
            override fun getRowStride() = rowStride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
        }
        // Only the Y plane is given; decoding a QR code needs luminance alone.
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = side
            override fun getHeight() = side
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf<Image.Plane>(plane)
            override fun close() {}
        }
        // getPlanes is empty and getImageInfo throws, so the pixels are reachable only through
        // getImage().
        val frame = object : ImageProxy {
            override fun close() { closed = true }
            override fun getCropRect() = Rect(0, 0, side, side)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getHeight() = side
            override fun getWidth() = side
            override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
            override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
            override fun getImage() = image
        }
        val listener = object : QRCodeFoundListener {
            override fun onQrCodeFound(qrCode: String?) { found.add(qrCode) }
            override fun onQrCodeNotFound() { notFound++ }
        }

        // The results are read right after analyze returns, so the listener call and close must
        // happen within it.
        AnalyzerAdapter(listener).analyze(frame)
        return Triple(found, notFound, closed)
    }
}

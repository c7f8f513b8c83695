package nl.lanlano.whistle.start

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.nio.ByteBuffer

// What the tests that scan a QR code through the camera route share (ShareAndFollowTest, TvScoreboardsTest).

/**
 * A camera frame showing a QR code: its luminance plane, as CameraX hands it to the analyzer.
 * A drawn frame is the same each time, and the app's reader misses some texts' codes at level L
 * (about 1 in 100 TV links), so the code is drawn at the first level (L, M, Q, H) that such a reader reads.
 */
internal class QrFrame(text: String) : ImageProxy {
    private val size = 400
    private val luminance = ErrorCorrectionLevel.entries.asSequence().map { level -> // L, M, Q, H
        QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.ERROR_CORRECTION to level)).let { m ->
            ByteArray(size * size) { i -> if (m[i % size, i / size]) 0 else -1 }
        }
    }.first { y ->
        val source = PlanarYUVLuminanceSource(y, size, size, 0, 0, size, size, false)
        runCatching { QRCodeReader().decode(BinaryBitmap(GlobalHistogramBinarizer(source))).text }.getOrNull() == text
    }
    private val plane = object : Image.Plane() {
        override fun getRowStride() = size
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
    }
    private val image = object : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = size
        override fun getHeight() = size
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = arrayOf(plane)
        override fun close() {}
    }
    override fun close() {}
    override fun getCropRect() = Rect(0, 0, size, size)
    override fun setCropRect(rect: Rect?) {}
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getHeight() = size
    override fun getWidth() = size
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
    override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
    override fun getImage() = image
}

internal fun View.previewView(): PreviewView? = this as? PreviewView
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).previewView() } }

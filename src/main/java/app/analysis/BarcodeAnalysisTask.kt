/*
 * Reads only the luminance of a YUV camera frame and tries a QR decode, first as captured and then
 * with the brightness inverted. It reports a success to the owner's onQrCodeFound and a recognized
 * decode failure to onQrCodeNotFound. The finally block closes the frame on every path, including
 * when an exception escapes.
 */
package app.analysis

import com.google.zxing.qrcode.QRCodeReader
import android.graphics.ImageFormat
import android.util.Log
import androidx.camera.core.ImageProxy
import com.google.zxing.ChecksumException as DecodeChecksumException
import com.google.zxing.FormatException as DecodeFormatException
import com.google.zxing.NotFoundException as DecodeNotFoundException
import com.google.zxing.InvertedLuminanceSource as InvertedSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.GlobalHistogramBinarizer as GlobalBarcodeBinarizer
import app.camera.AnalyzerAdapter
import com.google.zxing.BinaryBitmap as TaggedHolder

/**
 * Decodes a QR code from an analyzed camera frame and reports it to the adapter's owner.
 * CameraX runs it from AnalyzerAdapter.analyze, after it has set up the frame.
 */
class BarcodeAnalysisTask(
    val image : ImageProxy,
    val analyzerAdapter : AnalyzerAdapter
) : Runnable {
    override fun run()
    {
            val imageProxy = image
            val qrCodeDetectCallback = analyzerAdapter.owner
            try {
            // The !! throws when the proxy wraps no Image, and the finally block still closes the
            // frame.
            val im = imageProxy.image!!
                // Other formats get neither callback, but the frame is still closed.
                if (im.format == ImageFormat.YUV_420_888
                    || im.format == ImageFormat.YUV_422_888
                    || im.format == ImageFormat.YUV_444_888)
                {
                    // Plane 0 of every YUV_420/422/444_888 image is the Y plane, and that alone is
                    // enough for binarization.
                    val ib = im.planes[0].buffer
                    // This copies the whole plane buffer, including any row padding.
                    val data = ByteArray(ib.capacity())
                    ib.get(data)
                    // rowStride is used as the data width and the crop is imageProxy.width, so
                    // padding at the end of each row is skipped. With rowStride 1088 and width
                    // 1080, for example, 8 bytes per row are ignored.
                    val source = PlanarYUVLuminanceSource(data, im.planes[0].rowStride, imageProxy.height, 0, 0, imageProxy.width, imageProxy.height, false)
                    // The global histogram binarizer applies one threshold to the whole frame.
                    val binaryBitmap = TaggedHolder(
                        GlobalBarcodeBinarizer(source)
                    )
                    try {
                        val reader = QRCodeReader()
                        val result = reader.decode(binaryBitmap)
                        // decode throws when no code is read, so reaching this line means a code
                        // was read.
                        qrCodeDetectCallback.onQrCodeFound(result.text)
                    } catch (e: Exception) {
                        // Retry with the inverted image before reporting that no code was found.
                        try {
                            // Inverting the luminance lets light-on-dark codes decode.
                            val binaryBitmap2 = TaggedHolder(
                                GlobalBarcodeBinarizer(
                                    InvertedSource(source)
                                )
                            )
                            val reader2 = QRCodeReader()
                            qrCodeDetectCallback.onQrCodeFound((reader2.decode(
                                binaryBitmap2
                            )).text)
                        }
                        catch (e: DecodeFormatException) {
                            // Each of the three decode failures logs its name and reports
                            // not-found. Any other exception from the retry propagates after the
                            // frame is closed.
                            Log.d("Analyze", "FormatException")
                            qrCodeDetectCallback.onQrCodeNotFound()
                        }
                        catch (e: DecodeChecksumException) {
                            Log.d("Analyze", "ChecksumException")
                            qrCodeDetectCallback.onQrCodeNotFound()
                        }
                        catch (e: DecodeNotFoundException) {
                            Log.d("Analyze", "NotFoundException")
                            qrCodeDetectCallback.onQrCodeNotFound()
                        }
                    }
                }
            } finally {
            // Close every frame regardless of analysis
            imageProxy.close()
            }
    }
}

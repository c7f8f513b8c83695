package app.analysis

import app.adapter.ProxyHolder
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Log
import androidx.camera.core.ImageProxy
import androidx.core.os.OperationCanceledException
import barcode.DecodeChecksumException
import barcode.DecodeFormatException
import barcode.DecodeNotFoundException
import barcode.InvertedSource
import barcode.YuvLuminanceSource
import binarizer.GlobalBarcodeBinarizer
import app.camera.AnalyzerAdapter
import futures.FutureCompleter
import app.holder.TaggedHolder

/**
 * Decodes a QR code from an analyzed camera frame and completes the pending analysis.
 */
class BarcodeAnalysisTask(
    val analyzer : ComposableHelpers,
    val image : ImageProxy,
    val transform : Matrix,
    val croppedImage : ImageProxy,
    val cropRect : Rect,
    val resultHolder : com.google.firebase.messaging.A_2,
    val completer : FutureCompleter
) : Runnable {
    override fun run()
    {
        // A detached analyzer skips decoding and fails the future with OperationCanceledException.
        if ( analyzer.attached)
        {
            val imageInfo = ImageInfoData( image.imageInfo
                                                   . tagBundle,
                                           image.imageInfo
                                                   . timestamp,
                                           if ( analyzer.outputRotationEnabled)
                                               0
                                           else  analyzer.rotationDegrees,
                                           transform)
            val imageProxy = KeyConstants(croppedImage,null, imageInfo)
            if ( !cropRect.isEmpty)
            {
                // Rect.intersect changes its receiver, so this copy keeps cropRect unchanged.
                val dstCrop = Rect(cropRect)

                // Clamps to the image, e.g. (-10,-10,5,5) on 640x480 gives (0,0,5,5); with no
                // overlap the crop is emptied.
                if (!dstCrop.intersect(
                        0, 0,
                        imageProxy.width, imageProxy.height
                    )
                )
                {
                    dstCrop.setEmpty()
                }
                synchronized(imageProxy.lock) { }
            }
            val analyzerAdapter = resultHolder.W as AnalyzerAdapter
            val qrCodeDetectCallback = analyzerAdapter.owner
            val im = imageProxy.image
                // Other formats get neither callback, but the frame is still closed and the future
                // completed.
                if (im.format == ImageFormat.YUV_420_888
                    || im.format == ImageFormat.YUV_422_888
                    || im.format == ImageFormat.YUV_444_888)
                {
                    // Only plane 0, the Y plane in these YUV formats, is read; luminance alone
                    // feeds the binarizer.
                    val ib = im.planes[0].buffer
                    val data = ByteArray(ib.capacity())
                    ib.get(data)
                    val source = YuvLuminanceSource(data, imageProxy.width, imageProxy.height, imageProxy.width, imageProxy.height)
                    val binaryBitmap = TaggedHolder(
                        GlobalBarcodeBinarizer(source)
                    )
                    try {
                        // Any exception on this first pass, not only decode errors, leads to the
                        // inverted retry.
                        val reader = ProxyHolder(3)
                        val result = reader.decodeQrCode(binaryBitmap)
                        qrCodeDetectCallback.onQrCodeFound(result.delegate as String)
                    } catch (e: Exception) {
                        // Retry with the inverted image before reporting that no code was found.
                        try {
                            // Inverted luminance gives light-on-dark codes a second chance to
                            // decode.
                            val binaryBitmap2 = TaggedHolder(
                                GlobalBarcodeBinarizer(
                                    InvertedSource(source)
                                )
                            )
                            val reader2 = ProxyHolder(3)
                            qrCodeDetectCallback.onQrCodeFound((reader2.decodeQrCode(
                                binaryBitmap2
                            )).delegate as String)
                        }
                        catch (e: DecodeFormatException) {
                            Log.d("Analyze", "FormatException")
                            // Not-found is reported once, only after both the normal and inverted
                            // attempts fail.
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
            // Close every frame regardless of analysis
            imageProxy.close()

                // Completes with null only after the frame is closed, signalling this frame is
                // done.
                completer.complete(null)
            }
        else {
            completer.fail( OperationCanceledException("ImageAnalysis is detached"))
        }
    }
}

package nl.lanlano.whistle.helper.qrcode

/**
 * Told by the camera analyzer (app.camera.AnalyzerAdapter) what each frame held.
 */
interface QRCodeFoundListener {
    fun onQrCodeFound(qrCode: String?)
    fun onQrCodeNotFound()
}

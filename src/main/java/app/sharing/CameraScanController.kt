package app.sharing

import android.util.Log
import androidx.compose.runtime.MutableState
import java.io.Serializable
import java.util.regex.Pattern
import nl.lanlano.whistle.helper.qrcode.QRCodeFoundListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The camera QR code listener. R8 had merged Firebase Crashlytics' settings controller into this
// class (a second constructor and SettingsProvider); that role, built on package-private
// Crashlytics classes, is left out.
class CameraScanController: QRCodeFoundListener {
    /**
     * The fields are loosely typed because the merged class shared them. In the scanner role
     * cachedSettingsRef and settingsTaskRef hold the message and error strings.
     */
    val cachedSettingsRef: Serializable
    val settingsTaskRef: Serializable
    val scope: Any
    val busyState: Any
    val linkTvToAccountState: Any
    val linkTvState: Any
    val onAction: Any
    val titleText: Any
    val linkPrefix: Any

    constructor(
        scope: CoroutineScope,
        busyState: MutableState<*>,
        linkTvState: MutableState<*>,
        onAction: Function5<*, *, *, *, *, *>,
        titleText: String,
        linkPrefix: String,
        messageText: String,
        errorText: String,
        linkTvToAccountState: MutableState<*>,
    ) {
        this.scope = scope
        this.busyState = busyState
        this.linkTvState = linkTvState
        this.onAction = onAction
        this.titleText = titleText
        this.linkPrefix = linkPrefix
        this.cachedSettingsRef = messageText
        this.settingsTaskRef = errorText
        this.linkTvToAccountState = linkTvToAccountState
    }

    override fun onQrCodeFound(qrCode: String?) {
        val function5 = this.onAction
        val value = this.busyState
        Log.d("CameraScreen", "QRCode found $qrCode")
        // Scans are ignored while busyState is true or when no text was decoded. busyState itself
        // is handed to each launched request.
        if (!((value as MutableState<*>).value as Boolean) && qrCode != null) {
            val linkTv = (this.linkTvState as MutableState<*>).value as Boolean
            val launchScope = this.scope as CoroutineScope
            val errorText = this.settingsTaskRef as String
            val messageText = this.cachedSettingsRef as String
            val prefix = this.linkPrefix as String
            val title = this.titleText as String
            // TV linking is checked first, so linkTvToAccountState is only consulted when
            // linkTvState is false.
            if (linkTv) {
                // Linking a TV: either link URL is accepted, the last 32 characters are the code
                val quote = Pattern.quote("https://www.matchlink.example/linktv?linktv=")
                // The match is anchored on both ends and allows only lowercase letters and digits.
                // An uppercase code, extra query parameters or a trailing slash all fail.
                val pattern = Pattern.compile("^" + quote + "[a-z0-9]{32}\$")
                val quote2 = Pattern.quote("https://www.matchlink.example/linktvtoaccount?linktv=")
                val pattern2 = Pattern.compile("^" + quote2 + "[a-z0-9]{32}\$")
                if (!pattern.matcher(qrCode).matches() && !pattern2.matcher(qrCode).matches()) {
                    Log.d("CameraScreen", "QRCode checked nok 2! https://www.matchlink.example/linktv?linktv=")
                    return
                }
                // Both accepted prefixes end right before the code, and the pattern fixes its
                // length, so the last 32 characters are exactly the code.
                val code = qrCode.takeLast(32)
                launchScope.launch(Dispatchers.Main, block = QrCodeMatchCoroutine(code, function5 as Function5<*, *, *, *, *, *>, title, prefix, messageText, errorText, value, null) as suspend CoroutineScope.() -> Unit)
                return
            }
            if ((this.linkTvToAccountState as MutableState<*>).value as Boolean) {
                val quote = Pattern.quote("https://www.matchlink.example/linktv?linktv=")
                val pattern = Pattern.compile("^" + quote + "[a-z0-9]{32}\$")
                val quote2 = Pattern.quote("https://www.matchlink.example/linktvtoaccount?linktv=")
                val pattern2 = Pattern.compile("^" + quote2 + "[a-z0-9]{32}\$")
                // The plain TV link passes "regularcode", which the devices screen refuses as the
                // wrong QR code. Only the to-account link passes its 32-character code.
                if (pattern.matcher(qrCode).matches()) {
                    launchScope.launch(Dispatchers.Main, block = QrCodeMatchCoroutine("regularcode", function5 as Function5<*, *, *, *, *, *>, title, prefix, messageText, errorText, value, null) as suspend CoroutineScope.() -> Unit)
                    return
                }
                if (pattern2.matcher(qrCode).matches()) {
                    val code = qrCode.takeLast(32)
                    launchScope.launch(Dispatchers.Main, block = QrCodeMatchCoroutine(code, function5 as Function5<*, *, *, *, *, *>, title, prefix, messageText, errorText, value, null) as suspend CoroutineScope.() -> Unit)
                    return
                }
                Log.d("CameraScreen", "QRCode checked nok 2! https://www.matchlink.example/linktv?linktv=")
                return
            }
            // Otherwise the code links a match; its last 9 digits are the match code
            val quote3 = Pattern.quote("https://www.matchlink.example/linkmatch?matchcode=")
            // Exactly nine digits must follow the prefix. Without UNICODE_CHARACTER_CLASS, \d
            // matches only ASCII 0-9, so the extracted match code is always nine ASCII digits.
            val pattern3 = Pattern.compile("^" + quote3 + "\\d{9}\$")
            if (pattern3.matcher(qrCode).matches()) {
                val matchCode = qrCode.takeLast(9)
                launchScope.launch(Dispatchers.Main, block = QrCodeMatchCoroutine(matchCode, function5 as Function5<*, *, *, *, *, *>, title, prefix, messageText, errorText, value, null) as suspend CoroutineScope.() -> Unit)
                return
            }
            Log.d("CameraScreen", "QRCode checked nok 1! https://www.matchlink.example/linkmatch?matchcode=")
        }
    }

    override fun onQrCodeNotFound() {
        Log.d("CameraScreen", "QRCode not found")
    }
}

package app.sharing

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import enums.OrdinalCompare
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import jobs.Launcher
import kotlin.jvm.functions.Function5
import nl.lanlano.whistle.helper.qrcode.QRCodeFoundListener
import org.json.JSONObject
import scopes.LaunchScope
import scopes.MainDispatch

// Acts either as the Crashlytics settings provider or as the camera QR code listener;
// each constructor gives the fields the meaning of its own role.
class CameraScanController: QRCodeFoundListener, SettingsProvider {
    /**
     * The fields are loosely typed because each constructor gives them a different meaning. In the
     * settings role, cachedSettingsRef and settingsTaskRef hold AtomicReferences; in the scanner
     * role they hold the message and error strings. Every method casts to whatever its own role
     * stored, so calling a method of the other role throws ClassCastException.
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
        context: Context,
        request: com.google.firebase.crashlytics.internal.settings.e,
        clock: com.google.android.gms.wearable.internal.a0_2,
        parser: com.google.firebase.crashlytics.internal.settings.b_2,
        cache: com.google.firebase.crashlytics.internal.settings.b_2,
        remoteCall: com.google.firebase.crashlytics.internal.settings.b_2,
        dataCollection: com.google.firebase.crashlytics.internal.common.u_2
    ) {
        this.cachedSettingsRef = AtomicReference<Any?>()
        this.settingsTaskRef = AtomicReference(com.google.android.gms.tasks.d<com.google.firebase.crashlytics.internal.settings.d>())
        this.scope = context
        this.busyState = request
        this.linkTvToAccountState = clock
        this.linkTvState = parser
        this.onAction = cache
        this.titleText = remoteCall
        this.linkPrefix = dataCollection
        @Suppress("UNCHECKED_CAST")
        (this.cachedSettingsRef as AtomicReference<Any?>).set(com.google.firebase.crashlytics.internal.settings.a_2.b(clock))
    }

    constructor(
        scope: LaunchScope,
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

    // cacheBehavior is compared by its ordinal code
    fun getCachedSettings(cacheBehavior: Int): com.google.firebase.crashlytics.internal.settings.d? {
        var cachedSettings: com.google.firebase.crashlytics.internal.settings.d? = null
        try {
            // Ordinal 2 bypasses the cache completely and always yields null.
            if (OrdinalCompare.same(2, cacheBehavior)) {
                return null
            }
            val jsonObject = (this.onAction as com.google.firebase.crashlytics.internal.settings.b_2).e()
            if (jsonObject == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null)
                }
                return null
            }
            val settings = (this.linkTvState as com.google.firebase.crashlytics.internal.settings.b_2).d(jsonObject)
            logSettings(jsonObject, "Loaded cached settings: ")
            val currentTimeMillis = System.currentTimeMillis()
            // settings.c is compared with the wall clock in milliseconds. Once it is in the past
            // the entry counts as expired, unless cacheBehavior is ordinal 3, which accepts
            // expired settings.
            if (!OrdinalCompare.same(3, cacheBehavior) && settings.c < currentTimeMillis) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null)
                }
                return null
            }
            // cachedSettings is only assigned just before the successful return, so any exception
            // caught below still yields null.
            cachedSettings = settings
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null)
            }
            return settings
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e)
        }
        return cachedSettings
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(): com.google.android.gms.tasks.l_2<com.google.firebase.crashlytics.internal.settings.d> {
        return ((this.settingsTaskRef as AtomicReference<*>).get() as com.google.android.gms.tasks.d<com.google.firebase.crashlytics.internal.settings.d>).a
    }

    override fun c(): com.google.firebase.crashlytics.internal.settings.d? {
        return (this.cachedSettingsRef as AtomicReference<*>).get() as com.google.firebase.crashlytics.internal.settings.d?
    }

    override fun onQrCodeFound(qrCode: String?) {
        val function5 = this.onAction
        val value = this.busyState
        Log.d("CameraScreen", "QRCode found $qrCode")
        // Scans are ignored while busyState is true or when no text was decoded. busyState itself
        // is handed to each launched request.
        if (!((value as MutableState<*>).value as Boolean) && qrCode != null) {
            val linkTv = (this.linkTvState as MutableState<*>).value as Boolean
            val launchScope = this.scope as LaunchScope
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
                Launcher.launch(launchScope, MainDispatch.dispatcher, LinkTvRequest(code, function5 as Function5<*, *, *, *, *, *>, title, prefix, messageText, errorText, value, null), 2)
                return
            }
            if ((this.linkTvToAccountState as MutableState<*>).value as Boolean) {
                val quote = Pattern.quote("https://www.matchlink.example/linktv?linktv=")
                val pattern = Pattern.compile("^" + quote + "[a-z0-9]{32}\$")
                val quote2 = Pattern.quote("https://www.matchlink.example/linktvtoaccount?linktv=")
                val pattern2 = Pattern.compile("^" + quote2 + "[a-z0-9]{32}\$")
                // The plain TV link starts an account link without passing a code. Only the
                // to-account link passes its 32-character code.
                if (pattern.matcher(qrCode).matches()) {
                    Launcher.launch(launchScope, MainDispatch.dispatcher, AccountLinkRequest(function5 as Function5<*, *, *, *, *, *>, title, prefix, messageText, errorText, value, null), 2)
                    return
                }
                if (pattern2.matcher(qrCode).matches()) {
                    val code = qrCode.takeLast(32)
                    Launcher.launch(launchScope, MainDispatch.dispatcher, AccountLinkCodeRequest(code, function5 as Function5<*, *, *, *, *, *>, title, prefix, messageText, errorText, value, null), 2)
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
                Launcher.launch(launchScope, MainDispatch.dispatcher, MatchLinkRequest(matchCode, function5 as Function5<*, *, *, *, *, *>, title, prefix, messageText, errorText, value, null), 2)
                return
            }
            Log.d("CameraScreen", "QRCode checked nok 1! https://www.matchlink.example/linkmatch?matchcode=")
        }
    }

    override fun onQrCodeNotFound() {
        Log.d("CameraScreen", "QRCode not found")
    }

    companion object {
        @JvmStatic
        fun logSettings(jsonObject: JSONObject, message: String) {
            val text = message + jsonObject.toString()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", text, null)
            }
        }
    }
}

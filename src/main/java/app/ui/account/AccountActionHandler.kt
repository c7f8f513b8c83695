/*
 * Acts as a one-argument callback with two behaviours, chosen by the constructor that built it.
 * Built with a Context, it takes a picked Uri and checks the content's format. It then either
 * raises the wrong-type error states or hands the Uri to ClubUtils for a logo file, then updates
 * the logo image, file name and flag states. Built with a String, it takes a digit string, stores
 * its last character, joins four stored parts and calls one of two callbacks depending on whether
 * the join equals that string. Its only data are the constructor-supplied MutableState holders and
 * values, so repeated calls just overwrite the same states.
 */
package app.ui.account

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import app.image.ImageFormat
import app.match.ui.ClubUtils
import nl.lanlano.whistle.R
import java.util.regex.Pattern
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * The constructor sets variant, and the same nine slots hold different meanings and types per
 * behaviour, so invoke casts each one back according to variant.
 */
class AccountActionHandler : Function1<Any?, Unit> {
    /**
     * 0 selects the Uri and logo path; any other value, as set by the second constructor, selects
     * the digit comparison path.
     */
    private val variant: Int
    /**
     * Holds a Context in variant 0 and the expected joined string in variant 1.
     */
    private val contextOrPin: Any?
    private val logoState: MutableState<Any?>
    private val hasLogoState: MutableState<Any?>
    private val pinDigit1: MutableState<Any?>
    private val pinDigit2: MutableState<Any?>
    private val digit3: MutableState<Any?>
    private val pinBuffer: MutableState<Any?>
    /**
     * In variant 0 these two slots hold MutableState for the error title and message; in variant 1
     * they hold Function0 callbacks for the equal and unequal outcomes.
     */
    private val onMatch: Any?
    private val onMismatch: Any?

    constructor(
        context0: Context,
        logoState0: MutableState<Any?>,
        hasLogoState0: MutableState<Any?>,
        pinDigit1_0: MutableState<Any?>,
        pinDigit2_0: MutableState<Any?>,
        digit3_0: MutableState<Any?>,
        pinBuffer0: MutableState<Any?>,
        onMatch0: MutableState<Any?>,
        onMismatch0: MutableState<Any?>,
    ) {
        this.variant = 0
        this.contextOrPin = context0
        this.logoState = logoState0
        this.hasLogoState = hasLogoState0
        this.pinDigit1 = pinDigit1_0
        this.pinDigit2 = pinDigit2_0
        this.digit3 = digit3_0
        this.pinBuffer = pinBuffer0
        this.onMatch = onMatch0
        this.onMismatch = onMismatch0
    }

    constructor(
        logoState0: MutableState<Any?>,
        contextOrPin0: String,
        onMatch0: Function0<*>,
        onMismatch0: Function0<*>,
        hasLogoState0: MutableState<Any?>,
        pinDigit1_0: MutableState<Any?>,
        pinDigit2_0: MutableState<Any?>,
        digit3_0: MutableState<Any?>,
        pinBuffer0: MutableState<Any?>,
    ) {
        this.variant = 1
        this.logoState = logoState0
        this.contextOrPin = contextOrPin0
        this.onMatch = onMatch0
        this.onMismatch = onMismatch0
        this.hasLogoState = hasLogoState0
        this.pinDigit1 = pinDigit1_0
        this.pinDigit2 = pinDigit2_0
        this.digit3 = digit3_0
        this.pinBuffer = pinBuffer0
    }

    /**
     * The cast to the generic MutableState<Any?> cannot be checked at runtime, so its warning is
     * silenced; a wrongly typed slot only fails when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (this.variant) {
            0 -> {
                val uri = value as Uri?
                val e: Exception
                // A null Uri leaves every state untouched.
                if (uri != null) {
                    val context = this.contextOrPin as Context
                    val logo = this.logoState
                    val hasLogo = this.hasLogoState
                    val showWrongType = this.pinDigit1
                    val selectedUri = this.pinDigit2
                    val noLogo = this.pinBuffer
                    val errorTitle = this.onMatch as MutableState<Any?>
                    val errorMessage = this.onMismatch as MutableState<Any?>
                    try {
                        // The Uri is written to state before it is read, so the state keeps the
                        // last picked Uri even when a later step fails.
                        selectedUri.value = uri
                        val signatureMatcher = ImageFormat
                        val imageFormat: ImageFormat
                        val inputStream = context.contentResolver.openInputStream(selectedUri.value as Uri)
                        if (inputStream != null) {
                            // The stream is closed whether detection succeeds or throws; a close
                            // failure during an error is attached to the original error as
                            // suppressed rather than replacing it.
                            try {
                                imageFormat = signatureMatcher.findMatchingSignature(inputStream)
                            } catch (error: Throwable) {
                                try {
                                    throw error
                                } catch (rethrown: Throwable) {
                                    try { inputStream.close() } catch (closeError: Throwable) { error.addSuppressed(closeError) }
                                    throw rethrown
                                }
                            }
                            inputStream.close()
                        } else {
                            // A provider that gives no stream counts as an unknown format, which
                            // leads to the wrong-type error below.
                            imageFormat = ImageFormat.UNDEFINED
                        }

                        // Title and message are written before the flag is raised, and the return
                        // leaves the current logo and flags as they were.
                        if (imageFormat == ImageFormat.UNDEFINED) {
                            errorTitle.value = context.resources.getString(R.string.mobile_account_club_search_add_club_club_logo_wrong_type_title)
                            errorMessage.value = context.resources.getString(R.string.mobile_account_club_search_add_club_club_logo_wrong_type_message)
                            showWrongType.value = true
                            return
                        }

                        // A null file from createClubLogoFile shows the "none selected" text
                        // bitmap and clears the file name and logo flag.
                        val file = ClubUtils.createClubLogoFile(context, selectedUri.value as Uri, imageFormat)
                        if (file != null) {
                            val inputStream2 = context.contentResolver.openInputStream(Uri.fromFile(file))!!
                            // If decoding yields null, the !! throws and the catch below shows the
                            // placeholder instead.
                            val bitmap = inputStream2.use { BitmapFactory.decodeStream(it) }!!
                            logo.value = bitmap.asImageBitmap()
                            this.digit3.value = file.getName()
                            hasLogo.value = true
                            noLogo.value = false
                        } else {
                            logo.value = ClubUtils.textToBitmap(
                                context,
                                context.resources.getString(R.string.mobile_account_club_search_add_club_club_logo_none_selected)
                            )
                            this.digit3.value = ""
                            hasLogo.value = false
                            noLogo.value = true
                        }
                    } catch (exc: Exception) {
                        e = exc
                        Log.d("AccountClubSearchScreen", "Error: ${e}")
                        logo.value = ClubUtils.textToBitmap(
                            context,
                            context.resources.getString(R.string.mobile_account_club_search_add_club_club_logo_none_selected)
                        )
                        hasLogo.value = false
                        noLogo.value = true
                    }
                }
            }

            else -> {
                val digits = value as String
                Log.d("FullscreenPINDialog", "PIN Position 4: $digits")
                // The pattern needs one or more digits, so the string is non-empty and the last
                // index is valid; any other input is logged and otherwise ignored.
                if (Pattern.compile("^\\d+\$").matcher(digits).matches()) {
                    val lastDigit = digits.get(digits.length - 1).toString()
                    val lastDigitState = this.hasLogoState
                    lastDigitState.value = lastDigit
                    // Each part must be a String or the cast throws. With "1", "2" and "3" stored
                    // and input "54", the last digit is "4" and the buffer becomes "1234".
                    this.pinBuffer.value =
                        (this.pinDigit1.value as String).trim()
                            .toString() + (this.pinDigit2.value as String).trim()
                            .toString() + (this.digit3.value as String).trim()
                            .toString() + (lastDigitState.value as String).trim().toString()
                    // logoState is set false before either callback runs.
                    this.logoState.value = false
                    // Plain string equality: with the buffer "1234", an expected value of "1234"
                    // calls onMatch and "1243" calls onMismatch.
                    if ((this.pinBuffer.value as String) == (this.contextOrPin as String)) {
                        (this.onMatch as Function0<*>).invoke()
                    } else {
                        (this.onMismatch as Function0<*>).invoke()
                    }
                }
            }
        }
    }
}

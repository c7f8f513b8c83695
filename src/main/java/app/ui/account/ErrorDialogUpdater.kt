/*
 * When invoked, sets a dialog's title, message and visibility from a fixed mode number, so it can
 * be passed anywhere a no-argument callback is expected. Modes 0 to 2 fill both texts from
 * club-search info strings. Modes 3 to 5 fill only one text and put false in the other.
 */
package app.ui.account

import android.content.Context
import androidx.compose.runtime.MutableState
import nl.lanlano.whistle.R

// Depending on the mode, title or message holds a Boolean flag instead of text.
class ErrorDialogUpdater(
    private val context: Context,
    private val showDialog: MutableState<Boolean>,
    private val title: MutableState<Any?>,
    private val message: MutableState<Any?>,
    private val mode: Int
) : () -> Unit {
    /**
     * Each call rewrites all three states and reads none of them, so calling it twice just shows
     * the same dialog again.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                title.value = context.resources.getString(R.string.mobile_account_club_search_add_club_club_logo_info_title)
                message.value = context.resources.getString(R.string.mobile_account_club_search_add_club_club_logo_info_description)
                // In every branch showDialog is written last, after title and message already hold
                // this mode's values.
                showDialog.value = true
            }
            1 -> {
                title.value = context.resources.getString(R.string.mobile_account_club_search_add_club_state_info_title)
                message.value = context.resources.getString(R.string.mobile_account_club_search_add_club_state_info_description)
                showDialog.value = true
            }
            2 -> {
                title.value = context.resources.getString(R.string.mobile_account_club_search_add_club_phone_info_title)
                message.value = context.resources.getString(R.string.mobile_account_club_search_add_club_phone_info_description)
                showDialog.value = true
            }
            3 -> {
                title.value = context.getString(R.string.mobile_account_devices_signintv_enterlogincode_failed)
                // Mode 3, the failed sign-in code, is the only mode that puts text in the title
                // and false in the message.
                message.value = false
                showDialog.value = true
            }
            4 -> {
                // Modes 4 and 5 reverse mode 3's pattern: the title is false and only the message
                // holds text.
                title.value = false
                message.value = context.getString(R.string.mobile_account_security_deleteaccount_pin_incorrect)
                showDialog.value = true
            }
            5 -> {
                title.value = false
                message.value = context.getString(R.string.mobile_signup_passkey_pin_incorrect)
                showDialog.value = true
            }
            else -> {
                // Any mode outside 0 to 5, such as -1 or 9, behaves exactly like mode 5.
                title.value = false
                message.value = context.getString(R.string.mobile_signup_passkey_pin_incorrect)
                showDialog.value = true
            }
        }
    }
}

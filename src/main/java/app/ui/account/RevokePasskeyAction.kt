/*
 * Prepares a passkey revoke confirmation. Unless visibleState is already true, it picks the
 * message from the size of item.pendingSession, stores the passkey's credential id and sets
 * confirmState to true.
 */
package app.ui.account

import android.content.Context

import androidx.compose.runtime.MutableState

import app.prefs.AppPreferences

import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.Passkey

class RevokePasskeyAction(
    val visibleState: MutableState<Boolean>,
    val item: AppPreferences,
    val messageState: MutableState<String>,
    val context: Context,
    val credentialIdState: MutableState<String?>,
    val passkey: Passkey,
    val confirmState: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        if (!visibleState.value) {
            // A size of exactly 1 selects the last-passkey text; 0, or 2 and more, get the general
            // text.
            if (item.pendingSession.size == 1)
                messageState.value =
                    context.getString(R.string.mobile_account_security_passkeys_passkey_revoke_lastpasskey_confirm_description)
            else
                messageState.value =
                    context.getString(R.string.mobile_account_security_passkeys_passkey_revoke_confirm_description)
            credentialIdState.value = passkey.credentialId
            confirmState.value = true
        }
    }
}

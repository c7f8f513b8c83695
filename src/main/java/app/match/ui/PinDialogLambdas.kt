package app.match.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.lanlano.whistle.R

/**
 * The label and placeholder lambdas of the PIN fields: the new PIN and its repeat
 * (PinEntryContent, a TV's settings PIN) and the linking PIN the TV shows (PinExplanationContent).
 */
object PinDialogLambdas {
    val pinLabel: @Composable () -> Unit = { Text(stringResource(R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_pin1_label)) }
    val pinPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_pin1_hint)) }
    val confirmPinLabel: @Composable () -> Unit = { Text(stringResource(R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_pin2_label)) }
    val confirmPinPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_pin2_hint)) }
    val enterPinLabel: @Composable () -> Unit = { Text(stringResource(R.string.mobile_linkshare_linktv_enterpin_label)) }
    val enterPinPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.mobile_linkshare_linktv_enterpin_hint)) }
}

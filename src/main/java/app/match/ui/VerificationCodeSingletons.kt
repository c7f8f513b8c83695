/*
 * Keeps one composable lambda, the confirm label, and exposes it as a plain three-argument
 * function value for callers.
 */
package app.match.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import nl.lanlano.whistle.R

/** The lambdas VerificationCodeContent shares: the confirm button's content. */
object VerificationCodeSingletons {
    private val confirmText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.generic_confirm)) }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val buttonContent = confirmText as (RowScope, Composer, Int) -> Any?
}

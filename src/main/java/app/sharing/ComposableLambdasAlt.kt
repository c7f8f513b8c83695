package app.sharing

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import nl.lanlano.whistle.R

/**
 * Shared composable lambdas of the period cards. In no file; written from PeriodsCardContent's call:
 * headerLambda is the content of the delete button in a period card's title row.
 */
object ComposableLambdasAlt {
    private val deleteIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.mobile_templates_periods_delete_period))
    }

    @JvmField
    val headerLambda: ComposableLambda = composableLambdaInstance(-1950862427, false, deleteIcon)
}

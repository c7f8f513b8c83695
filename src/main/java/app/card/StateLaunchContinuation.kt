/*
 * Suspends for as long as blinkSelectionWhile runs on states a and b.
 */
package app.card

import androidx.compose.runtime.MutableState

suspend fun stateLaunch(a: MutableState<Boolean>, b: MutableState<Boolean>) {
    blinkSelectionWhile(a, b)
}

/*
 * Holds one string in Compose state, empty at start, and readers of getText recompose after
 * setText.
 */
package app.match.ui

import androidx.compose.runtime.mutableStateOf

class TextState {
    private val text = mutableStateOf(value = "")

    fun getText(): String = text.value

    fun setText(value: String) {
        text.value = value
    }
}

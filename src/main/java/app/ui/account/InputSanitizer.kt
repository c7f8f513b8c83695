package app.ui.account

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.card.Card
import app.card.Match2
import java.time.Instant
import java.time.ZoneId
import java.util.Locale
import java.util.regex.Pattern

public final class InputSanitizer(
    private val kind: Int,
    private val primaryState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>
) : Function1<Any?, Unit> {

    public override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val text = p1 as String
                // A 51-char paste is ignored entirely, leaving the previous text and primaryState
                // untouched.
                if (text.length <= 50) {
                    primaryState.value = false
                    var filtered = text.filter { it <= '\u7530' }
                    if (filtered.isNotEmpty()) {
                        // For example, "anna" becomes "Anna"; an empty result is stored as is.
                        filtered = filtered.replaceFirstChar { it.uppercase() }
                    }
                    secondaryState.value = filtered
                }
            }
            1 -> {
                val text = p1 as String
                if (text.length <= 15) {
                    primaryState.value = false
                    val filtered = text.filter { it <= '\u7530' }
                    if (filtered.isNotEmpty()) {
                        secondaryState.value = filtered.replaceFirstChar { it.uppercase() }
                    } else {
                        secondaryState.value = ""
                    }
                }
            }
            2 -> {
                val text = p1 as String
                if (text.length <= 20) {
                    primaryState.value = false
                    // Trimming happens after filtering, so " bob " becomes "bob".
                    secondaryState.value = text.filter { it <= '\u7530' }.trim()
                }
            }
            3 -> {
                val text = p1 as String
                if (text.length <= 255) {
                    // Whitespace inside the text is removed too: "Ab Cd" becomes "abcd".
                    val withoutSpaces = Pattern.compile("\\s").matcher(text).replaceAll("")
                    secondaryState.value = withoutSpaces.lowercase().filter { it <= '\u00ff' }
                }
                // This runs even when the length cap rejected the text, and non-blank input leaves
                // primaryState unchanged.
                if (text.trim().isEmpty()) {
                    primaryState.value = false
                }
            }
            4 -> {
                val text = p1 as String
                if (text.length <= 255) {
                    val withoutSpaces = Pattern.compile("\\s").matcher(text).replaceAll("")
                    secondaryState.value = withoutSpaces.lowercase().filter { it <= '\u00ff' }
                }
                if (text.trim().isEmpty()) {
                    primaryState.value = false
                }
            }
            5 -> {
                val millis = p1 as Long?
                primaryState.value = Instant.ofEpochMilli(millis!!).atZone(ZoneId.systemDefault()).toLocalDate()
                secondaryState.value = false
            }
            6 -> {
                val text = p1 as String
                primaryState.value = text
                // The query is stored and only logged; secondaryState must hold a List, or the
                // cast throws.
                Log.d("AccountClubSearchScreen", "SearchBar onQueryChange " + (secondaryState.value as List<*>).size)
            }
            7 -> {
                val focusState = p1 as FocusState
                // On focus loss while primaryState is true, the flag is cleared and the text is
                // trimmed, with blank or null stored as "". Every other focus event, including
                // losing focus while the flag is false, sets it true.
                if (!focusState.isFocused && primaryState.value as Boolean) {
                    primaryState.value = false
                    val current = secondaryState.value as String?
                    secondaryState.value = if (!current.isNullOrBlank()) {
                        (secondaryState.value as String?)!!.trim()
                    } else {
                        ""
                    }
                } else {
                    primaryState.value = true
                }
            }
            8 -> {
                secondaryState.value = p1 as Card
                primaryState.value = true
            }
            // Same as kind 8.
            9 -> {
                secondaryState.value = p1 as Card
                primaryState.value = true
            }
            else -> {
                // Kinds from 10 up, and negative kinds, edit the Match2 in place and mark it
                // changed; the cast throws if secondaryState holds anything else.
                val text = p1 as String
                primaryState.value = text
                (secondaryState.value as Match2).title = text
                (secondaryState.value as Match2).changed = true
            }
        }
    }
}

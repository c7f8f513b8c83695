package app.match.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * A text field's trailing error mark: the warning icon in the error colour while isError is set,
 * nothing otherwise (as the sign-up fields draw theirs). Written for ClubDetailContent.
 */
@Composable
fun ErrorStateIcon(isError: MutableState<Boolean>) {
    if (isError.value) {
        Icon(imageVector = Icons.Filled.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
    }
}

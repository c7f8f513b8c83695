package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.match.ui.composeIn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The app's button: text with an icon (a drawable, or iconVector) in front, centred across the
 * button when fillWidth. isOutlined draws it outlined, isSecondary tonal, and isDestructive in the
 * error colours. While isLoading a spinner takes the icon's place and the button does not react.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    isOutlined: Boolean = false,
    text: String,
    icon: Int? = null,
    iconVector: ImageVector? = null,
    contentDescription: String? = null,
    isLoading: Boolean = false,
    isSecondary: Boolean = false,
    isDestructive: Boolean = false,
    fillWidth: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val content: @Composable () -> Unit = {
        Row(
            if (fillWidth) Modifier.fillMaxWidth() else Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            when {
                isLoading -> CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                icon != null -> Icon(painterResource(icon), contentDescription, Modifier.size(18.dp))
                iconVector != null -> Icon(iconVector, contentDescription, Modifier.size(18.dp))
            }
            Text(text, Modifier.padding(start = 8.dp))
        }
    }
    val active = enabled && !isLoading
    val errorColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.error,
        contentColor = MaterialTheme.colorScheme.onError
    )
    when {
        isOutlined -> OutlinedButton(onClick, modifier, active) { content() }
        isDestructive -> Button(onClick, modifier, active, colors = errorColors) { content() }
        isSecondary -> FilledTonalButton(onClick, modifier, active) { content() }
        else -> Button(onClick, modifier, active) { content() }
    }
}

/**
 * ActionButton as the compiled screens call it, with their composer, changed flags and the mask
 * of the arguments they left to their defaults.
 */
@JvmName("actionButtonIn")
fun ActionButton(
    modifier: Modifier?,
    isOutlined: Boolean,
    text: String,
    icon: Int?,
    iconVector: ImageVector?,
    contentDescription: String?,
    isLoading: Boolean,
    isSecondary: Boolean,
    isDestructive: Boolean,
    fillWidth: Boolean,
    enabled: Boolean,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) = composeIn(composer) {
    ActionButton(
        if (defaults and 1 != 0) Modifier else modifier ?: Modifier, isOutlined, text, icon, iconVector, contentDescription,
        isLoading, isSecondary, isDestructive, fillWidth, if (defaults and 1024 != 0) true else enabled, { onClick() }
    )
}

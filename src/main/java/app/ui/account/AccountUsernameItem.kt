/*
 * Renders one lazy-list section with a bold heading and, below it, a shaded full-width block that
 * shows the signed-in user's email. The email is read from the user held by the AuthViewModel's
 * app data repository each time the item composes.
 */
package app.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import nl.lanlano.whistle.R
import androidx.compose.ui.res.stringResource

/**
 * Holds only the view model. It draws the heading and the email block inside a LazyItemScope.
 */
internal class AccountUsernameItem(
    private val viewModel: AuthViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        Text(stringResource(R.string.mobile_account_security_username_title), Modifier.fillMaxWidth().padding(vertical = 16.dp), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // The background comes before both paddings, so the shaded area also covers the 16dp
        // vertical and 8dp horizontal inset around the text.
        Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.inverseOnSurface, RectangleShape).padding(vertical = 16.dp).padding(horizontal = 8.dp), horizontalAlignment = Alignment.Start) {
            // The value shown is the email field, even though the heading resource above is a
            // username title.
            Text(viewModel.getAppDataRepository().user.email, Modifier.fillMaxWidth(), fontSize = 18.sp)
        }
    }
}

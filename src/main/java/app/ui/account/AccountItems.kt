/*
 * Adds six items to the lazy list in a fixed order: a header built from the user's fields, four
 * rows that each take the navigation controller, and a sign-out text whose click handler is
 * remembered across recompositions. The devices and security rows need the controller to be a
 * NavHostController, so callers must pass one.
 */
package app.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.User

/**
 * The account screen's list (the content ProfileListBuilder's stage 2 builds): the signed-in user,
 * then the rows to the personal data, the club, the devices and the security settings, and last
 * the sign-out. isLoading is raised by the sign-out; AccountScreen logs out once it succeeds.
 */
fun LazyListScope.profileItems(
    navController: NavController,
    authViewModel: AuthViewModel,
    user: User,
    matchViewModel: MatchViewModel,
    isLoading: MutableState<Boolean>
) {
    item {
        // The name with its prefix, then the e-mail; a tap opens the profile.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .clickable { navController.navigate("accountprofile/0") }
        ) {
            // The prefix gets its own trailing space only when it is non-empty, so firstname "A",
            // prefix "de" and lastname "B" give "A de B", while an empty prefix gives "A B" with a
            // single space.
            Text(
                text = user.firstname + " " + (if (user.lastnameprefix.isNotEmpty()) user.lastnameprefix + " " else "") + user.lastname,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            )
            Text(
                text = user.email,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp)
            )
        }
    }
    item { PersonalDataItem(navController) }
    // The item's LazyItemScope is passed to the club content as its argument.
    item { ClubItemContent(navController).invoke(this) }
    // The cast throws ClassCastException if the controller is a plain NavController.
    item { with(AccountDevicesItem(navController as NavHostController)) { invoke() } }
    item { SecurityInfoItem(navController as NavHostController) }
    item {
        // The handler is keyed only on the two view models, so a recomposition with the same view
        // models keeps the first SignOutAction and the isLoading state it was built with.
        val onSignOut = remember(authViewModel, matchViewModel) { SignOutAction(authViewModel, matchViewModel, isLoading) }
        // The error colour sets the sign-out apart from the navigation rows above it.
        Text(
            text = stringResource(R.string.mobile_account_signout),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp)
                .clickable(onClick = onSignOut),
            textAlign = TextAlign.Center,
            style = TextStyle(color = MaterialTheme.colorScheme.error, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        )
    }
}

@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.match.ui.IconSlotContent
import app.sharing.MatchSelectAction
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.match.ui.ShareTemplateActions
import app.match.ui.composeIn
import app.ui.account.CallbackAction
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

/**
 * The app's top bar for the route the scaffold shows: its title; back (one entry back) on
 * sub-screens (showNavigateBack) or the menu button (onMenu, the drawer) on the main screens
 * (showMenuButton); on the main screens the account action (onAccount: the account, or sign-in), on
 * the profile its edit action; on a template its favourite star.
 * The template flags and values are handed on for the template screen's own actions.
 */
@Composable
fun MainToolbar(
    navController: NavHostController,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    onAccount: Function0<*>,
    onMenu: Function0<*>,
    onMatchAction: Function0<*>,
    scrollBehavior: TopAppBarScrollBehavior,
    scrollWithContent: Boolean,
    title: String,
    showNavigateBack: Boolean,
    showMenuButton: Boolean,
    showTemplateMenu: Boolean,
    showTemplateActions: Boolean,
    isOwnTemplate: MutableState<*>,
    templateTitle: String
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            if (showNavigateBack) {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.generic_back))
                }
            } else if (showMenuButton) {
                IconButton(onClick = { onMenu() }) {
                    Icon(Icons.Filled.Menu, stringResource(R.string.generic_menu))
                }
            }
        },
        actions = {
            // The profile's edit action: ShareTemplateActions kind 2 draws its icon (described by the
            // title), CallbackAction kind 6 raises the flag on which the profile opens its edit sheet.
            val route = navController.currentBackStackEntryAsState().value?.destination?.route
            if (route == "accountprofile/{0}") {
                IconButton(onClick = { CallbackAction(route, matchViewModel, matchViewModel.isTemplatesLoading, 6).invoke() }) {
                    ShareTemplateActions(route, Ref.ObjectRef<String>().apply { element = title }, matchViewModel.isTemplatesLoading, 2).invoke(currentComposer, 0)
                }
            }
            // The template's favourite star (IconSlotContent kind 10, filled for the default template) picks the
            // template for the next match (MatchSelectAction: the match, the stored default template)
            if (showTemplateActions) {
                val context = LocalContext.current
                val favourite = remember(templateTitle) { mutableStateOf(templateTitle == authViewModel.appDataRepository.appData.settings.defaultTemplate) }
                IconButton(onClick = {
                    MatchSelectAction(matchViewModel, { favourite.value = true }, authViewModel, context, mutableStateOf(matchViewModel.template.title ?: templateTitle), 0).invoke()
                }) {
                    IconSlotContent(favourite, 10).invoke(currentComposer, 0)
                }
            }
            if (showMenuButton) {
                IconButton(onClick = { onAccount() }) {
                    // Signed in, the button stands for the account and shows the user's picture when there is one
                    val state = authViewModel.session().state()
                    val signedIn = state.settings.signedIn.value && state.user != null
                    val description = stringResource(if (signedIn) R.string.mobile_account_topappbar_title else R.string.mobile_account_topappbar_signin_icon)
                    val picture = state.profilePicture.value
                    if (signedIn && picture != null) {
                        Image(picture, description, Modifier.size(32.dp).clip(CircleShape), contentScale = ContentScale.Crop)
                    } else {
                        Icon(Icons.Filled.AccountCircle, description)
                    }
                }
            }
        },
        scrollBehavior = scrollBehavior
    )
}

/** MainToolbar as its restart lambda (TopAppBarLambda) calls it, with its composer. */
@Suppress("UNCHECKED_CAST")
fun MainToolbar(
    navController: NavHostController,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    onAccount: Function0<*>,
    onMenu: Function0<*>,
    onMatchAction: Function0<*>,
    scrollBehavior: TopAppBarScrollBehavior,
    scrollWithContent: Boolean,
    title: String,
    showNavigateBack: Boolean,
    showMenuButton: Boolean,
    showTemplateMenu: Boolean,
    showTemplateActions: Boolean,
    isOwnTemplate: MutableState<*>,
    templateTitle: String,
    composer: Composer,
    changed: Int
) = composeIn(composer) {
    MainToolbar(
        navController, authViewModel, matchViewModel, onAccount, onMenu, onMatchAction, scrollBehavior,
        scrollWithContent, title, showNavigateBack, showMenuButton, showTemplateMenu, showTemplateActions, isOwnTemplate, templateTitle
    )
}

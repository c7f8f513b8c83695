/*
 * Composable pieces of a modal navigation drawer: a header, a profile row and a lazy list of
 * entries. The header area shows either the app logo with the app name, or the signed-in user's
 * avatar and full name. Entry selection lives in a MutableIntState that the caller owns, so the
 * highlighted entry stays in sync with the caller's screen. The drawer is closed by a suspend
 * call, so navDrawer remembers a coroutine scope that the click handlers launch into.
 */
package app.navigation

import app.auth2.AuthViewModel
import app.theme.AvatarBackground
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import nl.lanlano.whistle.R

/**
 * currentPick is shared with the caller, so writing the picked index here recomposes every reader
 * of it, including the entries' selected flag.
 */
@Composable
fun navDrawerItems(
    currentPick: MutableIntState,
    closeNavDrawer: () -> Unit,
    onItemClick: (Int) -> Unit
) {
    LazyColumn {
        // picking an entry stores it, closes the drawer and reports it
        navDrawerEntries(currentPick) { index ->
            currentPick.value = index
            closeNavDrawer()
            onItemClick(index)
        }
    }
}

/**
 * Fixed header shown in place of the profile; it reads no state beyond the theme and resources.
 */
@Composable
fun drawerHeader() {
    Row(
        modifier = Modifier
            .padding(top = 10.dp)
            .padding(start = 10.dp)
            .padding(bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The end padding sits inside the 60dp size, so it spaces the logo from the app name
        // without widening the row. Border and clip come before the white background so the fill
        // stays inside the outline, and the last 5dp padding insets the logo within that fill.
        Image(
            modifier = Modifier
                .size(60.dp)
                .padding(end = 10.dp)
                .let { androidx.compose.foundation.layout.b_2.d(it) }
                .border(BorderStroke(1.dp, MaterialTheme.colorScheme.inverseSurface), CircleShape)
                .clip(CircleShape)
                .background(Color.White)
                .padding(5.dp),
            painter = painterResource(R.drawable.logo_fluitje),
            contentDescription = stringResource(R.string.mobile_navigationdrawer_header_logo_description)
        )
        Text(
            text = stringResource(R.string.app_name),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 32.sp,
        )
    }
}

/**
 * A null icon leaves only the title in the row. A selected entry gets the secondaryContainer
 * colour; any other entry blends with the screen background.
 */
@Composable
fun navDrawerItem(
    icon: ImageVector? = null,
    title: String,
    isSelected: Boolean,
    function: () -> Unit
) {
    val background = if (isSelected) MaterialTheme.colorScheme.secondaryContainer
    else MaterialTheme.colorScheme.background
    // RoundedCornerShape(50) means 50 percent corners, which turns the fixed-width surface into a
    // pill.
    Surface(
        modifier = Modifier
            .width(360.dp)
            .padding(horizontal = 12.dp),
        shape = RoundedCornerShape(50),
        color = background
    ) {
        // The click handler sits on the inner row, so the ripple and hit area are the padded
        // content rather than the surface's horizontal margin.
        Row(
            modifier = Modifier
                .clickable(onClick = function)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            icon?.let {
                // The 12dp end padding is taken out of the 24dp box, so the image gets 24 - 12 =
                // 12dp of width and the rest becomes the gap to the title.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 12.dp)
                ) {
                    Image(
                        painter = rememberVectorPainter(icon),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 19.sp,
            )
        }
    }
}

/**
 * The click runs the caller's action first and only then closes the drawer.
 */
@Composable
fun userProfile(authViewModel: AuthViewModel, closeNavDrawer: () -> Unit, function: () -> Unit) {
    // The row's name text comes from currentUser(), while the avatar fallback below reads
    // state().user, which must be non-null whenever no picture is set.
    val user = authViewModel.session().currentUser()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .padding(start = 10.dp)
            .padding(bottom = 10.dp)
            .clickable(onClick = { function(); closeNavDrawer() }),
        verticalAlignment = Alignment.CenterVertically) {
        // With a picture the avatar is 100dp and has no inset; without one it is 60dp, with a 4dp
        // inset around the initials or icon.
        Box(
            modifier = Modifier
                .size(if (authViewModel.session().state().profilePicture.value == null) 60.dp else 100.dp)
                .clip(CircleShape)
                .let { androidx.compose.foundation.layout.b_2.d(it) }
                .background(AvatarBackground)
                .padding(if (authViewModel.session().state().profilePicture.value == null) 4.dp else 0.dp),
            contentAlignment = Alignment.Center
        ) {
            // profilePicture is read again on each use; the !! below relies on it staying non-null
            // within this branch.
            if (authViewModel.session().state().profilePicture.value != null) {
                Image(
                    bitmap = authViewModel.session().state().profilePicture.value!!,
                    contentDescription = stringResource(R.string.mobile_navigationdrawer_header_profilepicture_description),
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                val profileUser = authViewModel.session().state().user!!
                // Initials use the first character of each name, and both names must be non-empty
                // to avoid an index error; otherwise the generic person icon is drawn.
                if (profileUser.firstname.isNotEmpty() && profileUser.lastname.isNotEmpty()) {
                    Text(
                        text = "${profileUser.firstname[0]}${profileUser.lastname[0]}",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        // divided by the font scale so the initials keep their size whatever the system font setting
                        style = TextStyle(fontSize = 36.sp / LocalDensity.current.fontScale)
                    )
                } else {
                    Icon(
                        imageVector = Icons.Filled.Person, // R8's C0.c_2.w(): a filled material icon; the person icon stands in
                        contentDescription = stringResource(R.string.mobile_account_profile_icon_description),
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
        // The prefix brings its own leading space only when non-empty, so first name "A", prefix
        // "van" and last name "B" give "A van B", while an empty prefix gives "A B".
        Text(
            text = user.firstname +
                    (if (user.lastnameprefix.isNotEmpty()) " ${user.lastnameprefix}" else "") +
                    " " + user.lastname,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 26.sp
        )
    }
}

/**
 * function1 is the profile-row action; entry picks go to onSelect instead.
 */
@Composable
fun navDrawer(authViewModel: AuthViewModel, drawerState: DrawerState,
              currentPick: MutableIntState,
              onSelect: (Int) -> Unit,
              function1: () -> Unit,)
{
    // DrawerState.close() suspends, so the close callbacks launch into this scope; it is tied to
    // this composition and is cancelled when the sheet leaves it.
    val composableScope = rememberCoroutineScope()
    ModalDrawerSheet(
        content = {
            NavDrawerContent(authViewModel,
                composableScope, drawerState, function1, currentPick, onSelect)
        },
        modifier = Modifier.width(300.dp)
    )
}

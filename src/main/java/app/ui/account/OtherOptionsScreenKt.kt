/*
 * Builds the sign-up "other options" screen: a scrolling column with a title, a shaded card that
 * explains passkeys and offers passkey sign-up, and a separate password sign-up button below it.
 * The caller handles all navigation. The back gesture pops the nav stack, the learn-more text
 * calls the passkey explainer callback, and the two buttons call the sign-up callback with true or
 * false. The screen keeps no state of its own apart from the scroll position.
 */
package app.ui.account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import nl.lanlano.whistle.R
import app.ui.util.ComposeUtils

@Composable
fun OtherOptionsScreen(
    navController: NavHostController,
    onNavToSignUpScreen: (Boolean) -> Unit,
    onNavToSignUpPasskeyExplainerScreen: () -> Unit,
) {
    // The system back gesture pops one entry off the nav controller's back stack, and the Boolean
    // result of popBackStack is ignored.
    BackHandler(onBack = { navController.popBackStack() })

    // Scroll is applied before padding, so the 10 dp top and 20 dp side insets sit inside the
    // scrolling area and move with the content.
    Column(
        modifier = Modifier.fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 10.dp)
            .padding(horizontal = 20.dp)
    ) {
        Text(text = stringResource(R.string.mobile_signup_otheroptions_title),
            modifier = Modifier.fillMaxWidth().padding(top = 5.dp),
            fontSize = 28.sp)

        // Background comes after the vertical padding, so the 20 dp gaps above and below the card
        // stay unshaded and only the inner area gets the inverseOnSurface colour.
        Column(
            modifier =
                Modifier.fillMaxWidth().padding(vertical = 20.dp).background(
                    MaterialTheme.colorScheme.inverseOnSurface,
                    RectangleShape
                )
        ) {
            Text(text = stringResource(R.string.mobile_signup_otheroptions_passkey_title),
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp).padding(horizontal = 10.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold)

            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp).padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights 5 and 3 split the row width that is left after its 10 dp side
                // padding. For example, with 320 dp left, the text gets 200 dp, including its 5 dp
                // end gap, and the image gets 120 dp.
                Text(text = stringResource(R.string.mobile_signup_otheroptions_passkey_explanation),
                    modifier = Modifier.fillMaxWidth().padding(end = 5.dp).weight(5f),
                    fontSize = 16.sp)

                // The content description comes from a string resource, so accessibility services
                // can announce the illustration.
                Image(painter = painterResource(R.drawable.passkey_illustration2),
                    contentDescription = stringResource(R.string.mobile_signup_otheroptions_passkey_image),
                    modifier = Modifier.fillMaxWidth().weight(3f))
            }

            // Without fillMaxWidth only the text's own width is tappable. Padding comes before
            // clickable, so the 10 dp start inset lies outside the tap area.
            Text(text = stringResource(R.string.generic_learn_more),
                modifier = Modifier.padding(start = 10.dp).clickable { onNavToSignUpPasskeyExplainerScreen() },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold)

            // The passkey path passes true to the sign-up callback; the password button below
            // passes false. Neither button ever shows a loading state.
            // FilledChipButton in its compiled form: label, icon, description, not loading (checkedState),
            // enabled; showIcon is its default (the icon shows unless loading).
            ComposeUtils.FilledChipButton(
                Modifier.fillMaxWidth(1f)
                    .padding(top = 15.dp).padding(bottom = 20.dp).padding(horizontal = 20.dp),
                true,
                stringResource(R.string.mobile_signup_otheroptions_signup_button_passkey),
                R.drawable.ic_person, null,
                stringResource(R.string.mobile_signup_otheroptions_signup_button_passkey_icon_description),
                false, false, false, false, true,
                { onNavToSignUpScreen(true) }, currentComposer, 0, 0, 0)
        }

        // This button sits outside the shaded card and has no bottom padding. It differs from the
        // passkey button in its padding, its label and description strings, its callback argument,
        // and the fourth of the five trailing Boolean flags, which is true here.
        ComposeUtils.FilledChipButton(
            Modifier.fillMaxWidth(1f).padding(top = 10.dp).padding(horizontal = 20.dp),
            true,
            stringResource(R.string.mobile_signup_otheroptions_signup_button_password),
            R.drawable.ic_person, null,
            stringResource(R.string.mobile_signup_otheroptions_signup_button_password_icon_description),
            false, false, false, true, true,
            { onNavToSignUpScreen(false) }, currentComposer, 0, 0, 0)

    }
}

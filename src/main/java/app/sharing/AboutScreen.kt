package app.sharing

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import nl.lanlano.whistle.R
import app.ui.account.BackHandlerAction

/**
 * versionName only feeds the version text. navController, currentPick and the constant 10 are only
 * handed to BackHandlerAction, whose result is cast to () -> Unit and so must be a function of
 * that type.
 */
@Composable
fun aboutScreen(versionName: String,navController: NavController,currentPick: MutableIntState) {

    // Read through the composition local, so a rotation or size change recomposes this screen with
    // fresh dimensions and orientation.
    val configuration = LocalConfiguration.current
    // Ninety-five percent of the screen width, used as the portrait logo width: a 400dp-wide
    // screen gives 400 - 20 = 380dp.
    val dynamicVerticalImageWidth = configuration.screenWidthDp.dp - (configuration.screenWidthDp.dp / 20f)
    // Ninety percent of the screen height, used as the landscape logo height: a 360dp-tall
    // landscape screen gives 360 - 36 = 324dp.
    val dynamicVerticalImageHeight = configuration.screenHeightDp.dp - (configuration.screenHeightDp.dp / 10f)

    //Handle the system back press
    BackHandler(onBack = BackHandlerAction(navController as NavHostController,currentPick, 10) as () -> Unit)

    // Evaluated on each composition, so the logo follows the current system theme.
    val logoResId = if (isSystemInDarkTheme())
        R.drawable.logo_dark else R.drawable.logo

    // Any orientation other than portrait, including an undefined one, falls through to the
    // landscape layout.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
    {
        // Holds a weighted content column and an unweighted attribution row. Because the row has
        // no weight, it keeps its own height at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // weight(1f) overrides the fillMaxSize height and gives this column all the height the
            // bottom row leaves. Its three children are centered as a group in that space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(top = 5.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Logo image using logo_dark if system is in dark mode, and logo otherwise, with dynamic size based on screen width
                Image(
                    painter = painterResource(id = logoResId),
                    contentDescription = stringResource(id = R.string.mobile_about_logo_description),
                    modifier = Modifier
                        .width(dynamicVerticalImageWidth) // Screen width minus a twentieth
                        .fillMaxWidth(),
                     )

                // Copyright text
                Text(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .padding(top = 20.dp),
                    text = stringResource(id = R.string.generic_about_copyright),
                    style = TextStyle(
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )

                // Formats the app name/version resource with two arguments in this order: the app
                // type string, then versionName. The order must match the resource's placeholders.
                Text(
                    text = stringResource(id = R.string.generic_about_AppNameVersion,stringResource(id = R.string.generic_apptype_mobile),versionName),
                    style = TextStyle(
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    ),
                    modifier = Modifier.fillMaxWidth()
                        .padding(top = 2.dp)
                )
            }

            // The only child fills the full width, so horizontal centering here has no visible
            // effect. The text is centered by its own textAlign.
            Row(
                modifier = Modifier.fillMaxWidth() // Full width of the parent
                    .padding(bottom = 2.dp), // 2dp spacing from bottom
                horizontalArrangement = Arrangement.Center, // Center horizontally
                verticalAlignment = Alignment.CenterVertically // Align items vertically centered
            ) {
                // Uses onSurfaceVariant from the current MaterialTheme, so its color follows the
                // theme's color scheme.
                Text(
                    text = stringResource(id = R.string.mobile_about_freepik_copyright),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 8.sp, // Small font size
                        fontStyle = FontStyle.Italic,
                        textAlign = TextAlign.Center
                    )
                )
            }
        } //end column
    }
    else
    {
        //Landscape mode...
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Takes the height left above the attribution row, with the text column on the left
            // and the logo on the right.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            ) {
               // In a Row, weighted children are measured after unweighted ones, so this column
               // gets the width the logo leaves over.
               Column(
                   modifier = Modifier
                       .fillMaxSize()
                       .weight(1f),
                   verticalArrangement = Arrangement.Center,
                   horizontalAlignment = Alignment.CenterHorizontally) {
                   // Copyright text
                   Text(
                       text = stringResource(id = R.string.generic_about_copyright),
                       modifier = Modifier.fillMaxWidth(),
                       style = TextStyle(
                           fontSize = 28.sp,
                           fontWeight = FontWeight.Bold,
                           textAlign = TextAlign.Center
                       ))

                   // Same version text as the portrait branch, but with 5dp top padding instead of
                   // 2dp.
                   Text(
                       text = stringResource(id = R.string.generic_about_AppNameVersion,stringResource(id = R.string.generic_apptype_mobile),versionName),
                       modifier = Modifier.fillMaxWidth()
                           .padding(top = 5.dp),
                       style = TextStyle(
                           fontSize = 22.sp,
                           fontWeight = FontWeight.Bold,
                           textAlign = TextAlign.Center
                       ))
               }
                // Logo image using logo_dark if system is in dark mode, and logo otherwise, with dynamic size based on screen height
                Image(
                    painter = painterResource(id = logoResId),
                    contentDescription = stringResource(id = R.string.mobile_about_logo_description),
                    modifier = Modifier
                        .height(dynamicVerticalImageHeight) // Screen height minus a tenth
                        .padding(vertical = 10.dp)
                        .padding(end = 10.dp),
                )
            }

            // Same bottom attribution row as in portrait, so the two copies have to be edited
            // together.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = 2.dp), // 2dp spacing from bottom
                horizontalArrangement = Arrangement.Center, // Center horizontally
                verticalAlignment = Alignment.CenterVertically // Align items vertically centered
            ) {
                // Styled identically to the portrait attribution text.
                Text(
                    text = stringResource(id = R.string.mobile_about_freepik_copyright),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 8.sp, // Small font size
                        fontStyle = FontStyle.Italic,
                        textAlign = TextAlign.Center
                    )
                )
            }
        } //end column
    }
}

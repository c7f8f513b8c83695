/*
 * Shows a static, scrollable help page for the account area: a large heading and then five
 * question titles, each with its answer beneath it, all read from string resources. The system
 * back gesture is sent to the passed NavController, which pops this screen. Apart from the scroll
 * position, the screen keeps no state of its own.
 */
package app.ui.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.BackHandler
import androidx.navigation.NavController
import nl.lanlano.whistle.R

@Composable
fun ClubExplanationScreen(navController : NavController) {

        // Enabled is fixed at true, so while this screen is composed every back press is consumed
        // here and turned into popBackStack; the Boolean that popBackStack returns is ignored.
        BackHandler(true) {
            navController.popBackStack()
    }
    // verticalScroll comes before the padding modifiers, so the 10dp top, 12dp side and 16dp
    // bottom padding are part of the scrolled content and move with it. The 16dp at the bottom
    // keeps the last answer off the edge once the page is scrolled fully down.
    Column (modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(top = 10.dp)
        .padding(horizontal = 12.dp)
        .padding(bottom = 16.dp), horizontalAlignment = Alignment.Start) {
        // The heading's own 15dp top padding adds to the Column's 10dp, so the heading starts 25dp
        // below the top of the content.
        Text(
            stringResource(id = R.string.mobile_account_clubexplanation_account_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),

            fontSize = 28.sp
        )

        // Each of the five hint blocks repeats this shape: a full-width Column with 25dp above it.
        // That gap between question groups is wider than the 5dp between a title and its answer.
        // To add a hint, copy a block and point it at a matching _title/_answer string pair.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 25.dp)
        ) {
            // The question title has no top padding of its own, so it sits at the top edge of its
            // block.
            Text(
                stringResource(id = R.string.mobile_account_clubexplanation_account_hint_1_title),
                modifier = Modifier
                    .fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
            // The answer wraps within the full width, and the outer scroll takes care of long
            // text.
            Text(
                stringResource(id = R.string.mobile_account_clubexplanation_account_hint_1_answer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                fontSize = 16.sp,
            )
        }

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 25.dp)
        ) {
            Text(
                stringResource(id = R.string.mobile_account_clubexplanation_account_hint_2_title),
                modifier = Modifier
                    .fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
            Text(
                stringResource(id = R.string.mobile_account_clubexplanation_account_hint_2_answer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                fontSize = 16.sp,
            )
        }

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 25.dp)
        ) {
            Text(
                stringResource(id = R.string.mobile_account_clubexplanation_account_hint_3_title),
                modifier = Modifier
                    .fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
            Text(
                stringResource(id = R.string.mobile_account_clubexplanation_account_hint_3_answer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                fontSize = 16.sp,
            )
        }

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 25.dp)
        ) {
            Text(
                stringResource(id = R.string.mobile_account_clubexplanation_account_hint_4_title),
                modifier = Modifier
                    .fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
            Text(
                stringResource(id = R.string.mobile_account_clubexplanation_account_hint_4_answer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                fontSize = 16.sp,
            )
        }

        // This is the last hint; the outer Column's 16dp bottom padding follows it.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 25.dp)
            ) {
            Text(
                stringResource(id = R.string.mobile_account_clubexplanation_account_hint_5_title),
                modifier = Modifier
                    .fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
            Text(
                stringResource(id = R.string.mobile_account_clubexplanation_account_hint_5_answer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                fontSize = 16.sp,
            )
        }
    }
}

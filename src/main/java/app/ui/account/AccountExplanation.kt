/*
 * Renders a scrollable explanation page for the account area: a title chosen by sign-in state,
 * followed by five question-and-answer hint blocks, with all text taken from string resources. The
 * system back gesture goes to the navigation back stack instead of the default behaviour. The
 * screen reads only the signed-in flag from the auth view model's app data, and it writes no state
 * and calls back to nothing outside itself.
 */
package app.ui.account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import nl.lanlano.whistle.R
import V0.v_2

/**
 * Apart from the scroll position, the screen holds no state of its own. Each composition reads the
 * signed-in flag and the string resources again.
 */
@Composable
fun AccountExplanationScreen(
    navController: NavController?,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel
) {

    // While this screen is in composition, this handler consumes the back press. With a null
    // navController, the press is still consumed and nothing happens.
    BackHandler {
        navController?.popBackStack()
    }

    // verticalScroll comes before padding, so the padding is inside the scrolled content and
    // scrolls with it rather than framing a fixed viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 16.dp),
    ) {

        // title2 is shown while the user is signed in, otherwise title.
        val title = if (authViewModel.getAppDataRepository().getAppData().settings.signedIn.value) {
            stringResource(R.string.mobile_account_explanation_account_title2)
        } else {
            stringResource(R.string.mobile_account_explanation_account_title)
        }
        // The headline is 28sp with 15dp of top padding, added to the column's own 10dp, so it
        // starts 25dp below the top of the content.
        Text(
            text = title,
            Modifier
                .fillMaxWidth()
                .padding(top = 15.dp, start = 0.dp),
            fontSize = 28.sp,
        )

        // Each hint block follows one pattern: a 25dp gap above, an 18sp title with font weight
        // v_2.d0, then a 16sp answer 5dp below it. A new hint needs a matching _title and _answer
        // string pair and a copy of this block.
        Column(modifier = Modifier.fillMaxWidth().padding(top = 25.dp)) {
            Text(
               text = stringResource(R.string.mobile_account_explanation_account_hint_1_title),
               modifier = Modifier.fillMaxWidth(),
               fontSize = 18.sp,
               fontWeight = v_2.d0,
            )
            Text(
               text = stringResource(R.string.mobile_account_explanation_account_hint_1_answer),
               Modifier
                .fillMaxWidth()
                .padding(top = 5.dp, start = 0.dp),
               fontSize = 16.sp,
            )
       }

       Column(modifier = Modifier.fillMaxWidth().padding(top = 25.dp)) {
            Text(
               text = stringResource(R.string.mobile_account_explanation_account_hint_2_title),
               modifier = Modifier.fillMaxWidth(),
               fontSize = 18.sp,
               fontWeight = v_2.d0,
            )
            Text(
               text = stringResource(R.string.mobile_account_explanation_account_hint_2_answer),
               Modifier
                .fillMaxWidth()
                .padding(top = 5.dp, start = 0.dp),
               fontSize = 16.sp,
            )
       }

       Column(modifier = Modifier.fillMaxWidth().padding(top = 25.dp)) {
            Text(
               text = stringResource(R.string.mobile_account_explanation_account_hint_3_title),
               modifier = Modifier.fillMaxWidth(),
               fontSize = 18.sp,
               fontWeight = v_2.d0,
            )
            Text(
               text = stringResource(R.string.mobile_account_explanation_account_hint_3_answer),
               Modifier
                .fillMaxWidth()
                .padding(top = 5.dp, start = 0.dp),
               fontSize = 16.sp,
            )
       }

       Column(modifier = Modifier.fillMaxWidth().padding(top = 25.dp)) {
            Text(
               text = stringResource(R.string.mobile_account_explanation_account_hint_4_title),
               modifier = Modifier.fillMaxWidth(),
               fontSize = 18.sp,
               fontWeight = v_2.d0,
            )
            Text(
               text = stringResource(R.string.mobile_account_explanation_account_hint_4_answer),
               Modifier
                .fillMaxWidth()
                .padding(top = 5.dp, start = 0.dp),
               fontSize = 16.sp,
            )
       }

       // This is the last block, so the outer column's 16dp bottom padding follows it once the
       // page is scrolled to the end.
       Column(modifier = Modifier.fillMaxWidth().padding(top = 25.dp)) {
            Text(
               text = stringResource(R.string.mobile_account_explanation_account_hint_5_title),
               modifier = Modifier.fillMaxWidth(),
               fontSize = 18.sp,
               fontWeight = v_2.d0,
            )
            Text(
               text = stringResource(R.string.mobile_account_explanation_account_hint_5_answer),
               Modifier
                .fillMaxWidth()
                .padding(top = 5.dp, start = 0.dp),
               fontSize = 16.sp,
            )
       }

    }

}

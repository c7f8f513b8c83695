/*
 * Draws a static, scrollable help screen: a bordered picture card, a title and four question and
 * answer pairs, with all text taken from string resources. Apart from the scroll position it holds
 * no state of its own. Its only action is a back press, which returns to the previous destination
 * through the NavController.
 */
package app.ui.account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import nl.lanlano.whistle.R

/**
 * Takes only the NavController whose back stack the back press pops. It reads no view model, so
 * the screen shows the same content every time except for locale-dependent strings and images.
 */
@Composable
fun MobileAccountExplainer(navController: NavController) {
    // While this composable is in the composition, it intercepts the system back press and pops
    // the back stack instead of letting the default back handling run.
    BackHandler { navController.popBackStack() }
    // verticalScroll comes before padding, so the padding sits inside the scrolling content rather
    // than around the viewport. The column fills the screen and stacks its children from the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Image at top
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp)
                .border(BorderStroke(1.dp, Color.LightGray), RoundedCornerShape(16.dp))
                .shadow(12.dp, RoundedCornerShape(16.dp))
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // ContentScale.Crop scales the picture to fill its bounds while keeping its aspect
            // ratio, cutting off any overflow. The contentDescription gives accessibility services
            // a localized label.
            Image(
                painter = painterResource(id = R.drawable.whistle_scoreboard_phone),
                contentDescription = stringResource(R.string.mobile_account_tv_explainer_image_description),
                modifier = Modifier.padding(horizontal = 8.dp),
                contentScale = ContentScale.Crop
            )
        }

        // Title
        Text(
            text = stringResource(R.string.mobile_account_tv_explainer_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
            fontSize = 28.sp,
        )

        // Question 1
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp)
        ) {
            // Each question is bold at 18 sp, and its answer is regular at 16 sp with 5 dp above
            // it. Each pair sits in its own column, 25 dp below the block before it.
            Text(
                text = stringResource(R.string.mobile_account_tv_explainer_question_1),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )

            // Answers take the full width, so long localized text wraps within the 16 dp side
            // padding instead of growing sideways.
            Text(
                text = stringResource(R.string.mobile_account_tv_explainer_answer_1),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                fontSize = 16.sp,
            )
        }

        // Question 2
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp)
        ) {
            Text(
                text = stringResource(R.string.mobile_account_tv_explainer_question_2),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = stringResource(R.string.mobile_account_tv_explainer_answer_2),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                fontSize = 16.sp,
            )
        }

        // Question 3
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp)
        ) {
            Text(
                text = stringResource(R.string.mobile_account_tv_explainer_question_3),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = stringResource(R.string.mobile_account_tv_explainer_answer_3),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                fontSize = 16.sp,
            )
        }

        // Question 4
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp)
        ) {
            // The last pair repeats the same layout, so adding a question means copying one of
            // these columns with new string resource ids.
            Text(
                text = stringResource(R.string.mobile_account_tv_explainer_question_4),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = stringResource(R.string.mobile_account_tv_explainer_answer_4),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                fontSize = 16.sp,
            )
        }
    }
}

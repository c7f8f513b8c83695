/*
 * Shows a static, scrollable explainer for passkeys. It has an illustration in a bordered,
 * shadowed card, a title, and three question-and-answer blocks, all drawn from string and drawable
 * resources. The only behaviour is that system back pops the navigation stack.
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import nl.lanlano.whistle.R

@Composable
fun PasskeyExplainer(navController:NavController){
    // System back pops this screen off the navigation back stack.
    BackHandler { navController.popBackStack() }
    // verticalScroll comes before the padding modifiers, so the padding is part of the scrolled
    // content instead of a fixed frame around it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 15.dp).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 4dp padding leaves room outside the border. shadow clips by default when elevation
        // is above zero, so the white RectangleShape background after it is cut to the 16dp
        // rounded corners.
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(4.dp)
                .border(BorderStroke(1.dp, Color.LightGray), RoundedCornerShape(16.dp))
                .shadow(12.dp, RoundedCornerShape(16.dp))
                .background(Color.White, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // Crop scales the illustration to fill the card and trims whatever overflows, inside
            // 8dp of horizontal padding.
            Image(
                painter= painterResource(R.drawable.passkey_illustration),
                contentDescription = stringResource(R.string.mobile_signup_passkeyexplainer_image_description),
                modifier = Modifier.padding(horizontal = 8.dp),
                contentScale = ContentScale.Crop
            )
        }
        // The title is set at 28sp, larger than the 18sp questions, and sits 15dp below the card.
        Text(
            text=stringResource(R.string.mobile_signup_passkeyexplainer_title),
            modifier = Modifier.fillMaxWidth().padding(top=15.dp),
            fontSize = 28.sp

        )
        // Each question-and-answer block has the same layout: 25dp above it, a bold 18sp question,
        // then a 16sp answer 5dp lower. Style changes have to be made in all three.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top=25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text=stringResource(R.string.mobile_signup_passkeyexplainer_question_1),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text=stringResource(R.string.mobile_signup_passkeyexplainer_answer_1),
                modifier = Modifier.fillMaxWidth().padding(top=5.dp),
                fontSize = 16.sp
            )
        }
        // Second block, with the same spacing and type sizes as the first.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top=25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text=stringResource(R.string.mobile_signup_passkeyexplainer_question_2),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text=stringResource(R.string.mobile_signup_passkeyexplainer_answer_2),
                modifier = Modifier.fillMaxWidth().padding(top=5.dp),
                fontSize = 16.sp
            )
        }
        // Third and last block. Because the column scrolls, long answer text stays reachable on
        // small screens.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top=25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text=stringResource(R.string.mobile_signup_passkeyexplainer_question_3),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text=stringResource(R.string.mobile_signup_passkeyexplainer_answer_3),
                modifier = Modifier.fillMaxWidth().padding(top=5.dp),
                fontSize = 16.sp
            )
        }
    }
}

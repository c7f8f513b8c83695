/*
 * Lays out a scrolling, centred column: the logo, a prompt row, one radio row per template of the
 * match view model, then a done button. The choice starts as the stored default template and is
 * kept in remembered state. Tapping a row writes that template's title into the state and then
 * runs MatchSelectAction with the same state. The button calls onDone directly.
 */
package app.sharing

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import nl.lanlano.whistle.R

/**
 * The first-run welcome (route "welcome"): the logo and the templates to start with. Picking one
 * applies it (MatchSelectAction: the match and the stored default template) and goes on to the
 * match screen (onDone, ExplainerNavAction 3 through the route); the button goes on without one.
 */
@Composable
fun WelcomeScreen(authViewModel: AuthViewModel, matchViewModel: MatchViewModel, onDone: () -> Unit) {
    val context = LocalContext.current
    // Read once when first composed; with no remember key, a later change to the stored default
    // does not reset the choice shown.
    val selectedTemplate = remember { mutableStateOf(authViewModel.appDataRepository.getAppData().settings.defaultTemplate) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the dark logo drawable only while the system is in dark theme.
        Image(
            painter = painterResource(if (isSystemInDarkTheme()) R.drawable.logo_dark else R.drawable.logo),
            contentDescription = stringResource(R.string.mobile_about_logo_description),
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp)
        )
        Row(modifier = Modifier.fillMaxWidth().padding(top = 20.dp)) {
            // A compiled composable, called directly with the current composer and 0 as its change
            // flags.
            MiscComposables.welcomeSelectTemplate(currentComposer, 0)
        }
        for (template in matchViewModel.templates) {
            // Rows are told apart by title alone, so templates sharing a title (or all untitled
            // ones, as "") are marked selected together.
            val name = template.title ?: ""
            Row(
                modifier = Modifier.fillMaxWidth().selectable(selected = name == selectedTemplate.value) {
                    // Set before the action runs, so MatchSelectAction's state already holds the
                    // tapped title.
                    selectedTemplate.value = name
                    MatchSelectAction(matchViewModel, onDone, authViewModel, context, selectedTemplate, 0).invoke()
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No click handler of its own, since the whole row is selectable; the button only
                // mirrors the choice.
                RadioButton(selected = name == selectedTemplate.value, onClick = null)
                Text(text = name, fontSize = 18.sp, modifier = Modifier.padding(start = 8.dp))
            }
        }
        // Calls onDone without running MatchSelectAction.
        Button(onClick = onDone, modifier = Modifier.padding(vertical = 20.dp)) {
            Text(text = stringResource(R.string.generic_done), fontSize = 18.sp)
        }
    }
}

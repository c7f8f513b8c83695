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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import nl.lanlano.whistle.R

/**
 * The first-run welcome (route "welcome"): the logo, the templates to start with (the one picked
 * becomes the current template and is stored as the default template) and a button that leaves the
 * welcome for the match screen (onDone, ExplainerNavAction 3 through the route).
 */
@Composable
fun WelcomeScreen(authViewModel: AuthViewModel, matchViewModel: MatchViewModel, onDone: () -> Unit) {
    val settings = authViewModel.appDataRepository.getAppData().settings
    val selectedTemplate = remember { mutableStateOf(settings.defaultTemplate) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(if (isSystemInDarkTheme()) R.drawable.logo_dark else R.drawable.logo),
            contentDescription = stringResource(R.string.mobile_about_logo_description),
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp)
        )
        Row(modifier = Modifier.fillMaxWidth().padding(top = 20.dp)) {
            MiscComposables.welcomeSelectTemplate(currentComposer, 0)
        }
        for (template in matchViewModel.templates) {
            val name = template.templateName ?: ""
            Row(
                modifier = Modifier.fillMaxWidth().selectable(selected = name == selectedTemplate.value) {
                    selectedTemplate.value = name
                    matchViewModel.currentTemplate = template
                    settings.defaultTemplate = name
                    authViewModel.saveUserPrefs(settings)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = name == selectedTemplate.value, onClick = null)
                Text(text = name, fontSize = 18.sp, modifier = Modifier.padding(start = 8.dp))
            }
        }
        Button(onClick = onDone, modifier = Modifier.padding(vertical = 20.dp)) {
            Text(text = stringResource(R.string.generic_done), fontSize = 18.sp)
        }
    }
}

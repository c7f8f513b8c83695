package app.sharing

import android.util.Log
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import app.ui.dialogs.InputDialog
import app.ui.dialogs.MessageDialog
import nl.lanlano.whistle.R

object StateValueReader {
    @Composable
    fun TemplateContent(
        owner: LifecycleOwner = LocalLifecycleOwner.current,
        templateId: String?,
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        onPeriodsClick: (String) -> Unit,
        onCardTypesClick: (String) -> Unit,
        onScoreTypesClick: (String) -> Unit,
    ) {
        val context = LocalContext.current
        // The app's stored state (AppPreferences): the settings list and its save item take it.
        val authState = authViewModel.appDataRepository.appData
        val isRefreshing = remember { mutableStateOf(false) }
        val showDialog = remember { mutableStateOf(false) }
        // The last template with a matching id wins; otherwise an unnamed template is used.
        val match = remember {
            var template = Match2()
            template.title = context.getString(R.string.generic_unknown)
            for (candidate in matchViewModel.templates) {
                if (candidate.uuid == templateId) {
                    template = candidate
                }
            }
            // remember runs this search once per composition entry, so later changes to templates
            // are not picked up here.
            mutableStateOf(template)
        }
        // This logs on every recomposition.
        Log.d("TemplateScreen", "Template: ${match.value}")
        // The template the screen's share button shares (app.ui.account.ShareTemplateAction).
        matchViewModel.template = match.value

        val showTemplateSheet = matchViewModel.showTemplateSheet.value
        LaunchedEffect(showTemplateSheet) {
            // This copies the view model flag into local state, so closing the sheet clears only
            // showDialog. The sheet can open again only after showTemplateSheet changes value.
            showDialog.value = matchViewModel.showTemplateSheet.value
        }

        // On ON_STOP an edited template is stored and, signed in, sent as an update; the observer is
        // removed on dispose or when owner changes.
        DisposableEffect(owner) {
            val observer = TemplateCloseObserver(authViewModel, matchViewModel, context, authState, isRefreshing, match)
            owner.lifecycle.addObserver(observer)
            onDispose {
                owner.lifecycle.removeObserver(observer)
            }
        }

        val showNameDialog = remember { mutableStateOf(false) }
        // These field states are seeded once from the first match value. Later writes to match by
        // refresh or load do not reseed them.
        val templateName = remember { mutableStateOf(match.value.title) }
        // The switches' states, seeded from the Match2 fields their toggles write (ToggleAction2 kinds
        // 2 and 3, StateSwapAction, ToggleLambda 1): pause at start, count down, continue counting,
        // end periods manually, substitutions.
        val periodCount = remember { mutableStateOf(match.value.autoAdvance) }
        val periodDuration = remember { mutableStateOf(match.value.displayCountdown) }
        val breakDuration = remember { mutableStateOf(match.value.showPeriodTotal) }
        val periodEndManually = remember { mutableStateOf(match.value.timeExtensionEnabled) }
        val extraTime = remember { mutableStateOf(match.value.isOvertime) }
        // Default points and cards for hockey have no Match2 field the code names (ToggleSectionAction's
        // scoreTypesEnabled; matchSettingsClick is in no file): they start from whether the template
        // has score types and card types.
        val extraTimeDuration = remember { mutableStateOf(match.value.scoreTypes.isNotEmpty()) }
        val scoreEnabled = remember { mutableStateOf(match.value.cardTypes.isNotEmpty()) }
        // Cards for indoor hockey: ToggleSectionAction's cardsEnabled, Match2's cardTypesEnabled.
        val cardsEnabled = remember { mutableStateOf(match.value.cardTypesEnabled) }
        // Only the counts of score and card types are kept, not the lists.
        val scoreTypeCount = remember { mutableIntStateOf(match.value.scoreTypes.size) }
        val cardTypeCount = remember { mutableIntStateOf(match.value.cardTypes.size) }
        val isSaving = remember { mutableStateOf(false) }
        val showErrorDialog = remember { mutableStateOf(false) }
        val errorMessage = remember {
            mutableStateOf(context.resources.getString(R.string.generic_error_unexpected_error))
        }
        val isErrorFatal = remember { mutableStateOf(false) }

        // The last API result (an update or a share of this template) is handled when it changes.
        val userId = authState.uiState.value
        LaunchedEffect(userId) {
            // Only while this screen is on top (as the TV screens): closing, it is stopped (TemplateCloseObserver's ON_STOP)
            // but still composed while navigation fades, and would take (and reset) the list's answer
            if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@LaunchedEffect
            matchViewModel.loadTemplateSettings(
                context,
                authViewModel,
                authState,
                isRefreshing,
                match,
                isSaving,
                showErrorDialog,
                isErrorFatal,
                errorMessage
            )
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HistoryListContent(
                templateName,
                showNameDialog,
                onPeriodsClick,
                match,
                periodCount,
                context,
                periodDuration,
                breakDuration,
                periodEndManually,
                extraTime,
                extraTimeDuration,
                scoreTypeCount,
                onScoreTypesClick,
                scoreEnabled,
                cardsEnabled,
                cardTypeCount,
                onCardTypesClick,
                isSaving,
                authState,
                authViewModel,
                matchViewModel
            ).invoke(this)
        }

        // The name must be non-null here; !! throws otherwise.
        if (showNameDialog.value) {
            InputDialog(
                showNameDialog,
                stringResource(R.string.mobile_template_template_name_edit_title),
                stringResource(R.string.mobile_template_template_name_edit_label),
                stringResource(R.string.mobile_template_template_name_edit_hint),
                templateName.value!!,
                0,
                { name ->
                    templateName.value = name
                    // The current match object is renamed in place, alongside the local name
                    // state.
                    match.value.title = name
                    // Renamed, the template is stored and, signed in, sent as the editor closes (TemplateCloseObserver)
                    match.value.ntpSynced = true
                }
            )
        }

        if (showErrorDialog.value) {
            // Visibility is driven only by showErrorDialog; all callbacks are no-ops.
            MessageDialog(
                showErrorDialog,
                2,
                isErrorFatal.value,
                errorMessage.value,
                showCancelButton = false,
                onConfirm = {},
                onCancel = {},
                onDismiss = {}
            )
        }

        if (showDialog.value) {
            // Dismissing the sheet resets showDialog only.
            DismissableDialog(onDismiss = {
                showDialog.value = false
            })
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DismissableDialog(onDismiss: () -> Unit) {
        val sheetState = rememberModalBottomSheetState()
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
        }
    }

    /**
     * Reading state.value inside a composable subscribes the caller to changes.
     */
    fun readFlag(
        state: MutableState<Boolean>
    ): Boolean {
        return state.value
    }
}

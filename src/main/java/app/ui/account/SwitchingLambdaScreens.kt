/*
 * Applies one argument in one of three ways, selected by type. Type 2 starts a password update
 * with the stored e-mail and code. Type 3 cleans and checks a typed e-mail address. Type 4
 * registers every screen route on a NavGraphBuilder. Each constructor fixes type and places its
 * values in the six slots in its own order, and the matching branch casts them back, so a slot
 * holding another type fails with ClassCastException at invoke. Routes with path arguments get a
 * list of NavArgumentSpec whose names match the braces in the route; fixed routes pass null.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
import androidx.compose.foundation.lazy.c
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.U4_2
import androidx.compose.material3.t1_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import nl.lanlano.whistle.R
import app.animation.trimmedLength
import app.auth2.AuthViewModel
import app.auth2.forgetPasswordUpdate
import app.auth2.MatchViewModel
import app.auth2.TvMatchViewModel
import app.builder.ArgumentBuilder
import app.card.Card
import app.card.VibrationPatterns
import androidx.compose.runtime.internal.composableLambdaInstance
import app.navgraph.NavArgumentSpec
import app.navgraph.NavArgumentType
import app.navgraph.NavController
import app.navgraph.NavGraphBuilder
import app.navgraph.NavTypeDefaults
import app.navgraph.NavValueType
import app.navigation.ComposableRouteContent
import app.navigation.HistoryRouteContent
import app.navigation.RouteContentSimple
import app.navigation.RouteContentWithBackStack
import app.navigation.RouteContentWithScope
import app.navigation.SharingLinkingRouteContent
import app.navigation.TemplateNavContent
import app.prefs.AppPreferences
import app.text.FontLoader
import app.util.ValueRef
import java.util.Locale
import kotlinx.coroutines.launch
import java.util.regex.Pattern
/**
 * The app's types of SwitchingLambda (2 to 4; 0, 1 and 5 are in SwitchingLambdaRest.kt), among
 * them the navigation graph builder (type 4):
 * a shared one-argument lambda; [type] selects which body runs, and each constructor stores its
 * captured values in the slots that body reads. R8 merged it with maps-compose's map view
 * update (type 6), which stays in SwitchingLambda.kt, left out of the build.
 */
class SwitchingLambda : Function1<Any?, Any?> {
    /**
     * Constructors here set only 2, 3 or 4; any other type returns Unit without reading p1.
     */
    val type: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        navController: NavController,
        viewModel: AuthViewModel,
        matchVm: MatchViewModel,
        sortState: t1_2,
        showSortRow: U4_2,
        tvVmNav: MutableIntState
    ) {
        // Type 4 layout: first is the NavController, second the sort state, third the sort row
        // flag, fourth and fifth the view models, and sixth the MutableIntState handed to many
        // screens.
        type = 4
        first = navController
        fourth = viewModel
        fifth = matchVm
        second = sortState
        third = showSortRow
        sixth = tvVmNav
    }

    constructor(
        context: Context,
        validState: MutableState<*>,
        errorState: MutableState<*>,
        loadingState: MutableState<*>,
        lockedState: MutableState<*>,
        emailState: MutableState<*>
    ) {
        // Type 3 layout: fourth is the Context for the error text, first the validity flag, second
        // the error text, third the loading flag, fifth the locked flag, and sixth the cleaned
        // e-mail.
        type = 3
        fourth = context
        first = validState
        second = errorState
        third = loadingState
        fifth = lockedState
        sixth = emailState
    }

    constructor(
        firstFlag: MutableState<*>,
        secondFlag: MutableState<*>,
        viewModel: AuthViewModel,
        matchVm: MatchViewModel,
        emailState: MutableState<*>,
        codeState: MutableState<*>
    ) {
        // Type 2 layout: first and second are flags, third the e-mail, sixth the code, and fourth
        // and fifth the view models.
        type = 2
        first = firstFlag
        second = secondFlag
        fourth = viewModel
        fifth = matchVm
        third = emailState
        sixth = codeState
    }


    /**
     * What p1 must be depends on type: a String for 2 and 3 and a NavGraphBuilder for 4. Every
     * body returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (type) {
            2 -> {
                val confirm = p1 as String
                val s0 = first as MutableState<Boolean>
                val s1 = second as MutableState<Boolean>
                val s2 = third as MutableState<String>
                val s5 = sixth as MutableState<String>
                // Both flags become true before the coroutine is launched.
                s0.value = true; s1.value = true
                // The e-mail and code are read here, so the coroutine works with these values even
                // if the states change before it runs; confirm is p1, the typed text.
                val validated = s2.value
                val code = s5.value
                val s4 = fourth as AuthViewModel
                val matchVm = fifth as MatchViewModel
                val f: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { s4.forgetPasswordUpdate(validated, confirm, code, matchVm) }
                // invoke returns right after launch; forgetPasswordUpdate runs later in the view
                // model's scope.
                s4.viewModelScope.launch(block = f)
                return Unit
            }
            3 -> {
                val raw = p1 as String
                val maxLen = first as MutableState<Boolean>
                // Input over 255 characters skips cleaning and matching, so the error text, e-mail
                // state and validity flag keep their earlier values; only the blank check below
                // still runs.
                if (raw.length <= 255) {
                    val s0 = second as MutableState<String>
                    // The error text takes mobile_signup_email_error_valid for every input of 255
                    // characters or fewer, before the match and whatever its result.
                    s0.value = (fourth as Context).getString(R.string.mobile_signup_email_error_valid)
                    val stripped = Pattern.compile("\\s").matcher(raw).replaceAll("")
                    val lower = stripped.lowercase(Locale.ROOT)
                    val sb = java.lang.StringBuilder()
                    // keep only Latin-1 characters
                    for (ch in lower) {
                        if (ch <= 255.toChar()) sb.append(ch)
                    }
                    val cleaned = sb.toString()
                    val s1 = third as MutableState<Boolean>
                    val s2 = sixth as MutableState<String>
                    // The flag is true only when the cleaned text, not raw, matches
                    // VibrationPatterns.emailPattern and isFlagSet reports neither the loading
                    // flag nor the locked flag.
                    maxLen.value = VibrationPatterns.emailPattern.matches(cleaned)
                        && !isFlagSet(s1)
                        && !isFlagSet(fifth as MutableState<Boolean>)
                    // The e-mail state receives the cleaned text, not what was typed.
                    s2.value = cleaned
                }
                // This check runs for every length: when trimmedLength(raw) is 0, the flag is
                // forced false, overriding a true set above.
                val originalSize = trimmedLength(raw)
                if (originalSize == 0) {
                    maxLen.value = false
                }
                return Unit
            }
            4 -> {
                // Each addDestination call gets the builder, a route, null or a list of
                // NavArgumentSpec, a composableLambdaInstance and a last Int. That Int is 254 for
                // every route with a null list and 252 for every route with a list.
                val builder = p1 as NavGraphBuilder
                val navController = first as NavController
                val viewModel = fourth as AuthViewModel
                val matchVm = fifth as MatchViewModel
                val sortState = second as t1_2
                val showSortRow = third as U4_2
                val tvVmNav = sixth as MutableIntState
                // No two composableLambdaInstance calls in this body share a key.
                val composableWelcome = ComposableRouteContent(viewModel, matchVm, navController, 5)
                FontLoader.addDestination(builder, "welcome", null, composableLambdaInstance(-157901176, true, composableWelcome), 254)
                // match uses RouteContentWithBackStack with the sort state and the sort row flag.
                // The class appears three times in this graph (match, templates,
                // accountclubsearch), each with a different argument order, and each call ends
                // with showSortRow.
                val composableMatch = RouteContentWithBackStack(navController, matchVm, viewModel, sortState, showSortRow)
                FontLoader.addDestination(builder, "match", null, composableLambdaInstance(1454382473, true, composableMatch), 254)
                // cards and sharinglinking both get SharingLinkingRouteContent from the same five
                // values, ordered differently: view models first for cards, NavController first
                // for sharinglinking.
                val composableCards = SharingLinkingRouteContent(viewModel, matchVm, navController, sortState, tvVmNav)
                FontLoader.addDestination(builder, "cards", null, composableLambdaInstance(2053740021, true, composableCards), 254)
                val composableSharingLinking = SharingLinkingRouteContent(navController, viewModel, matchVm, sortState, tvVmNav)
                FontLoader.addDestination(builder, "sharinglinking", null, composableLambdaInstance(-759556906, true, composableSharingLinking), 254)
                // RouteContentSimple takes only the NavController and a mode. Across this graph,
                // mode 0 is accountclubsexplainer, 1 accounttvexplainer, 2 camera, 3
                // sharinglinkingexplainer, 4 signupotheroptions and 5 signuppasskeyexplainer.
                val composableExplainer = RouteContentSimple(navController, 3)
                FontLoader.addDestination(builder, "sharinglinkingexplainer", null, composableLambdaInstance(-723343185, true, composableExplainer), 254)
                // The camera route has five path arguments; the spec list in the next call names
                // them in the same order and spelling as the braces.
                val routeCamera = "camera/{tvLink}/{tvLinkToAccount}/{startedAsLinkTVAfterShareMatch}/{startedAsLinkTVDuringWizardShared}/{startedAsLinkTVDuringWizardFollow}"
                // Every argument type below comes from the holder of a new ArgumentBuilder(17)
                // after configure(); when that ValueRef's value is null, this fallback from
                // NavTypeDefaults is used instead.
                val defaultType = NavTypeDefaults.fallback
                // Unlike the other screens, the camera content RouteContentSimple(navController,
                // 2) is built inline in this call.
                FontLoader.addDestination(builder, routeCamera, listOf(NavArgumentSpec("tvLink", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)), NavArgumentSpec("tvLinkToAccount", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)), NavArgumentSpec("startedAsLinkTVAfterShareMatch", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)), NavArgumentSpec("startedAsLinkTVDuringWizardShared", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)), NavArgumentSpec("startedAsLinkTVDuringWizardFollow", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType))), composableLambdaInstance(-187029966, true, RouteContentSimple(navController, 2)), 252)
                // RouteContentWithScope here takes four values and no mode. The screens further
                // down use its five-value form with mode 0 accountclub, 1 accountdevices, 2
                // accountprofile, 3 account, 4 accountsecuritydeleteaccount, 5 accountsecurity, 6
                // accounttvdetail, 7 accounttv, 8 accounttvsettings and 10 settings.
                val composableHistory = RouteContentWithScope(viewModel, matchVm, navController, tvVmNav)
                FontLoader.addDestination(builder, "history", null, composableLambdaInstance(-1077113648, true, composableHistory), 254)
                // Concatenation gives "historydetails/{historyId}", whose brace name matches the
                // single spec below.
                val routeHistoryDetails = "historydetails".plus("/{" + "historyId" + "}")
                val singletonListOfHistoryId = listOf(NavArgumentSpec("historyId", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)))
                // HistoryRouteContent serves two routes: mode 0 here for history details and mode
                // 1 for templatecardtypes.
                val composableHistoryDetails = HistoryRouteContent(0, viewModel, matchVm)
                FontLoader.addDestination(builder, routeHistoryDetails, singletonListOfHistoryId, composableLambdaInstance(-876430815, true, composableHistoryDetails), 252)
                val composableTemplates = RouteContentWithBackStack(navController, tvVmNav, viewModel, matchVm, showSortRow)
                FontLoader.addDestination(builder, "templates", null, composableLambdaInstance(613649389, true, composableTemplates), 254)
                // template/{templateId} is served by ComposableRouteContent in mode 4.
                val routeTemplate = "template".plus("/{" + "templateId" + "}")
                val singletonListOfTemplateId = listOf(NavArgumentSpec("templateId", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)))
                // ComposableRouteContent in its (viewModel, matchVm, navController, mode) form
                // covers welcome (5), template (4), signin (1) and signup (3). Its (navController,
                // viewModel, matchVm, mode) form covers both troubleshooter routes (2) and the
                // three account explainer routes (0).
                val composableTemplate = ComposableRouteContent(viewModel, matchVm, navController, 4)
                FontLoader.addDestination(builder, routeTemplate, singletonListOfTemplateId, composableLambdaInstance(-1084584966, true, composableTemplate), 252)
                // templateperiods, templatecardtypes and templatescoretypes each take a
                // templateName argument, and each builds its own spec list for it.
                val routeTemplatePeriods = "templateperiods".plus("/{" + "templateName" + "}")
                val singletonListOfTemplateName = listOf(NavArgumentSpec("templateName", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)))
                // TemplateNavContent takes only the MatchViewModel: mode 0 for periods, mode 1 for
                // score types.
                val composableTemplatePeriods = TemplateNavContent(matchVm, 0)
                FontLoader.addDestination(builder, routeTemplatePeriods, singletonListOfTemplateName, composableLambdaInstance(1107018717, true, composableTemplatePeriods), 252)
                val routeTemplateCardTypes = "templatecardtypes".plus("/{" + "templateName" + "}")
                val singletonListOfTemplateName2 = listOf(NavArgumentSpec("templateName", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)))
                val composableTemplateCardTypes = HistoryRouteContent(1, viewModel, matchVm)
                FontLoader.addDestination(builder, routeTemplateCardTypes, singletonListOfTemplateName2, composableLambdaInstance(1036280598, true, composableTemplateCardTypes), 252)
                val routeTemplateScoreTypes = "templatescoretypes".plus("/{" + "templateName" + "}")
                val singletonListOfTemplateName3 = listOf(NavArgumentSpec("templateName", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)))
                val composableTemplateScoreTypes = TemplateNavContent(matchVm, 1)
                FontLoader.addDestination(builder, routeTemplateScoreTypes, singletonListOfTemplateName3, composableLambdaInstance(-78444258, true, composableTemplateScoreTypes), 252)
                val composableSettings = RouteContentWithScope(navController, tvVmNav, viewModel, matchVm, 10)
                FontLoader.addDestination(builder, "settings", null, composableLambdaInstance(290689429, true, composableSettings), 254)
                // The about screen gets the version name read from the repository state once, when
                // this body runs, along with the NavController and the MutableIntState.
                val composableAbout = ComposableRouteContent(viewModel.repository().state.versionName, navController, tvVmNav)
                FontLoader.addDestination(builder, "about", null, composableLambdaInstance(-1590252325, true, composableAbout), 254)
                // Sign-in and sign-up share the pattern "/{usepasskey}/{email}", and each gets a
                // two-entry spec list in that order.
                val routeSignIn = "signin".plus("/{" + "usepasskey" + "}/{" + "email" + "}")
                val singletonListOfSigninArgs = listOf(NavArgumentSpec("usepasskey", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)), NavArgumentSpec("email", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)))
                val composableSignIn = ComposableRouteContent(viewModel, matchVm, navController, 1)
                FontLoader.addDestination(builder, routeSignIn, singletonListOfSigninArgs, composableLambdaInstance(661523152, true, composableSignIn), 252)
                val routeSignUp = "signup".plus("/{" + "usepasskey" + "}/{" + "email" + "}")
                val singletonListOfSignupArgs = listOf(NavArgumentSpec("usepasskey", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)), NavArgumentSpec("email", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)))
                val composableSignUp = ComposableRouteContent(viewModel, matchVm, navController, 3)
                FontLoader.addDestination(builder, routeSignUp, singletonListOfSignupArgs, composableLambdaInstance(-1932552166, true, composableSignUp), 252)
                // The troubleshooter is registered as "Signintroubleshooter" and, right after, as
                // "trouble_signing_in", each with its own ComposableRouteContent in mode 2 and its
                // own key, one apart.
                val composableSigninTroubleshooter = ComposableRouteContent(navController, viewModel, matchVm, 2)
                FontLoader.addDestination(builder, "Signintroubleshooter", null, composableLambdaInstance(2137785595, true, composableSigninTroubleshooter), 254)
                // Sign-in's trouble link opens the troubleshooter under this name too.
                FontLoader.addDestination(builder, "trouble_signing_in", null, composableLambdaInstance(2137785596, true, ComposableRouteContent(navController, viewModel, matchVm, 2)), 254)
                val composableSignupOtherOptions = RouteContentSimple(navController, 4)
                FontLoader.addDestination(builder, "signupotheroptions", null, composableLambdaInstance(984723667, true, composableSignupOtherOptions), 254)
                val composableSignupPasskeyExplainer = RouteContentSimple(navController, 5)
                FontLoader.addDestination(builder, "signuppasskeyexplainer", null, composableLambdaInstance(-2044226373, true, composableSignupPasskeyExplainer), 254)
                val composableAccount = RouteContentWithScope(navController, tvVmNav, viewModel, matchVm, 3)
                FontLoader.addDestination(builder, "account", null, composableLambdaInstance(1615346775, true, composableAccount), 254)
                // accountexplainer, account_explanation and advantages each get a separate
                // ComposableRouteContent in mode 0; the two alias keys follow the main key by one
                // and by two.
                val composableAccountExplainer = ComposableRouteContent(navController, viewModel, matchVm, 0)
                FontLoader.addDestination(builder, "accountexplainer", null, composableLambdaInstance(1107840699, true, composableAccountExplainer), 254)
                // Sign-in's "account explanation" and the account screen's "advantages" links open the
                // account explainer.
                FontLoader.addDestination(builder, "account_explanation", null, composableLambdaInstance(1107840700, true, ComposableRouteContent(navController, viewModel, matchVm, 0)), 254)
                FontLoader.addDestination(builder, "advantages", null, composableLambdaInstance(1107840701, true, ComposableRouteContent(navController, viewModel, matchVm, 0)), 254)
                // The argument here is literally named "0", so the route brace and the spec name
                // are both "0". accountdevices does the same, and accountclubsearch uses "0" and
                // "1".
                val routeAccountProfile = "accountprofile".plus("/{0}")
                val singletonListOfAccountId = listOf(NavArgumentSpec("0", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)))
                val composableAccountProfile = RouteContentWithScope(navController, tvVmNav, viewModel, matchVm, 2)
                FontLoader.addDestination(builder, routeAccountProfile, singletonListOfAccountId, composableLambdaInstance(-1268086926, true, composableAccountProfile), 252)
                val composableAccountClub = RouteContentWithScope(navController, tvVmNav, viewModel, matchVm, 0)
                FontLoader.addDestination(builder, "accountclub", null, composableLambdaInstance(-2113787071, true, composableAccountClub), 254)
                val routeAccountClubSearch = "accountclubsearch".plus("/{0}/{1}")
                val singletonListOfSearchArgs = listOf(NavArgumentSpec("0", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)), NavArgumentSpec("1", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)))
                val composableAccountClubSearch = RouteContentWithBackStack(viewModel, matchVm, navController, tvVmNav, showSortRow)
                FontLoader.addDestination(builder, routeAccountClubSearch, singletonListOfSearchArgs, composableLambdaInstance(-414303119, true, composableAccountClubSearch), 252)
                val composableAccountClubExplainer = RouteContentSimple(navController, 0)
                FontLoader.addDestination(builder, "accountclubsexplainer", null, composableLambdaInstance(162231627, true, composableAccountClubExplainer), 254)
                val routeAccountDevices = "accountdevices".plus("/{0}")
                val singletonListOfAccountId2 = listOf(NavArgumentSpec("0", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)))
                val composableAccountDevices = RouteContentWithScope(navController, tvVmNav, viewModel, matchVm, 1)
                FontLoader.addDestination(builder, routeAccountDevices, singletonListOfAccountId2, composableLambdaInstance(885781182, true, composableAccountDevices), 252)
                val composableAccountTV = RouteContentWithScope(navController, tvVmNav, viewModel, matchVm, 7)
                FontLoader.addDestination(builder, "accounttv", null, composableLambdaInstance(2093074069, true, composableAccountTV), 254)
                val composableAccountTVExplainer = RouteContentSimple(navController, 1)
                FontLoader.addDestination(builder, "accounttvexplainer", null, composableLambdaInstance(-14437950, true, composableAccountTVExplainer), 254)
                // accounttvdetail and accounttvsettings both take a deviceId argument, each with
                // its own spec list, and are served by modes 6 and 8.
                val routeAccountTVDetail = "accounttvdetail".plus("/{" + "deviceId" + "}")
                val singletonListOfDeviceId = listOf(NavArgumentSpec("deviceId", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)))
                val composableAccountTVDetail = RouteContentWithScope(navController, tvVmNav, viewModel, matchVm, 6)
                FontLoader.addDestination(builder, routeAccountTVDetail, singletonListOfDeviceId, composableLambdaInstance(-565527228, true, composableAccountTVDetail), 252)
                val routeAccountTVSettings = "accounttvsettings".plus("/{" + "deviceId" + "}")
                val singletonListOfDeviceId2 = listOf(NavArgumentSpec("deviceId", NavArgumentType((ArgumentBuilder(17).apply { configure() }.holder as ValueRef).value as NavValueType? ?: defaultType)))
                val composableAccountTVSettings = RouteContentWithScope(navController, tvVmNav, viewModel, matchVm, 8)
                FontLoader.addDestination(builder, routeAccountTVSettings, singletonListOfDeviceId2, composableLambdaInstance(1130473650, true, composableAccountTVSettings), 252)
                val composableAccountSecurity = RouteContentWithScope(navController, tvVmNav, viewModel, matchVm, 5)
                FontLoader.addDestination(builder, "accountsecurity", null, composableLambdaInstance(-107458825, true, composableAccountSecurity), 254)
                val composableAccountSecurityDeleteAccount = RouteContentWithScope(navController, tvVmNav, viewModel, matchVm, 4)
                FontLoader.addDestination(builder, "accountsecuritydeleteaccount", null, composableLambdaInstance(-1408962535, true, composableAccountSecurityDeleteAccount), 254)
                // Returns Unit once every destination above has been passed to the builder.
                return Unit
            }
            // Type 6 was maps-compose's map view update (SwitchingLambda.kt); nothing here builds it.
            else -> return Unit
        }
    }
}

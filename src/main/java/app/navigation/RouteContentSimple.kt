/*
 * Supplies the composable body for six navigation destinations, and each instance is fixed to one
 * of them by the integer kind given at construction. When invoked with the back-stack entry and
 * the Composer, it uses a when on kind to pick one screen and emits it through composeIn. Kinds 2
 * and 4 first cache their callbacks in replace groups, so recomposition reuses the same callback
 * objects until the keys change. Any kind outside 0–4 falls through to the passkey explainer.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.match.ui.composeIn
import app.ui.account.ClubExplanationScreen
import app.ui.account.MobileAccountExplainer as ExplainerContent
import app.ui.account.OtherOptionsScreen
import app.ui.account.PasskeyExplainer
import app.sharing.LinkShareExplainer
import app.ui.tvlink.LinkTvScreen

class RouteContentSimple(
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Kind never changes after construction, so an instance always takes the same branch. The
        // remembered slots below depend on this, because a branch's groups must come in the same
        // order on every composition.
        when (kind) {
            0 -> {
                composeIn(composer) { ClubExplanationScreen(navController) }
            }
            1 -> {
                composeIn(composer) { ExplainerContent(navController) }
            }
            2 -> {
                val arguments = navBackStackEntry.arguments
                // All five arguments are required. If one is missing, its !! throws
                // NullPointerException during composition, before any group has started.
                val tvLink = arguments?.getString("tvLink")!!
                val tvLinkToAccount = arguments!!.getString("tvLinkToAccount")!!
                val tvLinkToAccountShareMatch = arguments.getString("startedAsLinkTVAfterShareMatch")!!
                val tvLinkToAccountShareWizardShared = arguments.getString("startedAsLinkTVDuringWizardShared")!!
                val tvLinkToAccountShareWizardFollow = arguments.getString("startedAsLinkTVDuringWizardFollow")!!
                // The handler is recreated when the controller or the account link changes
                composer.startReplaceGroup(-1633490746)
                // The bitwise or runs both changed calls every time. Each call reads and updates
                // its own slot, so short-circuiting would leave a slot unvisited and misalign
                // later compositions. tvLinkToAccount is compared by equality and navController by
                // identity.
                val keysChanged = composer.changedInstance(navController) or composer.changed(tvLinkToAccount)
                var remembered = composer.rememberedValue()
                if (keysChanged || remembered === Composer.Empty) {
                    remembered = ScannedLinkHandler(navController, tvLinkToAccount)
                    composer.updateRememberedValue(remembered)
                }
                val onScanned = remembered as Function5<*, *, *, *, *, *>
                composer.endReplaceGroup()
                composeIn(composer) { LinkTvScreen(
                    navController,
                    tvLink,
                    tvLinkToAccount,
                    tvLinkToAccountShareMatch,
                    tvLinkToAccountShareWizardShared,
                    tvLinkToAccountShareWizardFollow,
                    onScanned
                ) }
            }
            3 -> {
                composeIn(composer) { LinkShareExplainer(navController) }
            }
            4 -> {
                // Each of the two replace groups caches one callback keyed only on the controller
                // instance. Keep their order as written, so that each group reads back its own
                // remembered value.
                composer.startReplaceGroup(5004770)
                val controllerChanged = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (controllerChanged || remembered === empty) {
                    remembered = ClickLambda(navController, 6)
                    composer.updateRememberedValue(remembered)
                }
                val clickAction = remembered as Function1<*, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val controllerChanged1 = composer.changedInstance(navController)
                var remembered1 = composer.rememberedValue()
                if (controllerChanged1 || remembered1 === empty) {
                    remembered1 = ExplainerNavAction(navController, 0)
                    composer.updateRememberedValue(remembered1)
                }
                val navigationAction = remembered1 as Function0<*>
                composer.endReplaceGroup()
                composeIn(composer) { OtherOptionsScreen(navController, clickAction as (Boolean) -> Unit, navigationAction as () -> Unit) }
            }
            else -> {
                composeIn(composer) { PasskeyExplainer(navController) }
            }
        }
    }
}

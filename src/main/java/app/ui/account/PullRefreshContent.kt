/*
 * Supplies the body of a BoxScope container as a Compose function. It builds one PullRefreshLambda
 * from the two view models, the preferences, the navigator, the context and eight MutableState
 * holders. That builder goes to G.d.a as its content lambda. It is kept through composer and
 * replaced only when one of its non-state inputs is flagged.
 */
package app.ui.account

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import kotlin.jvm.functions.Function3

/**
 * Content of the pull-to-refresh box; its items are built by [PullRefreshLambda].
 */
class PullRefreshContent(
    private val settings: AppPreferences,
    private val repository: AuthViewModel,
    private val listener: MatchViewModel,
    private val navigator: T1.F_2,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val errorVisible: MutableState<Boolean>,
    private val dialogShown: MutableState<Boolean>,
    private val phone: MutableState<String>,
    private val codeSent: MutableState<Boolean>,
    private val codeInput: MutableState<String>,
    private val termsAccepted: MutableState<Boolean>,
    private val retryCount: MutableState<Int>
) : Function3<BoxScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        // Tests two bits of changed. For example, 16 gives 16 and, if composer.y() is true, only
        // composer.e() runs; 17 or 0 always builds.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.layout.Y_2.c,
                    0.0f, 16f, 0.0f, 0.0f, 13
                ),
                8f, 0.0f, 2
            )
            composer.H(-1224400529)
            // Kotlin's or on Boolean does not short-circuit, so composer.l runs for all five
            // objects on every pass, in the order repository, settings, context, navigator,
            // listener. A true from any one rebuilds the builder.
            val repositoryChanged = composer.l(repository)
            val settingsChanged = repositoryChanged or composer.l(settings)
            val contextChanged = settingsChanged or composer.l(context)
            val anyChanged = contextChanged or composer.l(navigator) or composer.l(listener)
            var contentValue = composer.g()
            // The MutableState holders are never given to composer.l, so a change inside them
            // never forces a new PullRefreshLambda; the stored builder keeps the holder objects it
            // was made with.
            if (anyChanged || contentValue === Z.l_2.a) {
                val builder = PullRefreshLambda(
                    settings, repository, listener, navigator, context,
                    loading, errorVisible, dialogShown, phone, codeSent, codeInput, termsAccepted, retryCount
                )
                composer.w(builder)
                contentValue = builder
            }
            val content = contentValue as (Any?) -> Unit
            composer.v()
            // modifier, built with 16f and 8f, is the only layout input; content is the builder
            // that was read back or just stored.
            G.d.a(modifier, null, null, null, null, null, false, content, composer, 6, 254)
        }
    }
}

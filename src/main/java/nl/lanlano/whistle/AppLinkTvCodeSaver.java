/*
 * Suspend-lambda body that stores a link code in the saved state of the current navigation
 * back-stack entry and then navigates to the sharinglinking route. g() makes a fresh copy of the
 * lambda bound to a new continuation. invoke() runs that copy's j() once, and j() does the work.
 */
package nl.lanlano.whistle;

import K4.a_2;
import K4.y_2;

import Q4.g_2;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import androidx.lifecycle.SavedStateHandle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AppLinkTvCodeSaver extends g_2 implements Function2<Object, Object, Object> {
    public final NavHostController viewModel;
    public final String linkCode;

    public AppLinkTvCodeSaver(NavHostController viewModel, String linkCode, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.linkCode = linkCode;
    }

    @Override
    public final Continuation g(Object value, Continuation continuation) {
        return new AppLinkTvCodeSaver(viewModel, linkCode, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppLinkTvCodeSaver) this.g((CoroutineScope) scope, (Continuation) continuation)).j(y_2.a);
    }

    @Override
    public final Object j(Object result) {
        a_2.e(result);
        NavHostController viewModel = this.viewModel;
        NavBackStackEntry entry = viewModel.getCurrentBackStackEntry();
        // With no current back-stack entry, or no saved-state handle, the code is not stored, but
        // the navigation below still happens.
        if (entry != null) {
            SavedStateHandle savedState = entry.getSavedStateHandle();
            if (savedState != null) {
                savedState.set("appLinkTVcode", this.linkCode);
            }
        }

        // Navigation comes after the store, so the code is already in the entry that was current
        // before leaving it.
        viewModel.navigate("sharinglinking");
        return y_2.a;
    }
}

/*
 * Callbacks that hand the coroutine scope and a new drawer effect on the same DrawerState to
 * f5.x_2.i. Kind 0 uses DrawerOpenEffect, kind 1 uses DrawerCloseEffect, and any other kind uses
 * OpenDrawerSuspend.
 */
package app.navigation;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchInScopeAction implements Function0 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final DrawerState state;

    public LaunchInScopeAction(kotlinx.coroutines.CoroutineScope coroutineScope, DrawerState drawerState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.state = drawerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each invoke creates a new effect object, so repeated calls never share one
                // instance.
                f5.x_2.i(this.scope, null, new DrawerOpenEffect(this.state), 3);
                return Unit.INSTANCE;
            case 1:
                f5.x_2.i(this.scope, null, new DrawerCloseEffect(this.state), 3);
                return Unit.INSTANCE;
            default:
                f5.x_2.i(this.scope, null, new OpenDrawerSuspend(this.state), 3);
                return Unit.INSTANCE;
        }
    }
}

package app.navigation;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExplainerNavAction implements Function0 {
    public final int kind;
    public final T1.F_2 navigator;

    public ExplainerNavAction(T1.F_2 navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind is fixed at construction; values outside 0 to 8 fall to the "account" route.
        switch (this.kind) {
            case 0:
                T1.F_2.s(this.navigator, "signuppasskeyexplainer", null, 6);
                return Unit.INSTANCE;
            case 1:
                // Each segment gets a leading slash, giving the route "signin/1/none".
                String[] segments = {"1", "none"};
                StringBuilder sb = new StringBuilder("signin");
                for (String segment : segments) {
                    sb.append("/" + segment);
                }
                String route = sb.toString();
                // This route goes through v() rather than s(), unlike every other kind.
                T1.F_2.v(this.navigator, route);
                return Unit.INSTANCE;
            case 2:
                T1.F_2.s(this.navigator, "signupotheroptions", null, 6);
                return Unit.INSTANCE;
            case 3:
                // b("welcome") runs before navigating to "match"; keep that order.
                this.navigator.b("welcome");
                T1.F_2.s(this.navigator, "match", null, 6);
                return Unit.INSTANCE;
            case 4:
                this.navigator.t();
                return Unit.INSTANCE;
            case 5:
                // Same as kind 4 except for the debug log first.
                Log.d("SharingLinkingExplainerScreen", "backhandler");
                this.navigator.t();
                return Unit.INSTANCE;
            case 6:
                T1.F_2.s(this.navigator, "accounttvexplainer", null, 6);
                return Unit.INSTANCE;
            case 7:
                T1.F_2.s(this.navigator, "templates", null, 6);
                return Unit.INSTANCE;
            case 8:
                T1.F_2.s(this.navigator, "sharinglinkingexplainer", null, 6);
                return Unit.INSTANCE;
            default:
                T1.F_2.s(this.navigator, "account", null, 6);
                return Unit.INSTANCE;
        }
    }
}

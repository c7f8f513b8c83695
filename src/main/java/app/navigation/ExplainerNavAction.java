/*
 * Navigation callbacks selected by kind, each acting on one NavHostController. Most kinds push a
 * fixed route, and kinds 4 and 5 pop one entry, with kind 5 also logging. Kind 1 pops back to a
 * sign-in route, and kind 3 clears a saved stack before navigating. Any kind outside 0 to 8
 * navigates to account.
 */
package app.navigation;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExplainerNavAction implements Function0 {
    public final int kind;
    public final androidx.navigation.NavHostController navigator;

    public ExplainerNavAction(androidx.navigation.NavHostController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.navigator.navigate("signuppasskeyexplainer");
                return Unit.INSTANCE;
            case 1:
                String[] segments = {"1", "none"};
                StringBuilder sb = new StringBuilder("signin");
                // Each segment is appended after a slash, giving the route signin/1/none.
                for (String segment : segments) {
                    sb.append("/" + segment);
                }
                String route = sb.toString();
                // With inclusive false, the matching destination stays on top. If no entry matches
                // the route, nothing is popped.
                this.navigator.popBackStack(route, false);
                return Unit.INSTANCE;
            case 2:
                this.navigator.navigate("signupotheroptions");
                return Unit.INSTANCE;
            case 3:
                // clearBackStack drops the state saved under welcome by an earlier save-state pop.
                // The following navigate then pushes match onto the current stack.
                this.navigator.clearBackStack("welcome");
                this.navigator.navigate("match");
                return Unit.INSTANCE;
            case 4:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 5:
                Log.d("SharingLinkingExplainerScreen", "backhandler");
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 6:
                this.navigator.navigate("accounttvexplainer");
                return Unit.INSTANCE;
            case 7:
                this.navigator.navigate("templates");
                return Unit.INSTANCE;
            case 8:
                this.navigator.navigate("sharinglinkingexplainer");
                return Unit.INSTANCE;
            default:
                this.navigator.navigate("account");
                return Unit.INSTANCE;
        }
    }
}

/*
 * Maps a fixed kind number to one navigation step on a NavHostController: navigate to a route
 * string, pop the top of the back stack, or pop back to a named route. Several kinds log a screen
 * tag with "backhandler" before popping. Some kinds share one effect; for example, 6, 25 and 28
 * all go to "accountclub". Routes that carry an argument are built by joining a base name and
 * values with slashes.
 */
package app.ui.account;

import android.util.Log;

import androidx.navigation.NavHostController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int kind;
    /**
     * Used by every branch, so it must be non-null or invoke throws NullPointerException.
     */
    public final NavHostController navController;

    public NavigationAction(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // navigate throws IllegalArgumentException when the route matches no destination in the
        // controller's graph, so each route string must match one declared there exactly.
        switch (this.kind) {
            case 0: {
                this.navController.navigate("accountclubsexplainer");
                return Unit.INSTANCE;
            }
            case 1: {
                // The tag names the screen whose back handler fired; only the log line differs
                // from the plain pop in kind 9.
                Log.d("AccountClubsExplainerScreen", "backhandler");
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 2: {
                Log.d("AccountExplainerScreen", "backhandler");
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 3: {
                this.navController.navigate("accountexplainer");
                return Unit.INSTANCE;
            }
            case 4: {
                // The one-element array and the slash give the suffix "/0", so the route is
                // "accountprofile/0"; kinds 20, 24 and 27 build "accountprofile/1" the same way.
                String suffix = "/" + (new String[]{"0"})[0];
                String route = "accountprofile" + suffix;
                this.navController.navigate(route);
                return Unit.INSTANCE;
            }
            case 5: {
                String suffix = "/" + (new String[]{"0"})[0];
                String route = "accountprofile" + suffix;
                this.navController.navigate(route);
                return Unit.INSTANCE;
            }
            case 6: {
                this.navController.navigate("accountclub");
                return Unit.INSTANCE;
            }
            case 7: {
                String suffix = "/" + (new String[]{"0"})[0];
                String route = "accountdevices" + suffix;
                this.navController.navigate(route);
                return Unit.INSTANCE;
            }
            case 8: {
                this.navController.navigate("accountsecurity");
                return Unit.INSTANCE;
            }
            case 9: {
                // popBackStack with no arguments removes the current top entry; it returns false
                // when nothing can be popped, and that result is ignored here.
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 10: {
                this.navController.navigate("accountsecuritydeleteaccount");
                return Unit.INSTANCE;
            }
            case 11: {
                this.navController.navigate("signuppasskeyexplainer");
                return Unit.INSTANCE;
            }
            case 12: {
                Log.d("AccountTVExplainerScreen", "backhandler");
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 13: {
                Log.d("SignInScreen", "backhandler");
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 14: {
                // The route string is passed exactly as written, with its capital S.
                this.navController.navigate("Signintroubleshooter");
                return Unit.INSTANCE;
            }
            case 15: {
                this.navController.navigate("accountexplainer");
                return Unit.INSTANCE;
            }
            case 16: {
                Log.d("SignUpPasskeyExplainerScreen", "backhandler");
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 17: {
                Log.d("SignUpOtherOptionsScreen", "backhandler");
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 18: {
                Log.d("SignUpPasskeyExplainerScreen", "backhandler");
                // Kind 18 logs the same tag as kind 16 and pops the same way.
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 19: {
                Log.d("SignUpScreen", "backhandler");
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 20: {
                String suffix = "/" + (new String[]{"1"})[0];
                String route = "accountprofile" + suffix;
                this.navController.navigate(route);
                return Unit.INSTANCE;
            }
            case 21: {
                // The loop appends "/1" and then "/none" to "signin", giving "signin/1/none"; its
                // bound of 2 must match the length of parts.
                String[] parts = {"1", "none"};
                StringBuilder builder = new StringBuilder("signin");
                for (int i = 0; i < 2; i++) {
                    builder.append("/" + parts[i]);
                }
                String route = builder.toString();
                this.navController.navigate(route);
                return Unit.INSTANCE;
            }
            case 22: {
                NavHostController controller = this.navController;
                // With inclusive false, the entries above "account" are popped and "account"
                // itself stays, so "accountdevices/0" is then pushed on top of it; if "account" is
                // not on the stack, nothing is popped and the navigate still runs.
                controller.popBackStack("account", false);
                String suffix = "/" + (new String[]{"0"})[0];
                String route = "accountdevices" + suffix;
                controller.navigate(route);
                return Unit.INSTANCE;
            }
            case 23: {
                this.navController.navigate("accounttvexplainer");
                return Unit.INSTANCE;
            }
            case 24: {
                String suffix = "/" + (new String[]{"1"})[0];
                String route = "accountprofile" + suffix;
                this.navController.navigate(route);
                return Unit.INSTANCE;
            }
            case 25: {
                this.navController.navigate("accountclub");
                return Unit.INSTANCE;
            }
            case 26: {
                // Pops back to the "match" entry and keeps it; the default branch does the same
                // for every kind not listed, negative values included.
                this.navController.popBackStack("match", false);
                return Unit.INSTANCE;
            }
            case 27: {
                String suffix = "/" + (new String[]{"1"})[0];
                String route = "accountprofile" + suffix;
                this.navController.navigate(route);
                return Unit.INSTANCE;
            }
            case 28: {
                this.navController.navigate("accountclub");
                return Unit.INSTANCE;
            }
            default: {
                this.navController.popBackStack("match", false);
                return Unit.INSTANCE;
            }
        }
    }
}

package app.ui.account;

import android.util.Log;

import navigation.NavController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Each kind runs one fixed navigation. Several kinds repeat a route or back handler, but each
 * number keeps its own case, so renumbering or removing a case changes what every instance built
 * with that number does. Kinds above 28 run the default branch.
 */
public final class NavigationAction implements Function0 {
    public final int kind;
    public final NavController navController;

    public NavigationAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                NavController.navigate(this.navController, "accountclubsexplainer", null, 6);
                return Unit.INSTANCE;
            }
            case 1: {
                // Back-handler kinds log their screen's tag and pop one entry. Kinds 16 and 18 log
                // the same tag.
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
                NavController.navigate(this.navController, "accountexplainer", null, 6);
                return Unit.INSTANCE;
            }
            case 4: {
                // Builds "accountprofile/0". Kinds 20, 24 and 27 build "accountprofile/1".
                String suffix = "/" + (new String[]{"0"})[0];
                String route = "accountprofile" + suffix;
                NavController.navigate(this.navController, route, null, 6);
                return Unit.INSTANCE;
            }
            case 5: {
                String suffix = "/" + (new String[]{"0"})[0];
                String route = "accountprofile" + suffix;
                NavController.navigate(this.navController, route, null, 6);
                return Unit.INSTANCE;
            }
            case 6: {
                NavController.navigate(this.navController, "accountclub", null, 6);
                return Unit.INSTANCE;
            }
            case 7: {
                String suffix = "/" + (new String[]{"0"})[0];
                String route = "accountdevices" + suffix;
                NavController.navigate(this.navController, route, null, 6);
                return Unit.INSTANCE;
            }
            case 8: {
                NavController.navigate(this.navController, "accountsecurity", null, 6);
                return Unit.INSTANCE;
            }
            case 9: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 10: {
                NavController.navigate(this.navController, "accountsecuritydeleteaccount", null, 6);
                return Unit.INSTANCE;
            }
            case 11: {
                NavController.navigate(this.navController, "signuppasskeyexplainer", null, 6);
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
                NavController.navigate(this.navController, "Signintroubleshooter", null, 6);
                return Unit.INSTANCE;
            }
            case 15: {
                NavController.navigate(this.navController, "accountexplainer", null, 6);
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
                NavController.navigate(this.navController, route, null, 6);
                return Unit.INSTANCE;
            }
            case 21: {
                // Each part gets a leading slash, giving "signin/1/none". The loop bound of 2 must
                // match the array length.
                String[] parts = {"1", "none"};
                StringBuilder builder = new StringBuilder("signin");
                for (int i = 0; i < 2; i++) {
                    builder.append("/" + parts[i]);
                }
                String route = builder.toString();
                NavController.navigate(this.navController, route, null, 6);
                return Unit.INSTANCE;
            }
            case 22: {
                NavController controller = this.navController;
                // Pops to "account" first, then opens "accountdevices/0" from there. The two calls
                // must stay in this order.
                NavController.popBackStackTo(controller, "account");
                String suffix = "/" + (new String[]{"0"})[0];
                String route = "accountdevices" + suffix;
                NavController.navigate(controller, route, null, 6);
                return Unit.INSTANCE;
            }
            case 23: {
                NavController.navigate(this.navController, "accounttvexplainer", null, 6);
                return Unit.INSTANCE;
            }
            case 24: {
                String suffix = "/" + (new String[]{"1"})[0];
                String route = "accountprofile" + suffix;
                NavController.navigate(this.navController, route, null, 6);
                return Unit.INSTANCE;
            }
            case 25: {
                NavController.navigate(this.navController, "accountclub", null, 6);
                return Unit.INSTANCE;
            }
            case 26: {
                // Same as the default branch: both return to "match".
                NavController.popBackStackTo(this.navController, "match");
                return Unit.INSTANCE;
            }
            case 27: {
                String suffix = "/" + (new String[]{"1"})[0];
                String route = "accountprofile" + suffix;
                NavController.navigate(this.navController, route, null, 6);
                return Unit.INSTANCE;
            }
            case 28: {
                NavController.navigate(this.navController, "accountclub", null, 6);
                return Unit.INSTANCE;
            }
            default: {
                NavController.popBackStackTo(this.navController, "match");
                return Unit.INSTANCE;
            }
        }
    }
}

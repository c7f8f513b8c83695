/*
 * Runs the shared back step for a set of account and settings screens: invoke may log a debug line
 * tagged with a screen name chosen by variant, passes the navigation controller and the int state
 * to ClubUtils.mapTabToPick, and then pops the controller's back stack. Every branch makes the
 * same two calls in the same order on the same fields, so variant changes only the log tag, and a
 * value with no tag still navigates back. The instance holds no mutable state of its own; the int
 * state belongs to the creator and is only passed through.
 */
package app.ui.account;

import android.util.Log;

import androidx.compose.runtime.MutableIntState;

import app.match.ui.ClubUtils;

import kotlin.jvm.functions.Function0;

public final class BackHandlerAction implements Function0 {
    /**
     * Controller the action works on: on every invoke it is first passed to ClubUtils.mapTabToPick
     * and then popped.
     */
    public final androidx.navigation.NavHostController backHandler;
    /**
     * Int state owned by the caller; this class never reads or writes it and only forwards it to
     * ClubUtils.mapTabToPick together with the controller.
     */
    public final MutableIntState expandedState;
    // Selects which screen's back handling runs.
    public final int variant;

    /**
     * Any int is accepted for the variant without a range check; values outside the listed cases
     * reach the default branch.
     */
    public BackHandlerAction(androidx.navigation.NavHostController navController, MutableIntState mutableIntState, int i) {
        this.variant = i;
        this.backHandler = navController;
        this.expandedState = mutableIntState;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 10, 13 and 14 log a tag, while 11, 12 and default log nothing. For example,
        // variant 4 logs "backhandler" under the tag AccountScreen before navigating, and variant
        // 12 navigates without logging.
        switch (this.variant) {
            case 0:
                Log.d("AccountClubScreen", "backhandler");
                androidx.navigation.NavHostController navController = this.backHandler;
                // mapTabToPick runs before popBackStack, so it receives the controller while the
                // screen being left is still on the back stack.
                ClubUtils.mapTabToPick(navController, this.expandedState);
                // The boolean result of popBackStack is ignored; invoke returns the same value
                // whether or not an entry was popped.
                navController.popBackStack();
                return K4.y_2.a;
            case 1:
                Log.d("AccountClubSearchScreen", "backhandler");
                androidx.navigation.NavHostController navController2 = this.backHandler;
                ClubUtils.mapTabToPick(navController2, this.expandedState);
                navController2.popBackStack();
                return K4.y_2.a;
            case 2:
                Log.d("AccountDevicesScreen", "backhandler");
                androidx.navigation.NavHostController navController3 = this.backHandler;
                ClubUtils.mapTabToPick(navController3, this.expandedState);
                navController3.popBackStack();
                return K4.y_2.a;
            case 3:
                Log.d("AccountProfileScreen", "backhandler");
                androidx.navigation.NavHostController navController4 = this.backHandler;
                ClubUtils.mapTabToPick(navController4, this.expandedState);
                navController4.popBackStack();
                return K4.y_2.a;
            case 4:
                Log.d("AccountScreen", "backhandler");
                androidx.navigation.NavHostController navController5 = this.backHandler;
                ClubUtils.mapTabToPick(navController5, this.expandedState);
                navController5.popBackStack();
                return K4.y_2.a;
            case 5:
                Log.d("AccountSecurityDeleteAccountScreen", "backhandler");
                androidx.navigation.NavHostController navController6 = this.backHandler;
                ClubUtils.mapTabToPick(navController6, this.expandedState);
                navController6.popBackStack();
                return K4.y_2.a;
            case 6:
                Log.d("AccountSecurityScreen", "backhandler");
                androidx.navigation.NavHostController navController7 = this.backHandler;
                ClubUtils.mapTabToPick(navController7, this.expandedState);
                navController7.popBackStack();
                return K4.y_2.a;
            case 7:
                Log.d("AccountTVDetailScreen", "backhandler");
                androidx.navigation.NavHostController navController8 = this.backHandler;
                ClubUtils.mapTabToPick(navController8, this.expandedState);
                navController8.popBackStack();
                return K4.y_2.a;
            case 8:
                Log.d("AccountTVScreen", "backhandler");
                androidx.navigation.NavHostController navController9 = this.backHandler;
                ClubUtils.mapTabToPick(navController9, this.expandedState);
                navController9.popBackStack();
                return K4.y_2.a;
            case 9:
                Log.d("Settings", "backhandler");
                androidx.navigation.NavHostController navController10 = this.backHandler;
                ClubUtils.mapTabToPick(navController10, this.expandedState);
                navController10.popBackStack();
                return K4.y_2.a;
            case 10:
                Log.d("AboutScreen", "backhandler");
                androidx.navigation.NavHostController navController11 = this.backHandler;
                ClubUtils.mapTabToPick(navController11, this.expandedState);
                navController11.popBackStack();
                return K4.y_2.a;
            // Cases 11 and 12 skip logging but otherwise match the logging cases exactly.
            case 11:
                androidx.navigation.NavHostController navController12 = this.backHandler;
                ClubUtils.mapTabToPick(navController12, this.expandedState);
                navController12.popBackStack();
                return K4.y_2.a;
            case 12:
                androidx.navigation.NavHostController navController13 = this.backHandler;
                ClubUtils.mapTabToPick(navController13, this.expandedState);
                navController13.popBackStack();
                return K4.y_2.a;
            case 13:
                Log.d("SettingsScreen", "backhandler");
                androidx.navigation.NavHostController navController14 = this.backHandler;
                ClubUtils.mapTabToPick(navController14, this.expandedState);
                navController14.popBackStack();
                return K4.y_2.a;
            case 14:
                Log.d("SharingLinkingScreen", "backhandler");
                androidx.navigation.NavHostController navController15 = this.backHandler;
                ClubUtils.mapTabToPick(navController15, this.expandedState);
                navController15.popBackStack();
                return K4.y_2.a;
            // Reached for any variant outside 0 to 14, including negative values; it behaves like
            // cases 11 and 12.
            default:
                androidx.navigation.NavHostController navController16 = this.backHandler;
                ClubUtils.mapTabToPick(navController16, this.expandedState);
                navController16.popBackStack();
                return K4.y_2.a;
        }
    }
}

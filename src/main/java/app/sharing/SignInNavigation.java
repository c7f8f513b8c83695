/*
 * Click handler that routes by sign-in state. When the signedIn value in settings holds true, it
 * navigates to "account"; otherwise it navigates to a sign-in route built from "signin" plus path
 * segments. The four switch cases, 0, 1, 2 and any other value, run identical code, so kind never
 * changes the destination.
 */
package app.sharing;

import K4.y_2;

import app.auth2.AuthViewModel;

import kotlin.jvm.functions.Function0;

public final class SignInNavigation implements Function0 {
    public final AuthViewModel appState;
    public final androidx.navigation.NavHostController navigator;
    public final int kind;

    public SignInNavigation(AuthViewModel appState, androidx.navigation.NavHostController navigator, int kind) {
        this.kind = kind;
        this.appState = appState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The signedIn value is cast to Boolean and unboxed, so a null there throws
                // NullPointerException rather than counting as signed out.
                boolean isAuthenticated = (Boolean) this.appState.getAppDataRepository().getAppData().getSettings().getSignedIn().getValue();
                Object obj = y_2.a;
                if (isAuthenticated) {
                    this.navigator.navigate("account");
                } else {
                    // Each segment is appended after a "/". "signin" plus "/1" plus "/none" gives
                    // "signin/1/none", and the navigation graph needs a destination whose route
                    // matches that string.
                    StringBuilder sb = new StringBuilder("signin");
                    for (String str : new String[]{"1", "none"}) {
                        sb.append("/" + str);
                    }
                    this.navigator.navigate(sb.toString());
                }
                return obj;
            case 1:
                // Same logic as case 0; a change to the routing has to be repeated in all four
                // branches to keep them alike.
                boolean isAuthenticated2 = (Boolean) this.appState.getAppDataRepository().getAppData().getSettings().getSignedIn().getValue();
                kotlin.Unit unit = y_2.a;
                if (isAuthenticated2) {
                    this.navigator.navigate("account");
                } else {
                    StringBuilder sb2 = new StringBuilder("signin");
                    for (String str2 : new String[]{"1", "none"}) {
                        sb2.append("/" + str2);
                    }
                    this.navigator.navigate(sb2.toString());
                }
                return unit;
            case 2:
                boolean isAuthenticated3 = (Boolean) this.appState.getAppDataRepository().getAppData().getSettings().getSignedIn().getValue();
                kotlin.Unit unit2 = y_2.a;
                if (isAuthenticated3) {
                    this.navigator.navigate("account");
                } else {
                    StringBuilder sb3 = new StringBuilder("signin");
                    for (String str3 : new String[]{"1", "none"}) {
                        sb3.append("/" + str3);
                    }
                    this.navigator.navigate(sb3.toString());
                }
                return unit2;
            default:
                boolean isAuthenticated4 = (Boolean) this.appState.getAppDataRepository().getAppData().getSettings().getSignedIn().getValue();
                kotlin.Unit unit3 = y_2.a;
                if (isAuthenticated4) {
                    this.navigator.navigate("account");
                } else {
                    StringBuilder sb4 = new StringBuilder("signin");
                    for (String str4 : new String[]{"1", "none"}) {
                        sb4.append("/" + str4);
                    }
                    this.navigator.navigate(sb4.toString());
                }
                return unit3;
        }
    }
}

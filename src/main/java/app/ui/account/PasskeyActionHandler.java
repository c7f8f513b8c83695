package app.ui.account;

import androidx.compose.runtime.MutableState;

import app.data.preferences.AppDataAccessor;
import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.lanlano.whistle.data.responses.User;

/**
 * One click action covering four cases. The constructor's argument order picks the variant: (flag,
 * account, match, session, value) gives 3, (flag, account, value, session, match) gives 1, (flag,
 * value, session, account, match) gives 0, and (flag, value, account, session, match) gives 2.
 * Swapping arguments therefore changes the action.
 * Variants 1 to 3, which nothing builds, moved to PasskeyActionHandlerRest.java.
 */
public final class PasskeyActionHandler implements Function0<Object> {
    /** Selects which action {@link #invoke()} performs; set by the constructor used. */
    public final int variant;
    public final MutableState flagState;
    public final AuthViewModel accountViewModel;
    public final MatchViewModel matchViewModel;
    public final AppDataAccessor session;
    public final MutableState valueState;

    public PasskeyActionHandler(MutableState mutableState, MutableState mutableState2, AppDataAccessor session, AuthViewModel accountViewModel, MatchViewModel matchViewModel) {
        this.variant = 0;
        this.flagState = mutableState;
        this.valueState = mutableState2;
        this.session = session;
        this.accountViewModel = accountViewModel;
        this.matchViewModel = matchViewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    flagState.setValue(Boolean.FALSE);
                    valueState.setValue(Boolean.TRUE);
                    User user = session.getUser();
                    // A non-empty prefix is wrapped in spaces. Firstname "A", prefix "van" and
                    // lastname "B" give "A van B"; an empty prefix gives "A B".
                    String separator = " ";
                    if (user.getLastnameprefix().length() > 0) {
                        separator = " " + user.getLastnameprefix() + " ";
                    }
                    String fullName = user.getFirstname() + separator + user.getLastname();
                    String email = user.getEmail();
                    accountViewModel.createPasskey(matchViewModel, fullName, email);
                    return Unit.INSTANCE;
                }
        }
        // The one constructor left sets variant 0; variants 1 to 3 are PasskeyActionHandlerRest's.
        throw new IllegalStateException("PasskeyActionHandler variant " + variant);
    }
}

/*
 * Draws the trailing icon for one of two add-club form fields, chosen by variant: 0 checks
 * errorState with isStateError, and any other value checks it with isPhoneError. Without an error
 * it shows an outlined info icon with a click handler, an ErrorDialogUpdater built from the
 * context and the three shared states. With an error it shows the ic_error drawable, tinted from
 * the current ColorScheme and described by the generic error string. It is called as a composable
 * lambda with a Composer and change flags, and it always returns Unit.
 */
package app.ui.account;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.lanlano.whistle.R;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.InfoKt;

public final class AddClubInfoButtonContent implements Function2 {
    /**
     * Fixed at construction. It selects the field (0 for the state field, anything else for the
     * phone field) and also the mode, 1 or 2, handed to ErrorDialogUpdater.
     */
    public final int variant;
    public final Context context;
    /**
     * Read only through isStateError or isPhoneError, to choose between the info icon and the
     * error icon.
     */
    public final MutableState errorState;
    /**
     * Together with phoneState and dialogState, this is never read in this class; all three are
     * only handed to the ErrorDialogUpdater created for the click.
     */
    public final MutableState searchState;
    public final MutableState phoneState;
    public final MutableState dialogState;

    public AddClubInfoButtonContent(Context context, MutableState errorState, MutableState searchState, MutableState phoneState, MutableState dialogState, int variant) {
        this.variant = variant;
        this.context = context;
        this.errorState = errorState;
        this.searchState = searchState;
        this.phoneState = phoneState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                    // Keeps the output from the previous composition. No group is started in this
                    // branch, so there is nothing to close.
                    composer.skipToGroupEnd();
                } else if (!FieldErrorFlagsKt.isStateError(errorState)) {
                    // Each branch opens its own replace group with a distinct key, so Compose can
                    // tell the info layout from the error layout. Every startReplaceGroup must be
                    // matched by an endReplaceGroup before the method returns.
                    composer.startReplaceGroup(-881095639);
                    ImageVector icon = InfoKt.getInfo(Icons.Outlined.INSTANCE);
                    String description = StringResources_androidKt.stringResource(R.string.mobile_account_club_search_add_club_state_info_button_icondescription, composer, 0);
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.k_2.V;
                    composer.startReplaceGroup(-1224400529);
                    Context context = this.context;
                    // changedInstance compares the context with the one recorded at this slot in
                    // the previous composition, and it is the only key for the remembered handler.
                    boolean changed = composer.changedInstance(context);
                    Object value = composer.rememberedValue();
                    // Remembered click handler, recreated when the context changes
                    if (changed || value == Composer.Companion.getEmpty()) {
                        MutableState dialogState = this.dialogState;
                        MutableState searchState = this.searchState;
                        MutableState phoneState = this.phoneState;
                        // Mode 1 marks this as the state-field handler; the phone branch builds
                        // the same updater with mode 2.
                        ErrorDialogUpdater updater = new ErrorDialogUpdater(context, searchState, phoneState, dialogState, 1);
                        composer.updateRememberedValue(updater);
                        value = updater;
                    }
                    // The cast holds because only ErrorDialogUpdater instances are ever stored in
                    // this slot.
                    Function0 onClick = (Function0) value;
                    composer.endReplaceGroup();
                    // The inner group is already closed at this point, so only the outer branch
                    // group is still open and closes right after this call.
                    androidx.compose.material3.a2_2.b(icon, description, androidx.compose.foundation.a_2.f(modifier, false, null, onClick, 7), 0L, composer, 0, 8);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-880329164);
                    // No handler is remembered in the error branch, so the error icon gets no
                    // click action.
                    Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_error, composer, 6);
                    // The tint comes from the ColorScheme that composer.consume reads from the
                    // composition, so it follows whichever scheme is provided above this point.
                    long tint = androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a));
                    androidx.compose.material3.a2_2.a(painter, StringResources_androidKt.stringResource(R.string.generic_error, composer, 0), null, tint, composer, 0, 4);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                // Same skip test as the state variant. The phone variant differs only in its error
                // check, group keys, description string and updater mode.
                if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (!FieldErrorFlagsKt.isPhoneError(errorState)) {
                    composer.startReplaceGroup(-1122797912);
                    ImageVector icon = InfoKt.getInfo(Icons.Outlined.INSTANCE);
                    String description = StringResources_androidKt.stringResource(R.string.mobile_account_club_search_add_club_phone_info_button_icondescription, composer, 0);
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.k_2.V;
                    composer.startReplaceGroup(-1224400529);
                    Context context = this.context;
                    boolean changed = composer.changedInstance(context);
                    Object value = composer.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        MutableState dialogState = this.dialogState;
                        MutableState searchState = this.searchState;
                        MutableState phoneState = this.phoneState;
                        // Mode 2 identifies the phone field to the updater.
                        ErrorDialogUpdater updater = new ErrorDialogUpdater(context, searchState, phoneState, dialogState, 2);
                        composer.updateRememberedValue(updater);
                        value = updater;
                    }
                    Function0 onClick = (Function0) value;
                    composer.endReplaceGroup();
                    androidx.compose.material3.a2_2.b(icon, description, androidx.compose.foundation.a_2.f(modifier, false, null, onClick, 7), 0L, composer, 0, 8);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1122031437);
                    Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_error, composer, 6);
                    long tint = androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a));
                    androidx.compose.material3.a2_2.a(painter, StringResources_androidKt.stringResource(R.string.generic_error, composer, 0), null, tint, composer, 0, 4);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
        }
    }
}

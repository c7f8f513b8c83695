/*
 * Content slot for an enclosing layout call. On each composition that is not skipped, it builds a
 * new DialogContentLambda carrying all ten captured values unchanged and in the same order. It
 * passes that lambda through h0.f_2.b, keyed by a fixed integer, to h5_2.a. The MutableState
 * fields are the caller's own objects, so writes made to them inside the dialog content are
 * visible to whoever created this lambda.
 */
package app.match.ui;

import androidx.compose.material3.h5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composes {@link DialogContentLambda} inside {@code h5_2.a}, filling the available size.
 */
public final class ContentLayoutLambda implements Function2 {
    public final MutableState textState;
    public final MutableState searchState;
    public final List items;
    public final MutableState selectedState;
    public final MutableState expandedState;
    public final MutableState inputState;
    public final Function0 onDismiss;
    public final MutableState titleState;
    public final Function0 onConfirm;
    public final Function2 content;

    public ContentLayoutLambda(MutableState textState, MutableState searchState, List items, MutableState selectedState, MutableState expandedState, MutableState inputState, Function0 onDismiss, MutableState titleState, Function0 onConfirm, Function2 content) {
        this.textState = textState;
        this.searchState = searchState;
        this.items = items;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
        this.inputState = inputState;
        this.onDismiss = onDismiss;
        this.titleState = titleState;
        this.onConfirm = onConfirm;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // When the low two bits of the changed mask equal 2 and the composer reports it may skip,
        // the group is skipped and its last output kept. In that case no new DialogContentLambda
        // is allocated.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            h5_2.a(androidx.compose.foundation.layout.Y_2.c, null, 0L, 0L, 0.0f, 0.0f, null, h0.f_2.b(-606421474, new DialogContentLambda(this.textState, this.searchState, this.items, this.selectedState, this.expandedState, this.inputState, this.onDismiss, this.titleState, this.onConfirm, this.content), composer), composer, 12582918, 126);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Function called with a Composer that replays one of two composables from saved arguments: kind
 * 0, set only by the first constructor, calls MatchDialogs.showInputDialog, and kind 1, set only
 * by the second, calls ClubLogoImage.display. Both kinds share the same generic fields, which
 * invoke casts back to their real types, so what each field means depends on kind.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import image.ClubLogoImage;
import coil.compose.AsyncImageState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageOrTextContent implements Function2 {

    public final int kind;
    /**
     * A MutableState of Boolean for kind 0 and an AsyncImageState for kind 1.
     */
    public final Object holder;
    public final String text;
    /**
     * A label string for kind 0 and a Modifier for kind 1; extraOne and extraTwo follow the same
     * split, holding placeholder and initial text for kind 0 or alignment and content scale for
     * kind 1.
     */
    public final Object value;
    public final Object extraOne;
    public final Object extraTwo;
    /**
     * For kind 0 this is a plain int passed through unchanged as the count argument; for kind 1 it
     * is the change mask.
     */
    public final int changedBits;
    public final Function1 onChange;
    /**
     * For kind 0 these are the change flags to update; for kind 1 they are the second flag set.
     */
    public final int flags;

    public ImageOrTextContent(MutableState<Boolean> holder, String text, String label,
                                    String placeholder, String initial, int changed,
                                    Function1<String, Unit> onConfirm, int defaults) {
        this.kind = 0;
        this.holder = holder;
        this.text = text;
        this.value = label;
        this.extraOne = placeholder;
        this.extraTwo = initial;
        this.changedBits = changed;
        this.onChange = onConfirm;
        this.flags = defaults;
    }

    public ImageOrTextContent(AsyncImageState source, String contentDescription, Modifier modifier,
                                    Function1<Boolean, Unit> onError, Alignment alignment,
                                    ContentScale scale, int changed, int defaults) {
        this.kind = 1;
        this.holder = source;
        this.text = contentDescription;
        this.value = modifier;
        this.onChange = onError;
        this.extraOne = alignment;
        this.extraTwo = scale;
        this.changedBits = changed;
        this.flags = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kindCheck = kind;
        Composer it = (Composer) composer;
        ((Number) changed).intValue();
        switch (kindCheck) {
            case 0: {
                // The saved flags get the lowest bit set before updateChangedFlags, for example 8
                // becomes 9.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int count = this.changedBits;
                Function1<String, Unit> onConfirm = this.onChange;
                MatchDialogs.showInputDialog(
                (MutableState<Boolean>) this.holder, this.text, (String) value, (String) extraOne, (String) extraTwo, count, onConfirm, it, updatedFlags);
                return Unit.INSTANCE;
            }

            // Kind is final and only 0 or 1, so this branch always gets the fields the second
            // constructor stored.
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // The second flag set goes through updateChangedFlags without the lowest bit being
                // set, unlike the change mask above.
                int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.flags);
                AsyncImageState source = (AsyncImageState) this.holder;
                Alignment alignment = (Alignment) this.extraOne;
                ContentScale scale = (ContentScale) this.extraTwo;
                ClubLogoImage.display(source, this.text, (Modifier) this.value, this.onChange, alignment, scale, it, updatedChanged, updatedDefaults);
                return Unit.INSTANCE;
            }
        }
    }
}

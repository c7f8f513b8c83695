package app.ui.account;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * ClubFormSlots' indexes 0 to 2 (the insets slots), split off from ClubFormSlots.java: nothing in the
 * tree reads insetsKeyA, insetsKeyB or insetsKeyC. Each is a contentWindowInsets = { WindowInsets.ime }
 * lambda (as PersonalDataScreens' edit sheet has) with the getter inlined: R8's foundation.layout.f0_2
 * is WindowInsetsHolder (its static v the holder's view map, read for the class init), layout.e.e(composer)
 * WindowInsetsHolder.Companion.current and field c its ime insets. Indexes 3 to 29 stay there.
 */
public final class ClubFormSlotsRest implements Function2 {
    public final int index;
    /**
     * Indexes 0 to 2 return a value instead of drawing. Their invoke result is c of the insets
     * object, not EmptyResult.
     */
    public static final ClubFormSlotsRest insetsKeyA = new ClubFormSlotsRest(0);
    public static final ClubFormSlotsRest insetsKeyB = new ClubFormSlotsRest(1);
    public static final ClubFormSlotsRest insetsKeyC = new ClubFormSlotsRest(2);

    public ClubFormSlotsRest(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Cases 0, 1 and 2 differ only in the number passed to H. Each calls H before the
                // insets read and v after it, and returns only after v.
                $composer.startReplaceGroup(652880108);
                // The holder's companion is read first (R8 read the holder's static view map here,
                // which initializes the class), then the holder current for this view.
                WindowInsetsHolder.Companion companion = WindowInsetsHolder.Companion;
                WindowInsetsHolder insets = companion.current($composer, 0);
                $composer.endReplaceGroup();
                return insets.getIme();
            case 1:
                Composer $composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                $composer2.startReplaceGroup(903181412);
                WindowInsetsHolder.Companion companion2 = WindowInsetsHolder.Companion;
                WindowInsetsHolder insets2 = companion2.current($composer2, 0);
                $composer2.endReplaceGroup();
                return insets2.getIme();
            case 2:
                Composer $composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                $composer3.startReplaceGroup(1015959947);
                WindowInsetsHolder.Companion companion3 = WindowInsetsHolder.Companion;
                WindowInsetsHolder insets3 = companion3.current($composer3, 0);
                $composer3.endReplaceGroup();
                return insets3.getIme();
        }
        // The three constants above are the only instances.
        throw new IllegalStateException("ClubFormSlotsRest index " + this.index);
    }
}

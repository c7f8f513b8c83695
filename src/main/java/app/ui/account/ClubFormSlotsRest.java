package app.ui.account;

import androidx.compose.foundation.layout.e;
import androidx.compose.runtime.Composer;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

/**
 * ClubFormSlots' indexes 0 to 2 (the insets slots), split off from ClubFormSlots.java: nothing in the
 * tree reads insetsKeyA, insetsKeyB or insetsKeyC, and they still lack the short names
 * foundation.layout.f0_2 (with its static v and field c) and foundation.layout.e (its e(composer)), which
 * no map joins (layout.e is Arrangement.Horizontal's typealias, no Java class). Indexes 3 to 29 stay there.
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
                // This local is never read. It only reads the static field v of f0_2, which by
                // Java rules initializes that class before e.e runs.
                WeakHashMap weakHashMap = androidx.compose.foundation.layout.f0_2.v;
                androidx.compose.foundation.layout.f0_2 insets = e.e($composer);
                $composer.endReplaceGroup();
                return insets.c;
            case 1:
                Composer $composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                $composer2.startReplaceGroup(903181412);
                WeakHashMap weakHashMap2 = androidx.compose.foundation.layout.f0_2.v;
                androidx.compose.foundation.layout.f0_2 insets2 = e.e($composer2);
                $composer2.endReplaceGroup();
                return insets2.c;
            case 2:
                Composer $composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                $composer3.startReplaceGroup(1015959947);
                WeakHashMap weakHashMap3 = androidx.compose.foundation.layout.f0_2.v;
                androidx.compose.foundation.layout.f0_2 insets3 = e.e($composer3);
                $composer3.endReplaceGroup();
                return insets3.c;
        }
        // The three constants above are the only instances.
        throw new IllegalStateException("ClubFormSlotsRest index " + this.index);
    }
}

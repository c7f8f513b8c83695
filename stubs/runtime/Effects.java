// The decompiler's name runtime.Effects for androidx.compose.runtime.EffectsKt (LaunchedEffect with one key), handing on to it.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

public final class Effects {
    private Effects() {
    }

    /** LaunchedEffect(key1, block) in the caller's composition. */
    public static void launch(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}

// R8's short name for the outlined key-hash update of the inlined Layout (Composer.updateRememberedValue and Composer.apply), handing on to them.
package x;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {
    }

    /** composer.updateRememberedValue(hash); composer.apply(value, block). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void p(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), block);
    }
}

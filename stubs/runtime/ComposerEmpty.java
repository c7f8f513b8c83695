// The decompiler's name runtime.ComposerEmpty for androidx.compose.runtime.Composer.Empty, handing on to it.
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerEmpty {
    private ComposerEmpty() {
    }

    /** Composer.Empty */
    public static final Object INSTANCE = Composer.Companion.getEmpty();

    /** Composer.Empty */
    public static final Object value = Composer.Companion.getEmpty();

    /** Composer.Empty */
    public static final Object instance = Composer.Companion.getEmpty();
}

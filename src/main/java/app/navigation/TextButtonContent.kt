/*
 * Composes four small item and button bodies as three-argument functions that take a receiver
 * scope, the Composer and the changed flags, with kind selecting the branch. Kinds 0 and 1 require
 * a LazyItemScope receiver and pass one modifier to k2_2.f. Kind 2 and every other kind require a
 * RowScope receiver and pass the learn-more or got-it string to G5_2.b.
 */
package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.k2_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.lanlano.whistle.R

class TextButtonContent(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                // receiver must not be null
                o as LazyItemScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // The group is skipped only when the composer is skipping and, under mask 0x11,
                // bit 4 is set and bit 0 is clear. Flags 16, or 18 (18 and 0x11 is 16), skip;
                // flags 17 compose again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The modifier comes from b_2.o with 0.0f, 5f and 1. Kind 1 makes exactly the
                    // same call.
                    k2_2.f(
                        androidx.compose.foundation.layout.b_2.o(Modifier, 0.0f, 5f, 1), 0.0f,
                        0L, composer, 6, 6
                    )
                }
                return Unit
            }
            // Identical to kind 0, so spacerItem and spacerItemCopy compose the same thing.
            1 -> {
                // receiver must not be null
                o as LazyItemScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    k2_2.f(
                        androidx.compose.foundation.layout.b_2.o(Modifier, 0.0f, 5f, 1), 0.0f,
                        0L, composer, 6, 6
                    )
                }
                return Unit
            }
            2 -> {
                // receiver must not be null
                o as RowScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The fourth argument t3.c_2.t(18) and the integers 3072 and 131062 match the
                    // got-it branch; only the string differs.
                    G5_2.b(
                        u3.c_2.J(R.string.generic_learn_more, composer), null, 0L,
                        t3.c_2.t(18), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        3072, 0, 131062
                    )
                }
                return Unit
            }
            else -> {
                // receiver must not be null
                o as RowScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    G5_2.b(
                        u3.c_2.J(R.string.generic_gotit, composer), null, 0L, t3.c_2.t(18),
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                }
                return Unit
            }
        }
    }

    /**
     * gotItButton uses kind 3, but any kind other than 0, 1 or 2 composes the same got-it text.
     */
    companion object {
        @JvmField val spacerItem = TextButtonContent(0)
        @JvmField val spacerItemCopy = TextButtonContent(1)
        @JvmField val learnMoreButton = TextButtonContent(2)
        @JvmField val gotItButton = TextButtonContent(3)
    }
}

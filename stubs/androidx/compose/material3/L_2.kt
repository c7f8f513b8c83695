// R8's short name for androidx.compose.material3.ButtonDefaults, handing on to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.runtime.Composer

object L_2 {
    /** ButtonDefaults itself (R8's INSTANCE field). */
    @JvmField
    val a: ButtonDefaults = ButtonDefaults

    /** ButtonDefaults.buttonColors(containerColor); R8 left out the other colours, which take their defaults. */
    @JvmStatic
    fun a(containerColor: Long, composer: Composer): ButtonColors =
        composeValue(composer) { ButtonDefaults.buttonColors(containerColor = color(containerColor)) }

    /** The default ButtonColors of a ColorScheme (what ButtonDefaults.buttonColors() returns). */
    @JvmStatic
    fun b(colorScheme: ColorScheme): ButtonColors = with(ButtonDefaults) { colorScheme.defaultButtonColors }
}

// R8's short name for androidx.compose.ui.Modifier.Companion, handing on to it.
package androidx.compose.ui

object k_2 {
    /** Modifier (the companion, the empty modifier). */
    @JvmField
    val V: Modifier.Companion = Modifier
}

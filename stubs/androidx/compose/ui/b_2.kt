// R8's short name for androidx.compose.ui.Alignment.Companion, handing on to it.
package androidx.compose.ui

object b_2 {
    /** Alignment.TopStart. */
    @JvmField
    val a: Alignment = Alignment.TopStart

    /** Alignment.Center. */
    @JvmField
    val e: Alignment = Alignment.Center

    /** Alignment.Top. */
    @JvmField
    val j: Alignment.Vertical = Alignment.Top

    /** Alignment.CenterVertically. */
    @JvmField
    val k: Alignment.Vertical = Alignment.CenterVertically

    /** Alignment.Start. */
    @JvmField
    val m: Alignment.Horizontal = Alignment.Start

    /** Alignment.CenterHorizontally. */
    @JvmField
    val n: Alignment.Horizontal = Alignment.CenterHorizontally
}

// R8's short name for kotlin.Unit, handing on to it.
package K4

object y_2 {
    /** Unit */
    @JvmField
    val a: Unit = Unit
}

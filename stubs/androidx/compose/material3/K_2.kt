// R8's short name for androidx.compose.material3.ButtonColors, handing on to it: the type, and its
// constructor taking the colours as compiled code passes them.
package androidx.compose.material3

typealias K_2 = ButtonColors

/** ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
fun K_2(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
    ButtonColors(color(containerColor), color(contentColor), color(disabledContainerColor), color(disabledContentColor))

// R8's short name for androidx.compose.material3.Typography, handing on to it: the type, and its
// styles under the field names R8 gave them (in the order the class declares them).
@file:JvmName("Y5_2")

package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

typealias Y5_2 = Typography

/** bodyLarge */
val Typography.j: TextStyle @JvmName("j") get() = bodyLarge

// R8's short name for androidx.compose.material.Typography, handing on to it: the type, and its
// styles under the field names R8 gave them (in the order the class declares them).
@file:JvmName("Y0_2")

package Q

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

typealias Y0_2 = Typography

/** button */
val Typography.k: TextStyle @JvmName("k") get() = button

// R8's short name for androidx.compose.ui.text.input.PasswordVisualTransformation, handing on to it.
package W0

import androidx.compose.ui.text.input.PasswordVisualTransformation

/** PasswordVisualTransformation() with its default mask character; R8 kept an int every caller passes as 0. */
fun r_2(unused: Int): PasswordVisualTransformation = PasswordVisualTransformation()

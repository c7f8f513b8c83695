/*
 * Checks and formats a sign-up name field on each text change, with kind setting the length limit
 * and which state checks apply: 50 characters for 0, 20 for 1 and 35 for any other kind. Input
 * over the limit changes no state, apart from the later empty test in kind 1 and the other kinds.
 * Input within the limit clears errorState and drops characters above 0x7530. validState then gets
 * the check result, and formattedState gets the filtered text with its first character uppercased.
 */
package app.ui.account

import androidx.compose.runtime.MutableState

import app.animation.trimmedLength

import kotlin.jvm.functions.Function1

class NameInputHandler(
	val validState: MutableState<Boolean>,
	val errorState: MutableState<Boolean>,
	val blockedState: MutableState<Boolean>,
	val excludedState: MutableState<Boolean>,
	val formattedState: MutableState<String>,
	val kind: Int
) : Function1<String, Unit> {
	override fun invoke(value: String) {
		when (kind) {
			0 -> {
				val s = value
				if (s.length <= 50) {
					errorState.value = false
					// Surrogate halves lie above 0x7530, so the emoji in "ana😀" is removed and
					// "Ana" is stored, while é (0xE9) is kept.
					val ascii = s.filter { it.code <= 0x7530 }
					val result = trimmedLength(ascii) > 1 &&
						!SignUpComposables.isFirstNameError(blockedState) &&
						!SignUpComposables.isLastNameError(excludedState)
					validState.value = result
					val formatted = if (ascii.isNotEmpty()) {
						// uppercase() returns a String, so a first character such as ß becomes two
						// characters.
						ascii.replaceFirstChar { ch -> ch.uppercase() }
					} else {
						ascii
					}
					formattedState.value = formatted
				}
			}
			1 -> {
				val s = value
				if (s.length <= 20) {
					errorState.value = false
					// This filter logs any code above 0xFF before applying the same 0x7530 test,
					// so é (0xE9) passes without a log and 中 (0x4E2D) is kept and logged.
					val ascii = s.filter { charValue ->
						if (charValue.code > 0xFF) {
							android.util.Log.d("SignUpScreen", "Larger code " + charValue.code)
						}
						charValue.code <= 0x7530
					}
					val result = trimmedLength(ascii) > 1 &&
						!SignUpComposables.isLastNameError(blockedState) &&
						!SignUpComposables.isEmailError(excludedState)
					validState.value = result
					val formatted = if (ascii.isNotEmpty()) {
						ascii.replaceFirstChar { ch -> ch.uppercase() }
					} else {
						ascii
					}
					formattedState.value = formatted
				}
				// This runs whatever the length, so a value longer than 20 whose trimmedLength is
				// 0 still sets validState to false.
				if (trimmedLength(value) == 0) {
					validState.value = false
				}
			}
			else -> {
				val s = value
				if (s.length <= 35) {
					errorState.value = false
					val ascii = s.filter { it.code <= 0x7530 }
					val result = trimmedLength(ascii) > 1 &&
						!blockedState.value &&
						!SignUpComposables.isEmailError(excludedState)
					validState.value = result
					val formatted = if (ascii.isNotEmpty()) {
						ascii.replaceFirstChar { ch -> ch.uppercase() }
					} else {
						ascii
					}
					formattedState.value = formatted
				}
				if (trimmedLength(value) == 0) {
					validState.value = false
				}
			}
		}
	}
}

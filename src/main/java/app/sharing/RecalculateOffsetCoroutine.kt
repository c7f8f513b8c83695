package app.sharing

import androidx.compose.foundation.ScrollState

import kotlinx.coroutines.delay

suspend fun `RecalculateOffsetCoroutine`(`$recordTypes`: ScrollState) {
	delay(300L)
	// Example: maxValue 1200 and value 600 give 1200 - 600 / 12 = 1150, using integer division.
	val dx = try {
		val currentSize = `$recordTypes`.maxValue
		// Move a twelfth of the remaining distance back from the end
		currentSize - (currentSize - `$recordTypes`.value) / 12
	} catch (e: Exception) {
		// On any exception the animation targets the current position.
		`$recordTypes`.value
	}
	`$recordTypes`.animateScrollTo(
		dx
	)
}

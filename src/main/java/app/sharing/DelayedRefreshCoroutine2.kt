/*
 * Waits 500 ms, then jumps the scroll state straight to its current maxValue, without animation.
 */
package app.sharing

import androidx.compose.foundation.ScrollState

import kotlinx.coroutines.delay

suspend fun `DelayedRefreshCoroutine2`(`$recordTypes`: ScrollState) {
	delay(500L)
	val contentPadding = `$recordTypes`.maxValue
	`$recordTypes`.scrollTo(
		contentPadding
	)
}

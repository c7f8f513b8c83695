package app.sharing

import kotlinx.coroutines.delay
import androidx.compose.foundation.ScrollState as LazyListHost

suspend fun delayedRefresh2(lazyListHost: LazyListHost)
{
    val initialReceivedTimestamp = lazyListHost.value
    delay(500)
    //Move about one eighth of the remaining distance toward the limit
    val currentTimestamp : Int = try {
        // Division truncates first: position 0 and limit 80 give 80 - 70 = 10.
        lazyListHost.maxValue - (((lazyListHost.maxValue - initialReceivedTimestamp) / 8) * 7)
    }
    catch (e:Exception)
    {
        // Any failure keeps the starting position.
        initialReceivedTimestamp
    }
    lazyListHost.animateScrollTo(currentTimestamp)
}

package app.sharing

import kotlinx.coroutines.delay
import app.support.LazyListHost

suspend fun delayedRefresh2(lazyListHost: LazyListHost)
{
    val initialReceivedTimestamp = lazyListHost.position
    delay(500)
    //Move about one eighth of the remaining distance toward the limit
    val currentTimestamp : Int = try {
        // Division truncates first: position 0 and limit 80 give 80 - 70 = 10.
        lazyListHost.limit.intValue - (((lazyListHost.limit.intValue - initialReceivedTimestamp.intValue) / 8) * 7)
    }
    catch (e:Exception)
    {
        // Any failure keeps the starting position.
        initialReceivedTimestamp.intValue
    }
    lazyListHost.moveTo(currentTimestamp)
}

package app.sharing



class DelayedIndexUpdate(
    val owner: androidx.compose.foundation.ScrollState
) {

    suspend fun create(scope: kotlinx.coroutines.CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val e = owner
        kotlinx.coroutines.delay(500L)
        val m = try {
                // Example: maxValue=100 and value=20 give 100 - 80/8*6 = 40; if an exception is
                // thrown, value is used instead.
                val short_index = owner.maxValue - ((owner.maxValue - e.value) / 8 * 6)
                short_index
            } catch (e1: Exception) {
                e.value
            }
        owner.animateScrollTo(m)
        return
    }
}

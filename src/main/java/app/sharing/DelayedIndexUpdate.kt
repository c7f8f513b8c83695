package app.sharing



class DelayedIndexUpdate(
    val owner: C.M0_2
) {

    suspend fun create(scope: kotlinx.coroutines.CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val e = owner.a
        kotlinx.coroutines.delay(500L)
        val m = try {
                // Example: d.b()=100 and e.b()=20 give 100 - 80/8*6 = 40; if an exception is
                // thrown, e.b() is used instead.
                val short_index = owner.d.b() - ((owner.d.b() - e.b()) / 8 * 6)
                short_index
            } catch (e1: Exception) {
                e.b()
            }
        C.M0_2.f(owner, m)
        return
    }
}

package app.sharing

import androidx.compose.material3.m5_2
import kotlinx.coroutines.CoroutineScope

class SuspendAction(
    private val repository: m5_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation makes exactly one call to repository.reset().
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.reset()
    }
}

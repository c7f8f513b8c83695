/*
 * Exposes the semaphore createSegment function as a (Long, SemaphoreSegment?) -> SemaphoreSegment
 * function object; INSTANCE is one shared object carrying the name, JVM signature and arity 2 that
 * reflection on the reference reports.
 */
package n5

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.sync.SemaphoreSegment

// Function reference to the top-level createSegment function
class e(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Long, SemaphoreSegment?) -> SemaphoreSegment {

    /**
     * Builds a new segment with the given id linked after prev, which may be null, starting with a
     * pointer count of zero.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = e(2, Class.forName("kotlinx.coroutines.sync.SemaphoreKt"), "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}

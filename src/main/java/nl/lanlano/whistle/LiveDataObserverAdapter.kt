/*
 * Wraps a plain function as a LiveData Observer and passes each new value to it.
 */
package nl.lanlano.whistle

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two adapters over the same function are equal and hash alike, so one rebuilt from that
     * function matches one already registered. Anything that is not both an Observer and a
     * FunctionAdapter is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

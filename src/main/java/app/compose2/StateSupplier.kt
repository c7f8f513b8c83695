/*
 * Returns a value derived from one MutableState, chosen by variant. The options are a list or grid
 * builder wrapped around the stored function, the result of a stored factory, plain casts of the
 * stored value, a filtered navigation entry list, or a write to the state. Variants 0 and 1 create
 * a new builder on every call.
 */
package app.compose2

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import grid.GridIntervalContent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import model.ModelValue
import navigation.StringSource

class StateSupplier(
    val state: MutableState<Any?>,
    val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (variant) {
            0 -> LazyListBuilder(state.value as Function1<Any?, Any?>)
            1 -> GridIntervalContent(state.value as Function1<Any?, Any?>)
            2 -> (state.value as Function0<*>).invoke() as LazyLayoutItemProvider
            3 -> state?.value as List<*>?

            4 -> state.value as Boolean
            5 -> state.value as ModelValue
            6 -> (state.value as List<StringSource>).filter { it: StringSource -> it.destination.navigatorName == "composable" }
            7 -> {
                // Variant 7 flips a stored Boolean and variant 8 stores Unit, and both return Unit
                // rather than the state value.
                state.value = !(state.value as Boolean)
                Unit
            }
            8 -> {
                state.value = Unit
                Unit
            }
            else -> (state.value as LayoutCoordinates)
        }
    }
}

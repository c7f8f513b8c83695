@file:JvmName("AnimationUtils")
@file:JvmMultifileClass

package app.animation

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.J_2
import androidx.compose.animation.AnimatedContentScope
import androidx.camera.core.impl.utils.e
import android.content.Context
import android.os.Bundle
import app.animation.clock.AnimationClock
import app.auth2.AccountViewModel
import app.auth2.RetryAction
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import app.data.preferences.AppDataAccessor
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import app.state.StateHolder
import androidx.compose.ui.graphics.Color
import okhttp3.ResponseBody
import okhttp3.internal.readBomAsCharset

/** Whether the given pattern selects the cell at [row] and [column]. */
fun checkPattern(pattern: Int, row: Int, column: Int): Boolean = when (pattern) {
    // Infix `and` binds looser than `+`, so `row + column and 1` masks the sum. Any pattern
    // outside 1..7, including 0 and negatives, falls to the last formula.
    1 -> (row + column and 1) == 0
    2 -> (row and 1) == 0
    3 -> column % 3 == 0
    4 -> (row + column) % 3 == 0
    // Integer division groups cells: row 3, column 4 gives 1 + 1 = 2, and 2 and 1 is 0, so that
    // cell is selected.
    5 -> (row / 2 + column / 3 and 1) == 0
    6 -> row * column % 6 == 0
    // Example: row 2, column 4 gives 8 % 6 = 2, which is below 3, so the cell is selected; row 1,
    // column 5 gives 5, so it is not.
    7 -> row * column % 6 < 3
    else -> (row * column % 3 + (row + column) and 1) == 0
}

/** Combine hash with an object's hash. */
fun combineHashObject(seed: Int, multiplier: Int, value: J_2): Int = (seed + value.hashCode()) * multiplier

/** Combine hash with new string value. */
fun combineHashString(seed: Int, multiplier: Int, text: String): Int = (seed + text.hashCode()) * multiplier

/** Creates a state holding the resource string and remembers it in the composer. */
fun rememberStringValue(context: Context, resId: Int, mutationPolicy: SnapshotMutationPolicy<String>, composer: Composer): MutableState<String> {
    // The resource string is read once here; later locale changes do not update this state.
    val mutableState = mutableStateOf(context.getString(resId), mutationPolicy)
    composer.updateRememberedValue(mutableState)
    return mutableState
}

/** Creates a state holding the boolean and remembers it in the composer. */
fun rememberBooleanValue(value: Boolean, mutationPolicy: SnapshotMutationPolicy<Boolean>, composer: Composer): MutableState<Boolean> {
    val mutableState = mutableStateOf(value, mutationPolicy)
    composer.updateRememberedValue(mutableState)
    return mutableState
}

/** Applies the default shape to the modifier and wraps it in the layout modifier. */
fun applyDefaultLayout(modifier: Modifier): Modifier = b_2.d(modifier.clip(CircleShape))

/** Starts a composer group and returns the state's value. */
fun readStateValue(composer: Composer, key: Int, mutableState: MutableState<*>): Any? {
    // Skipping is turned off before the group starts, so the read below happens inside the new
    // group.
    composer.setSkipping(false)
    composer.startGroup(key)
    return mutableState.value
}

/** Bundle.get. */
fun getBundleValue(bundle: Bundle, bundleName: String, value: Any, valueName: String, key: String): Any? = bundle.get(key)

/** Build string from two values. */
fun joinWithValues(first: Int, second: Int, prefix: String, separator: String): String = StringBuilder(prefix).append(first).append(separator).append(second).toString()

/** Set modifier on composer node and resolve a string resource. */
fun composeLabel(composer: Composer, modifier: Modifier, resId: Int, composer2: Composer): String {
    Z.e.M(composer, modifier, ComposeUiNode.SetModifier)
    return u3.c_2.J(resId, composer2)
}

/** Append long to string and return */
fun appendLong(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()

/** Create StateHolder with composer tracking */
fun rememberStateHolder(composer: Composer): StateHolder {
    val stateHolder = StateHolder()
    composer.updateRememberedValue(stateHolder)
    return stateHolder
}

/** Throws NullPointerException when the value is 0 */
fun requireNonNullRef(value: Int) {
    // A zero value is treated as a null reference.
    if (value == 0) {
        throw NullPointerException("null reference")
    }
}

/** Runs e.b on each of the five values */
fun requireValidSizes(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    e.b(first)
    e.b(second)
    e.b(third)
    e.b(fourth)
    e.b(fifth)
}

/** Append the formatted value and a suffix to the StringBuilder */
fun appendDuration(value: Long, builder: StringBuilder, suffix: String) {
    builder.append(Color(value.toULong()).toString())
    builder.append(suffix)
}

/** Reset timer and seek */
fun resetAndSeek(clock: AnimationClock, endTime: Long) {
    // The timer is reset first, so the seek starts from a reset timer.
    clock.getTimer().reset()
    clock.seekTo(endTime)
}

/** Check transition params not null */
fun checkTransitionArgs(number: Number, animationChildren: AnimatedContentScope, scopeName: String, entry: NavBackStackEntry, entryName: String) {
    // Only `number` is used; its converted value is discarded.
    number.toInt()
}

/** Flag from app settings */
fun isFlagSet(account: AccountViewModel): Boolean {
    return account.getAppDataRepository().getAppData().getSettings().isEnabled
}

/** LayoutState to string */
fun layoutStateToString(state: Int): String = when (state) {
    // Values outside 1..5 return the literal text "null", not a null reference.
    1 -> "Measuring"
    2 -> "LookaheadMeasuring"
    3 -> "LayingOut"
    4 -> "LookaheadLayingOut"
    5 -> "Idle"
    else -> "null"
}

/*
 * Shows a vertical picker list that snaps to rows, starts deep inside a very large index range,
 * fades at its edges and is visibleItems rows tall. Two effects share the list state, the
 * half-window count, the items and the text state. ClubDetailLoader runs once per list state, and
 * DelayedFlowCollector restarts whenever setToZero flips. ComposeCallback builds the rows and
 * receives the row height state.
 */
@file:JvmName("SnapPickerKt")

package app.match.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import app.ui.account.ComposeCallback
import app.ui.account.DispatchFunction1

@Composable
fun SnapPicker(
    modifier: Modifier,
    items: List<String>,
    textState: TextState,
    initialIndex: Int,
    visibleItems: Int = 3,
    contentModifier: Modifier.Companion = Modifier,
    textStyle: androidx.compose.ui.text.TextStyle,
    setToZero: MutableState<Boolean>,
    userScrollEnabled: Boolean
) {

    // This is the number of rows above the center one: 3 visible gives 1, 5 gives 2, and an even 4
    // also gives 2.
    val visibleListCount = visibleItems / 2

    // The start is a multiple of items.size near Int.MAX_VALUE / 2, moved up visibleListCount rows
    // and on by initialIndex. With 10 items, 3 visible and initialIndex 2, that is 1073741820 - 1
    // + 2 = 1073741821. An empty items list throws ArithmeticException from the modulo.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = (Int.MAX_VALUE / 2).minus(((Int.MAX_VALUE / 2) % items.size)).minus(
            visibleListCount
        ).plus(initialIndex)
    )

    val flingBehavior = rememberSnapFlingBehavior(
        lazyListState = listState,
        snapPosition = androidx.compose.foundation.gestures.snapping.n_2.a
    )
    val density: Density = LocalDensity.current
    // The height starts at 0, so the picker has zero height until a nonzero row height is stored
    // in this state.
    val itemHeightState  = remember { mutableIntStateOf(0 /* height of one item, measured later */) }
    val itemHeight = itemHeightState.intValue
    val itemHeightInDp = with(density) { itemHeight.toDp() }

    // For example, a 40 px row at density 2 is 20 dp, and 3 visible rows make a 60 dp box.
    val boxHeightInDp = itemHeightInDp * visibleItems

    // Fading top and Bottom of the item

    val verticalBrush = remember {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.5f to Color.Black,
            1f to Color.Transparent,
            startY = 0f,
            endY = Float.POSITIVE_INFINITY
        )
    }

    LaunchedEffect(listState) {
        ClubDetailLoader(listState, visibleListCount, items, textState).invoke(this)
    }

    // Keyed on setToZero.value, so each change cancels the running collector and starts a new one.
    LaunchedEffect(setToZero.value) {
        DelayedFlowCollector(setToZero, listState, visibleListCount, items, textState).invoke(this)
    }

    Box(
        modifier = modifier,
        contentAlignment = androidx.compose.ui.b_2.a
    ) {
        LazyColumn(modifier = Modifier
            .fillMaxWidth(1f)
            .height(1.dp.times(boxHeightInDp.value))
            .graphicsLayer()
            .drawWithContent(
                @Suppress("UNCHECKED_CAST")
                (DispatchFunction1(1, verticalBrush) as ContentDrawScope.() -> Unit)
            ),
            state = listState,
            horizontalAlignment = androidx.compose.ui.b_2.n,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = @Suppress("UNCHECKED_CAST")
                (ComposeCallback(contentModifier, textStyle, items, itemHeightState, 6) as LazyListScope.() -> Unit)
        )
    }
}

/**
 * Remembered once per call site, so the same TextState survives recomposition but not recreation
 * of the composition.
 */
@Composable
fun rememberPickerState() = remember {
    TextState()
}

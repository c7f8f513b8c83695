package app.theme

import androidx.compose.ui.graphics.Color

/** The background a list row shows while swiped towards edit (the delete side is red). */
val EditSwipeColor = Color(0xFF2979FF)

/*
 * Gathers many one-argument lambda bodies into a single Function1 whose branch is fixed by the
 * constructor's kind. Every branch first casts its argument to the type it expects, so a
 * mismatched argument throws ClassCastException. After that, a branch either returns Unit,
 * configures a builder, draws on a canvas or computes a value.
 */
package app.whistle.model

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavOptionsBuilder

import app.card.Card
import app.card.CardTypeDraft

import java.util.UUID

import kotlinx.serialization.json.JsonBuilder

/** Shared body of several small one-argument lambdas; [kind] selects which one runs. */
internal class LambdaDispatcher(
    private val kind: Int,
) : Function1<Any, Any?> {
    /**
     * The return type is Any? because the branches yield Unit, Floats, a UUID or a card timestamp,
     * so callers must cast the result.
     */
    override fun invoke(p1: Any): Any? =
        when (kind) {
            0 -> {
                // Kind 0 accepts only a CorruptionException and returns whatever the call below
                // yields.
                p1 as androidx.datastore.core.CorruptionException
                X4.a_2.w()
            }
            1 -> {
                // Kinds 1 to 7, 10, 14 to 19 and 26 only check the argument's type and return
                // Unit.
                p1 as Int
                Unit
            }
            2 -> {
                p1 as Boolean
                Unit
            }
            3 -> {
                p1 as String
                Unit
            }
            4 -> {
                p1 as String
                Unit
            }
            5 -> {
                p1 as String
                Unit
            }
            6 -> {
                p1 as String
                Unit
            }
            7 -> {
                p1 as String
                Unit
            }
            8 -> {
                // Translucent dark scrim over the whole canvas
                val drawScope = p1 as DrawScope
                // The alpha byte 0x99 is 153 of 255, about 60% opacity; kinds 9 and 11 to 13 draw
                // the same scrim.
                drawScope.drawRect(color = Color(0x99000000), size = drawScope.size)
                Unit
            }
            9 -> {
                val drawScope = p1 as DrawScope
                drawScope.drawRect(color = Color(0x99000000), size = drawScope.size)
                Unit
            }
            10 -> {
                p1 as KeyboardActionScope
                Unit
            }
            11 -> {
                val drawScope = p1 as DrawScope
                drawScope.drawRect(color = Color(0x99000000), size = drawScope.size)
                Unit
            }
            12 -> {
                val drawScope = p1 as DrawScope
                drawScope.drawRect(color = Color(0x99000000), size = drawScope.size)
                Unit
            }
            13 -> {
                val drawScope = p1 as DrawScope
                drawScope.drawRect(color = Color(0x99000000), size = drawScope.size)
                Unit
            }
            14 -> {
                p1 as String
                Unit
            }
            15 -> {
                p1 as String
                Unit
            }
            16 -> {
                p1 as String
                Unit
            }
            17 -> {
                p1 as Placeable.PlacementScope
                Unit
            }
            18 -> {
                p1 as TextLayoutResult
                Unit
            }
            19 -> {
                p1 as String
                Unit
            }
            20 -> {
                val json = p1 as JsonBuilder
                // Decoding then skips JSON properties the target class doesn't declare instead of
                // throwing.
                json.ignoreUnknownKeys = true
                Unit
            }
            21 -> {
                val nav = p1 as NavOptionsBuilder
                // Pops the back stack up to and including the "match" destination before
                // navigating, so Back can't return to it; kind 22 does the same.
                nav.popUpTo("match") {
                    inclusive = true
                }
                Unit
            }
            22 -> {
                val nav = p1 as NavOptionsBuilder
                nav.popUpTo("match") {
                    inclusive = true
                }
                Unit
            }
            23 -> {
                p1 as Card
                // Returns the card's startTimestamp unchanged as the lambda's result.
                p1.startTimestamp
            }
            24 -> {
                p1 as Float
                // Scales the input by 0.45, so 200f becomes 90f; kind 25 is identical.
                p1 * 0.45f
            }
            25 -> {
                p1 as Float
                p1 * 0.45f
            }
            26 -> {
                p1 as String
                Unit
            }
            27 -> {
                p1 as CardTypeDraft
                // Ignores the draft and returns a fresh random UUID on each call.
                UUID.randomUUID()
            }
            28 -> {
                p1 as Float
                // Ignores the input value and always returns 500f.
                500f
            }
            else -> {
                // Any kind outside 0 to 28, including negatives, lands here and needs a
                // CardTypeDraft argument.
                p1 as CardTypeDraft
                Unit
            }
        }
}

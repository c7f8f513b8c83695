package app.sharing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * The slots ScorePointsCard shares: the name field's label and hint (ComposeContentSlot's score type
 * name slots), the points stepper's minus and plus and the Cancel and Save buttons
 * (TemplateComposables2's).
 */
@Suppress("UNCHECKED_CAST")
object ScorePointsCardSlots {
    @JvmField
    val fieldLabel = ComposeContentSlot.scoreTypeNameLabel as (Composer, Int) -> Any?

    @JvmField
    val fieldPlaceholder = ComposeContentSlot.scoreTypeNameHint as (Composer, Int) -> Any?

    @JvmField
    val firstStepContent = TemplateComposables2.DECREASE_POINTS_BUTTON as (RowScope, Composer, Int) -> Any?

    @JvmField
    val secondStepContent = TemplateComposables2.INCREASE_POINTS_BUTTON as (RowScope, Composer, Int) -> Any?

    @JvmField
    val firstActionContent = TemplateComposables2.CANCEL_BUTTON as (RowScope, Composer, Int) -> Any?

    @JvmField
    val secondActionContent = TemplateComposables2.SAVE_BUTTON as (RowScope, Composer, Int) -> Any?
}

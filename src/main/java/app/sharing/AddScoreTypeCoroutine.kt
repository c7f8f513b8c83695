/*
 * Adds a new score type to the template in templateRef, giving it a localized numbered name that
 * no existing score type already has once names are normalized. It runs only while the view
 * model's isGoalShown flag is set, and it clears that flag first. After adding, it copies the new
 * entry into the Compose list, sorts the template's list, marks it ntpSynced and launches
 * RemoveLastCoroutine on the scope. It then updates the dialog and flagRef state.
 */
package app.sharing

import kotlinx.coroutines.launch

// Adds a score type with a unique default name, up to ten per template
internal suspend fun addScoreType(
    viewModel: app.auth2.MatchViewModel,
    templateRef: kotlin.jvm.internal.Ref.ObjectRef<app.card.Match2>,
    context: android.content.Context,
    scoreTypes: androidx.compose.runtime.snapshots.SnapshotStateList<app.card.NamedItem>,
    scope: kotlinx.coroutines.CoroutineScope,
    flagRef: kotlin.jvm.internal.Ref.BooleanRef,
    listener: androidx.compose.foundation.lazy.LazyListState
) {
    if (!viewModel.isGoalShown.value) return
    // The flag is cleared before the limit check, so it stays false even when the call returns
    // early.
    viewModel.isGoalShown.value = false
    val scoreTypes2 = templateRef.element.scoreTypes
    if (scoreTypes2.size >= 10) return

    // With three existing types the first candidate uses 4, and on a clash it tries 5, then 6, and
    // so on.
    var nextIndex = scoreTypes2.size + 1
    val res = context.resources
    var name = res.getString(nl.lanlano.whistle.R.string.mobile_templates_scoretypes_new_scoretype_name, nextIndex)
    // Raise the number until no existing score type has the same name
    var duplicate = true
    while (duplicate) {
        duplicate = false
        for (existing in templateRef.element.scoreTypes) {
            // The candidate is lowercased and stripped of whitespace, while existing
            // normalizedName values are only lowercased before comparing.
            val candidate = name.lowercase(java.util.Locale.ROOT).replace(Regex("""\s"""), "")
            val existingNorm = existing.normalizedName.lowercase(java.util.Locale.ROOT)
            if (candidate == existingNorm) duplicate = true
        }
        if (duplicate) {
            nextIndex++
            name = res.getString(nl.lanlano.whistle.R.string.mobile_templates_scoretypes_new_scoretype_name, nextIndex)
        }
    }
    templateRef.element.addScoreType2(name, 1)

    val f2 = templateRef.element
    // The new entry is read from the end before the sort below reorders the list.
    val st = f2.scoreTypes[f2.scoreTypes.size - 1]
    scoreTypes.add(st)
    val tlist = templateRef.element.scoreTypes
    if (tlist.size > 1) tlist.sortWith(app.card.SortComparator(7))
    templateRef.element.ntpSynced = true
    val job = RemoveLastCoroutine(listener, scoreTypes)
    scope.launch(block = job)
    // Reaching ten types shows the dialog.
    if (templateRef.element.scoreTypes.size >= 10) {
        viewModel.setShowDialog(true)
    }
    // True only when two or more score types remain.
    flagRef.element = templateRef.element.scoreTypes.size > 1
}

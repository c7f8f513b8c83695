/*
 * Replays pending user-template updates in a polling loop that lasts while the user is signed in
 * and the view model is loading. Every two minutes it checks whether five minutes have passed
 * since lastRequestTime. If so, each pending index that equals a template's lastCardIndex is
 * removed, the remaining pending list is saved to or cleared from a private file, and
 * updateUserTemplate is called for that template.
 */
package app.auth2

import android.content.Context
import android.util.Log
import app.card.Match2
import java.io.ObjectOutputStream
import kotlinx.coroutines.delay

class PendingUpdatesProcessor(
    val viewModel: AuthViewModel,
    val pendingTemplates: List<Match2>,
    val contextProvider: MatchViewModel,
) {
    suspend fun invokeSuspend() {
        while (true) {
            val signedIn = viewModel.appDataRepository.getAppData().settings.signedIn.value
            if (!signedIn || !viewModel.loading.value) break
            val currentTime = System.currentTimeMillis()
            // For example, with lastRequestTime at 1,000,000 ms a pass runs only once the clock
            // exceeds 1,300,000 ms.
            if (currentTime > (viewModel.lastRequestTime + 300000L)) {
                Log.d(viewModel.logTag, "processPendingUpdates")
                // Iterate over a copy, entries are removed from the pending list below
                for (index in viewModel.pending.toList()) {
                    for (template in pendingTemplates) {
                        // lastCardIndex is Int? (nullable field); compare directly
                        if (index == template.lastCardIndex) {
                            viewModel.pending.remove(index)
                            val context: Context = contextProvider.mainActivity
                            val templateIds = viewModel.pending
                            if (templateIds.isNotEmpty()) {
                                try {
                                    // MODE_PRIVATE replaces any earlier file, so it holds just the
                                    // indices still pending after this removal, written with Java
                                    // serialization.
                                    val stream = context.openFileOutput("user_match_templates_pending_updates", Context.MODE_PRIVATE)
                                    val objectStream = ObjectOutputStream(stream)
                                    objectStream.writeObject(templateIds)
                                    objectStream.close()
                                    Log.d("Common savePendingTemplateIds", "Saved pendingTemplateIds")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                try {
                                    // An empty list deletes the file rather than writing an empty
                                    // one.
                                    context.deleteFile("user_match_templates_pending_updates")
                                } catch (e: Exception) {
                                    Log.d("Common savePendingTemplateIds", "Deleting user pendingTemplateIds file failed")
                                }
                            }
                            viewModel.updateUserTemplate(
                                contextProvider,
                                template.lastCardIndex!!,
                                template.title!!,
                                template.hashCode(),
                                template.toString())
                        }
                    }
                }
                // Updated even when no index matched, so the next pass again waits five minutes.
                viewModel.lastRequestTime = System.currentTimeMillis()
            }
            // With a two-minute sleep a due pass can start up to two minutes after the five-minute
            // mark.
            delay(120000L)
        }
    }
}

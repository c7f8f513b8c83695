/*
 * Appends each location fix to a match as a pending DoubleBounds event and ends the location flow
 * by cancelling a scope once the match is not running or updates are switched off. collectorType
 * picks whose match and flags are read: 0 reads a MobileMatchManagerService, 2 reads a
 * MatchViewModel. target must be that owner, and extra must be the CoroutineScope to cancel.
 */
package app.interaction

import android.util.Log
import app.auth2.MatchViewModel
import app.card.DoubleBounds
import app.card.Match2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import nl.lanlano.whistle.data.service.MobileMatchManagerService

/**
 * The location collectors of InteractionCollector (types 0 and 2). R8 merged them into one class
 * with library collectors, which stay in InteractionCollector.kt, left out of the build; the
 * collector types the app uses are built from this file.
 */
class InteractionCollector(
    val collectorType: Int,
    val target: Any?,
    val extra: Any?
) : FlowCollector<Any?>
{
    /**
     * Each branch casts target and extra to the types its type expects, so a mismatched pairing
     * throws ClassCastException on the first emit.
     */
    public override suspend fun emit(obj: Any?)
    {
        when (collectorType)
        {
            0 ->
            {
                val location = obj as LatLng?
                Log.d(
                    "MobileMatchManagerService",
                    "Location update: $location"
                )

                val service: MobileMatchManagerService = target as MobileMatchManagerService
                val currentMatch: Match2? = service.match
                val scope = extra as CoroutineScope
                // With no current match or a null fix, nothing is recorded and the match checks
                // are skipped, but the service check below still runs.
                if (currentMatch != null && location != null)
                {
                    currentMatch.pendingEvents.add(
                        DoubleBounds(
                            location.latitude,
                            location.longitude
                        )
                    )

                    // Cancels when the match has not started, or has started and is finished. A
                    // running, unfinished match keeps collecting.
                    if (service.match!!.isStarted)
                    {
                        if (service.match!!.isStarted)
                        {
                            if (service.match!!.isFinished)
                            {
                                Log.d(
                                    "MobileMatchManagerService",
                                    "Match stopped, also stopping location updates!"
                                )
                                scope.cancel(null)
                            }
                        }
                    } else
                    {
                        Log.d(
                            "MobileMatchManagerService",
                            "Match stopped, also stopping location updates!"
                        )
                        scope.cancel(null)
                    }
                }

                // This check is independent of the match, so a stopped service ends collection
                // even when there is no match.
                if (!service.matchUpdatesActive)
                {
                    Log.d(
                        "MobileMatchManagerService",
                        "Service stopped, also stopping location updates!"
                    )
                    scope.cancel(null)
                }
            }


            2 ->
            {
                val location = obj as LatLng?
                val viewModel: MatchViewModel = target as MatchViewModel
                Log.d(
                    viewModel.tag,
                    "Location update: $location"
                )

                val matchState: Match2 = viewModel.matchState
                // Type 2 requires a fix: a null location throws here before anything is added.
                location!!
                matchState.pendingEvents.add(
                    DoubleBounds(
                        location.latitude,
                        location.longitude
                    )
                )

                val match: Match2 = viewModel.matchState
                val started = match.isStarted
                val scope = extra as CoroutineScope
                // Equivalent to !started || isFinished. For example, started=true and
                // finished=false keeps collecting, while started=false cancels.
                if (!started || started && match.isFinished)
                {
                    Log.d(
                        viewModel.tag,
                        "Match stopped, also stopping location updates!"
                    )
                    scope.cancel(null)
                }

                // Runs after the match check, so a disabled view model cancels even while its
                // match is running.
                if (!viewModel.isEnabled)
                {
                    scope.cancel(null)
                }
            }

        }
    }
}

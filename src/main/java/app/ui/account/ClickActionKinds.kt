/*
 * Runs one of several UI click effects, picked by kind on each call, with target and payload cast
 * to the types that kind needs. Kinds 0 and 8 to 10 hand a value to a callback held in target;
 * kinds 1 to 4 and 6 update Compose state, and kinds 1, 4 and 5 also run further actions. Kind 7
 * navigates and then notifies the view model, and the fallback stops location updates. invoke
 * returns Unit for kinds 2, 3, 6 and the fallback; the other kinds return their last call's
 * result.
 */
package app.ui.account

import android.util.Log
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.card.CardTypeDraft
import app.card.MatchDetails
import app.card.NamedItem
import app.card.SessionState
import app.auth2.MatchViewModel
import kotlin.jvm.internal.Ref

/**
 * One invokable whose behaviour is chosen by kind (moved from ClickAction.kt without R8's merged kind 11,
 * kotlinx-serialization internals). target and payload are cast per kind, so a
 * mismatched pair throws ClassCastException only when invoked.
 */
@Suppress("UNCHECKED_CAST")
class ClickAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Only the number field of the MatchDetails reaches the callback.
        0 -> (target as (Int?) -> Unit).invoke((payload as MatchDetails).number)
        // The flag is cleared before the three-string callback runs, so the callback already sees
        // false.
        1 -> {
            (payload as MutableState<Boolean>).value = false
            (target as (String, String, String) -> Unit)("0", "1", "0")
        }
        2 -> {
            val n = target as MutableIntState
            // Kind 2 acts only while target is below 2. Payload then steps 0, 1, 2, 0, and target
            // is pinned at 1. For example, target 0 with payload 2 gives payload 0 and target 1;
            // the next call gives payload 1; once target is 2, nothing changes.
            if (n.intValue < 2) {
                val i = payload as MutableIntState
                i.intValue = if (i.intValue == 2) 0 else i.intValue + 1
                n.intValue = 1
            }
            Unit
        }
        3 -> {
            (target as Ref.ObjectRef<Any?>).element = null
            (payload as MutableState<String>).value = ""
            Unit
        }
        4 -> {
            (target as MutableState<Boolean>).value = false
            (payload as EnableFlagAction).invoke()
        }
        // Both actions run in order, target first, and the result is the payload's.
        5 -> { (target as (() -> Unit)).invoke(); (payload as (() -> Unit)).invoke() }
        6 -> {
            val controller = target as LifecycleCameraController
            // When cameraInfo is null or reports no flash unit, neither the state nor the torch
            // changes.
            if (controller.cameraInfo?.hasFlashUnit() == true) {
                val torchOn = payload as MutableState<Boolean>
                // The state flips first, so enableTorch gets the new value: false becomes true and
                // the torch is switched on.
                torchOn.value = !torchOn.value
                controller.cameraControl?.enableTorch(torchOn.value)
            }
            Unit
        }
        // Navigation to the sharinglinking route happens before onNavigated, whose result is
        // returned.
        7 -> {
            (target as NavController).navigate("sharinglinking")
            (payload as MatchViewModel).onNavigated()
        }
        // Kinds 8 to 10 only forward payload to the callback; a payload of the wrong type fails at
        // the cast.
        8 -> (target as (CardTypeDraft) -> Unit).invoke(payload as CardTypeDraft)
        9 -> (target as (SessionState) -> Unit).invoke(payload as SessionState)
        10 -> (target as (NamedItem) -> Unit).invoke(payload as NamedItem)
        else -> {
            // Every kind outside 0..10, including negatives (and 11, left in ClickAction.kt), lands here.
            Log.d("LocationService", "Locations Updates removed")
            // target must be a location.LocationService and payload the callback to remove through
            // its client.
            val client = (target as location.LocationService).client
            val listener = payload as location.LocationUpdatesCallback
            val listenerType = location.LocationUpdatesCallback::class.java.simpleName
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(listenerType, "Listener type must not be empty")
            client.removeLocationUpdates(listener)
            Unit
        }
    }
}

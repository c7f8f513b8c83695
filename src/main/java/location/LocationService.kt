/*
 * Adapts the fused provider's callback API to a cold Flow: each collection runs the block on its
 * own, registering a fresh LocationUpdatesCallback that pushes positions into the flow's channel
 * and unregistering that same instance once the channel closes. Updates are asked for every 5 s at
 * high accuracy and are delivered on the main looper.
 */
package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import nl.lanlano.whistle.data.location.ILocationService

/**
 * Positions from the fused location provider: updates are requested when the flow is collected and
 * removed when its collector stops. Without a location permission the flow ends with no positions.
 */
class LocationService(
    private val context: Context,
    val client: FusedLocationProviderClient
) : ILocationService {

    @SuppressLint("MissingPermission")
    override fun getLocationUpdates(): Flow<LatLng> = callbackFlow {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either grant is enough; the flow stops here only when both fine and coarse location are
        // missing.
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            Log.d("LocationService", "No location permission, no location updates")
            // callbackFlow fails with IllegalStateException if its block returns while the channel
            // is still open, so the channel is closed before the early return.
            close()
            return@callbackFlow
        }
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MILLIS).build()
        val callback = LocationUpdatesCallback(this)
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        awaitClose {
            Log.d("LocationService", "Locations Updates removed")
            // This must be the same callback object that was registered, or the provider keeps
            // sending updates after collection stops.
            client.removeLocationUpdates(callback)
        }
    }

    companion object {
        const val UPDATE_INTERVAL_MILLIS = 5000L
    }
}

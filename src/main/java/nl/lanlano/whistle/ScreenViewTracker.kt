/*
 * Turns each navigation destination change into a Firebase screen_view event. The screen name and
 * class are both the first route segment, capitalized, with AndroidScreen appended.
 */
package nl.lanlano.whistle

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.firebase.analytics.FirebaseAnalytics

class ScreenViewTracker(private val firebaseAnalytics: FirebaseAnalytics) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val bundle = Bundle()

        val route = "${destination.route}"
        var firstRoutePart = route
        val endRouteIndex = route.indexOf("/")
        // Only a slash after the first character cuts the route: match/{id} gives
        // MatchAndroidScreen, while /home is kept whole.
        if (endRouteIndex > 0) {
            firstRoutePart = route.substring(0, endRouteIndex)
        }
        // An empty route gives just AndroidScreen, and a null route becomes the text null, giving
        // NullAndroidScreen.
        if (firstRoutePart.length > 0) {
            firstRoutePart = "${firstRoutePart[0].toString().uppercase()}${firstRoutePart.substring(1)}"
        }

        val screenName = "${firstRoutePart}AndroidScreen"

        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", screenName)

        firebaseAnalytics.logEvent("screen_view", bundle)
    }
}

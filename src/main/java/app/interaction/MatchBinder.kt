package app.interaction

import android.os.Binder
import nl.lanlano.whistle.data.service.MobileMatchManagerService

/**
 * What MobileMatchManagerService hands to a bound client: the service itself, so the activity can
 * pass it the running match.
 */
class MatchBinder(val service: MobileMatchManagerService) : Binder()

package app.interaction

import android.os.Binder
import nl.lanlano.whistle.data.service.MobileMatchManagerService

/** The binder MobileMatchManagerService hands to the activity: it gives the service itself. */
class MatchBinder(val service: MobileMatchManagerService) : Binder()

/** The name the activity's service connection uses for it. */
typealias MessageServiceBinder = MatchBinder

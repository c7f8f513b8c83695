package app.navigation



/**
 * Chooses the route by caseIndex: 0 builds a camera route, and any other value builds a club
 * search route. Each branch casts the two Any? arguments differently, so a caller passing the
 * wrong types gets a ClassCastException.
 */
class TvLinkRouteLambda(
    val navigator: T1.F_2,
    val caseIndex: Int
): (String, Any?, Any?) -> Unit 
{
    override fun invoke(templateId: String, createMatchCode: Any?, playersMax: Any?) {
        when (caseIndex) {
            0 -> {
                // each route argument is appended as its own path segment
                val routeParts = arrayOf(templateId, createMatchCode as String, playersMax as String, "0", "0")
                val builder = StringBuilder("camera")
                for (part in routeParts) {
                    builder.append("/" + part)
                }
                val link = builder.toString()
                T1.F_2.s(navigator, link, null, 6)
            }
            else -> {
                val homeTeam                = createMatchCode as Boolean
                val selectedTemplate        = playersMax as String

                // SharingLinkingRouteContent reads and then clears these keys when it runs again.
                navigator.i()?.e()?.d(homeTeam, "searchClubHomeTeam")
                navigator.i()?.e()?.d(selectedTemplate, "searchClubSelectedTemplate")

                val routeParts = arrayOf(templateId, "0")
                val builder = StringBuilder("accountclubsearch")
                for (part in routeParts) {
                    builder.append("/" + part)
                }
                val clubSearchLink          = builder.toString()
                T1.F_2.s(navigator, clubSearchLink, null, 6)
            }
        }
    }
}

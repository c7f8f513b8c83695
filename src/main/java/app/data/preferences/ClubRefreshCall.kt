/*
 * Defers one delete or update call keyed by a single Int: kind 0 deletes match history, 1 deletes
 * a template, and other kinds update a user club.
 */
package app.data.preferences

class ClubRefreshCall(
    private val owner: Any?,
    private val arg: Int,
    private val kind: Int,
) : suspend () -> Any {
    override suspend operator fun invoke(): Any {
        // Any kind other than 0 or 1, negatives included, falls to the club update branch.
        return when (kind) {
            0 -> {
                (owner as MatchRepository).matchApiHelper.deleteUserHistory(arg)
            }
            1 -> {
                (owner as TemplateRepository).templateApiHelper.deleteUserTemplate(arg)
            }
            else -> {
                (owner as UserClubRepository2).userClubApiHelper.updateUserClub(arg)
            }
        }
    }
}

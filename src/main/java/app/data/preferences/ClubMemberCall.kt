/*
 * Defers one API call: kind 0 renames a TV through a DeviceRepository, and any other kind fetches
 * a user club through UserClubRepository2.
 */
package app.data.preferences

import nl.lanlano.whistle.data.repositories.DeviceRepository

class ClubMemberCall(
    private val owner: Any?,
    private val arg1: Int,
    private val arg2: String,
    private val kind: Int,
) : suspend () -> Any {
    override suspend operator fun invoke(): Any {
        // The owner is cast only when this runs, so a kind that does not match the owner's type
        // throws a ClassCastException here, not at construction.
        return when (kind) {
            0 -> {
                (owner as DeviceRepository).deviceApihelper.updateUserTvName(arg1, arg2)
            }
            else -> {
                val api = (owner as UserClubRepository2).userClubApiHelper
                api.getUserClub(arg1, arg2)
            }
        }
    }
}

/*
 * Defers a single TV settings update that forwards all fourteen stored values to the device API
 * helper in declaration order.
 */
package app.data.preferences

import nl.lanlano.whistle.data.repositories.DeviceRepository

class MatchCreateCall(
    private val repository: DeviceRepository,
    private val id: Int,
    private val clubId: Int,
    private val title: String,
    private val homeClub: Int,
    private val awayClub: Int,
    private val homeScore: Int,
    private val awayScore: String,
    private val startHour: String,
    private val startMinute: Int,
    private val endHour: Int,
    private val endMinute: Int,
    private val isLive: Int,
    private val mode: Int,
    private val category: String,
) : suspend () -> Any {
    override suspend operator fun invoke(): Any {
        val api = repository.deviceApihelper
        // Arguments are positional, so a swap between two fields of the same type compiles
        // unnoticed; awayScore and startHour are String while their neighbours are Int.
        return api.updateUserTvSettings(id, clubId, title, homeClub, awayClub, homeScore,
            awayScore, startHour, startMinute, endHour, endMinute, isLive, mode, category)
    }
}

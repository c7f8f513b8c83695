package app.data.preferences

import nl.lanlano.whistle.data.network.TokenApiHelper

/**
 * Access tokens from the token/ endpoint. The request itself is TokenRequestContinuation, which
 * picks the grant; it runs through safeApiCall like every other repository call.
 */
class TokenService(val tokenApi: TokenApiHelper) : BaseRepository()

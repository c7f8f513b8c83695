package app.card

import kotlinx.serialization.KSerializer

/**
 * The serializer the serialization plugin makes for MatchDetails, under the name the first
 * commit's code gives it (StateSerializerProvider); not the data layer's
 * app.data.preferences.MatchRepository.
 */
object MatchRepository : KSerializer<MatchDetails> by MatchDetails.serializer()

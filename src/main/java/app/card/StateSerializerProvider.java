/*
 * Supplies MatchRepository.INSTANCE as the KSerializer for MatchDetails.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class StateSerializerProvider {
    public final KSerializer<MatchDetails> serializer() {
        return MatchRepository.INSTANCE;
    }
}

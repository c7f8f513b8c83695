/*
 * Returns the MatchSerializer2 singleton as the KSerializer for Match.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class MatchCompanion {
    public final KSerializer<Match> serializer() {
        return MatchSerializer2.INSTANCE;
    }
}

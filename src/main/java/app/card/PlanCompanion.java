/*
 * Returns the MatchSerializer singleton as the KSerializer for Match2 values.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class PlanCompanion {
    public final KSerializer<Match2> serializer() {
        return MatchSerializer.INSTANCE;
    }
}

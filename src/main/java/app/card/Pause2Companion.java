/*
 * Returns the Pause2Serializer singleton as the KSerializer for Pause2.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class Pause2Companion {
    public final KSerializer<Pause2> serializer() {
        return Pause2Serializer.INSTANCE;
    }
}

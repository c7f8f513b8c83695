/*
 * Supplies the PauseSerializer singleton as the KSerializer for SyncSettings values.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class ItemCompanion {
    public final KSerializer<SyncSettings> serializer() {
        return PauseSerializer.INSTANCE;
    }
}

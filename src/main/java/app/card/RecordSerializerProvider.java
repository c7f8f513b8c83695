/*
 * Supplies the shared CardTypeSerializer instance as the KSerializer for CardTypeDraft.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class RecordSerializerProvider {
    public final KSerializer<CardTypeDraft> serializer() {
        return CardTypeSerializer.INSTANCE;
    }
}

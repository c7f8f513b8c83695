/*
 * Supplies the shared Card2Serializer instance as the KSerializer for Card2.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class EntrySerializerProvider {
    public final KSerializer<Card2> serializer() {
        return Card2Serializer.INSTANCE;
    }
}

/*
 * Supplies the shared CardType2Serializer instance as the KSerializer for CardType2.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerProvider {
    public final KSerializer<CardType2> serializer() {
        return CardType2Serializer.INSTANCE;
    }
}

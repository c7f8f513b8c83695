/*
 * Supplies the shared SubstitutionSerializer instance as the KSerializer for Substitution.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerProvider {
    public final KSerializer<Substitution> serializer() {
        return SubstitutionSerializer.INSTANCE;
    }
}

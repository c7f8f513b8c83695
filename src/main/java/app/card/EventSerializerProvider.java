/*
 * Supplies GoalSerializer's static instance as the KSerializer for Goal2.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class EventSerializerProvider {
    public final KSerializer<Goal2> serializer() {
        return GoalSerializer.instance;
    }
}

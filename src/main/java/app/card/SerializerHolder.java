/*
 * Supplies NamedItem's serializer by returning the ScoreTypeSerializer instance.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
   public final KSerializer<NamedItem> serializer() {
      return ScoreTypeSerializer.INSTANCE;
   }
}

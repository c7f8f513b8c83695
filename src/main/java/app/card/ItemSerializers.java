/*
 * Supplies Score's serializer by returning the ScoreSerializer instance.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class ItemSerializers {
   public final KSerializer<Score> serializer() {
      return ScoreSerializer.INSTANCE;
   }
}

/*
 * Supplies Card's serializer by returning the CardSerializer instance.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class ItemSerializers2 {
   public final KSerializer<Card> serializer() {
      return CardSerializer.INSTANCE;
   }
}

/*
 * Supplies DoubleBounds' serializer by returning the PositionSerializer instance.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class BoundsSerializers {
   public final KSerializer<DoubleBounds> serializer() {
      return PositionSerializer.INSTANCE;
   }
}

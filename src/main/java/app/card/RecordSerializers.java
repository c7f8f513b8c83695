/*
 * Supplies Period's serializer by returning the PeriodSerializer instance.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class RecordSerializers {
   public final KSerializer<Period> serializer() {
      return PeriodSerializer.INSTANCE;
   }
}

package app.card;

import kotlinx.serialization.KSerializer;

public final class SyncPeriodSerializers {
   /**
    * Returns the shared Period2Serializer instance rather than a new one.
    */
   public final KSerializer<SyncPeriod> serializer() {
      return Period2Serializer.INSTANCE;
   }
}

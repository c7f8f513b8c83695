package app.card;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
   public final KSerializer<ScoreType> serializer() {
      return ScoreTypeSerializer.INSTANCE;
   }
}

/*
 * Serializable set of sync options: active and repeating flags, a start time, an interval and a
 * vibrate flag. equals compares all five fields, hashCode combines the first four, and toString
 * encodes the object to JSON with the serializer from Companion.
 */
package app.card;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

@Serializable
public final class SyncSettings {
   public static final ItemCompanion Companion = new ItemCompanion();
   public boolean active;
   public boolean repeating;
   public long startMillis;
   public long intervalMillis;
   public boolean vibrate;

   public SyncSettings(boolean active, boolean repeating, long startMillis, long intervalMillis, boolean vibrate) {
      this.active = active;
      this.repeating = repeating;
      this.startMillis = startMillis;
      this.intervalMillis = intervalMillis;
      this.vibrate = vibrate;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         if(other != null) {
            Class otherClass = other.getClass();
            if(SyncSettings.class == otherClass) {
               SyncSettings settings = (SyncSettings)other;
               if(this.active != settings.active) {
                  return false;
               }

               if(this.repeating != settings.repeating) {
                  return false;
               }

               if(this.startMillis != settings.startMillis) {
                  return false;
               }

               if(this.intervalMillis != settings.intervalMillis) {
                  return false;
               }

               if(this.vibrate != settings.vibrate) {
                  return false;
               }

               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      int hash;
      // The seed encodes active: 32 when true, 1 when false.
      if(this.active) {
         hash = 32;
      } else {
         hash = 1;
      }

      // When repeating is true, the seed is multiplied by 31 and 2 is added, then the result is
      // multiplied by 31 again. For example, active and repeating give (32 * 31 + 2) * 31 = 30814
      // before the time fields are added.
      int combined = (this.repeating ? hash * 31 + 2 : hash) * 31;
      long start = this.startMillis;
      long interval = this.intervalMillis;
      // Each long folds its high 32 bits into the low ones before narrowing to int. vibrate is not
      // hashed, so objects differing only in vibrate share a hash code.
      return (combined + (int)(start ^ start >>> 32)) * 31 + (int)(interval ^ interval >>> 32);
   }

   @Override
   public String toString() {
      Json format = Json.Default;
      format.getClass();
      return format.encodeToString((SerializationStrategy)Companion.serializer(), this);
   }

   /**
    * Leaves every field at false or 0.
    */
   public SyncSettings() {}
}

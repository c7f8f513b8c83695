/*
 * Holds a mutable min/max pair of doubles that kotlinx.serialization can serialize. equals and
 * hashCode use both fields, and toString renders the pair as JSON through the serializer that
 * Companion returns.
 */
package app.card;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

@Serializable
public final class DoubleBounds {
   public static final BoundsSerializers Companion = new BoundsSerializers();
   public double min;
   public double max;

   public DoubleBounds(double min, double max) {
      this.min = min;
      this.max = max;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         if(other != null) {
            Class otherClass = other.getClass();
            if(DoubleBounds.class == otherClass) {
               DoubleBounds bounds = (DoubleBounds)other;
               // Compared with primitive !=, so a NaN bound makes an object unequal to any other
               // instance, including a field-for-field copy. Only the identity check above still
               // returns true.
               if(this.min != bounds.min) {
                  return false;
               }

               if(this.max != bounds.max) {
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
      // Hashes min, adds 31, multiplies by 31, then adds the hash of max. For example, min 0.0 and
      // max 0.0 give (0 + 31) * 31 + 0 = 961.
      int hash = (Double.hashCode(this.min) + 31) * 31;
      hash = Double.hashCode(this.max) + hash;
      return hash;
   }

   @Override
   public String toString() {
      Json format = Json.Default;
      format.getClass();
      return format.encodeToString((SerializationStrategy)Companion.serializer(), this);
   }

   /**
    * Leaves min and max at 0.0.
    */
   public DoubleBounds() {}
}

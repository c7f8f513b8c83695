/*
 * Serializable record of sync timing and options. Its no-argument constructor sets nonzero
 * defaults, while equals, hashCode and toString use only duration and warnTime.
 */
package app.card;

import kotlinx.serialization.Serializable;

@Serializable
public final class SyncPeriod {
   public static final SyncPeriodSerializers Companion = new SyncPeriodSerializers();
   public long duration;
   public long warnTime;
   public boolean enabled;
   public boolean autoSync;
   public boolean wifiOnly;
   public long lastSyncMillis;
   public int retries;
   public long timeoutMillis;
   public long nextSyncMillis;
   public boolean notify;

   public SyncPeriod() {
      // Defaults are duration 1050000, warnTime 120000, retries 1, and autoSync and wifiOnly on.
      // Every other field starts at 0 or false.
      duration = 1050000L;
      warnTime = 120000L;
      retries = 1;
      autoSync = true;
      wifiOnly = true;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SyncPeriod)) {
         return false;
      } else {
         SyncPeriod period = (SyncPeriod)other;
         // Instances that differ only in flags, retries or sync times compare equal.
         if(this.duration != period.duration) {
            return false;
         } else {
            return this.warnTime == period.warnTime;
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = Long.hashCode(this.duration);
      // For example, duration 1 and warnTime 2 give 1 * 31 + 2 = 33.
      return hash * 31 + Long.hashCode(this.warnTime);
   }

   @Override
   public String toString() {
      return "Period2(duration=" + this.duration + ", warnTime=" + this.warnTime + ")";
   }

   // Leaves every field at its default value.
   public SyncPeriod(int ignored) {}
}

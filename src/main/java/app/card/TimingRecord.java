/*
 * Plain data holder whose equality covers all nine fields and whose hash code chains them with the
 * multiplier 31. The Companion supplies the serializer that toString hands to the default Json
 * instance, and the no-argument constructor leaves every field at zero.
 */
package app.card;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

// Serializable record of two ints and seven long values; toString renders it as JSON
@Serializable
public final class TimingRecord {
    public int versionMajor;

    public long durationTime;

    public int versionMinor;
    public long startTime;
    public long endTime;
    public long createdTime;
    public long updatedTime;
    public long lastTime;
    public long lastCheckTime;
    /**
     * Shared companion whose serializer method returns EventSerializer.INSTANCE, which toString
     * uses for encoding.
     */
    public static final TimingCompanion Companion = new TimingCompanion();

    /**
     * The argument order differs from the field declaration order: durationTime is the seventh
     * argument, after updatedTime.
     */
    public TimingRecord(int versionMajor, int versionMinor, long startTime, long endTime, long createdTime, long updatedTime, long durationTime, long lastTime, long lastCheckTime) {
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.startTime = startTime;
        this.endTime = endTime;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.durationTime = durationTime;
        this.lastTime = lastTime;
        this.lastCheckTime = lastCheckTime;
    }

    public final long getDurationTime() {
        return this.durationTime;
    }

    public final int getVersionMinor() {
        return this.versionMinor;
    }

    public final int getVersionMajor() {
        return this.versionMajor;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first; then the fields are compared in constructor order, and the
        // first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof TimingRecord)) {
            return false;
        } else {
            TimingRecord it = (TimingRecord) other;
            if (this.versionMajor != it.versionMajor) {
                return false;
            } else if (this.versionMinor != it.versionMinor) {
                return false;
            } else if (this.startTime != it.startTime) {
                return false;
            } else if (this.endTime != it.endTime) {
                return false;
            } else if (this.createdTime != it.createdTime) {
                return false;
            } else if (this.updatedTime != it.updatedTime) {
                return false;
            } else if (this.durationTime != it.durationTime) {
                return false;
            } else if (this.lastTime != it.lastTime) {
                return false;
            } else {
                return this.lastCheckTime == it.lastCheckTime;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.versionMajor) * 31;
        int combined = (result + Integer.hashCode(this.versionMinor)) * 31;
        // The loop feeds six longs in constructor order, and lastCheckTime is added after it
        // without a final multiply. Int arithmetic wraps on overflow rather than throwing.
        // Example: a record whose only nonzero field is lastCheckTime = 5 hashes to 5.
        for (long value : new long[]{this.startTime, this.endTime, this.createdTime, this.updatedTime, this.durationTime, this.lastTime}) {
            combined = (combined + Long.hashCode(value)) * 31;
        }
        return Long.hashCode(this.lastCheckTime) + combined;
    }

    @Override
    public final String toString() {
        Json json = Json.Default;
        json.getClass();
        // Encodes through the Companion serializer with the Json.Default settings, so the result
        // is JSON text rather than a field list.
        return json.encodeToString((SerializationStrategy) Companion.serializer(), this);
    }

    public TimingRecord() {}
}

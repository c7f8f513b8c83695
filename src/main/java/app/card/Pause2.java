/*
 * Holds a mutable, serializable pause record with a pause flag, an injury flag, and start and end
 * timestamps in public non-final fields. equals and hashCode both read all four fields, and the
 * companion supplies the serializer.
 */
package app.card;

import kotlinx.serialization.Serializable;

import hashing.NodeUpdater;

@Serializable
public final class Pause2 {
    public static final Pause2Companion Companion = new Pause2Companion();

    public long endTimestamp;

    public boolean injury;

    public boolean pause;

    /**
     * Fields can be reassigned at any time, so changing one while the object sits in a hash-based
     * collection changes its hash.
     */
    public long startTimestamp;

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Pause2)) {
            return false;
        }

        Pause2 pause2 = (Pause2) obj;

        boolean pause = pause2.pause;

        if (this.pause != pause) {
            return false;
        }

        if (this.injury != pause2.injury) {
            return false;
        }

        if (this.startTimestamp != pause2.startTimestamp) {
            return false;
        }

        return this.endTimestamp == pause2.endTimestamp;
    }

    @Override 
    public final int hashCode() {
        // Folds pause, injury and startTimestamp in that order through NodeUpdater's mix helpers
        // with multiplier 31, then adds Long.hashCode(endTimestamp).
        return Long.hashCode(this.endTimestamp) + NodeUpdater.mixLong(NodeUpdater.mixBoolean(Boolean.hashCode(this.pause) * 31, 31, this.injury), 31, this.startTimestamp);
    }

    @Override 
    public final String toString() {
        return "Pause2(pause=" + this.pause + ", injury=" + this.injury + ", starttimestamp=" + this.startTimestamp + ", endtimestamp=" + this.endTimestamp + ")";
    }
}

/*
 * Supplies EventSerializer.INSTANCE as the KSerializer for TimingRecord; TimingRecord.toString
 * uses it.
 */
package app.card;

import kotlinx.serialization.KSerializer;

public final class TimingCompanion {
    public final KSerializer<TimingRecord> serializer() {
        return EventSerializer.INSTANCE;
    }
}

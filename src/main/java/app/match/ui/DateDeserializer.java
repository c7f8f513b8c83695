/*
 * Gson deserializer that turns a JSON string primitive into a date value, with the parser chosen
 * by the kind fixed at construction.
 */
package app.match.ui;

import com.google.gson.JsonDeserializer;

import java.time.LocalDate;
import java.time.ZonedDateTime;

public final class DateDeserializer implements JsonDeserializer {
    public final int kind;

    public DateDeserializer(int figure) {
        this.kind = figure;
    }
    @Override
    public final Object deserialize(com.google.gson.JsonElement obj, java.lang.reflect.Type typeOfT, com.google.gson.JsonDeserializationContext context) {
        switch (this.kind) {
            case 0:
                // Kind 0 reads an ISO date with no time or zone and returns a LocalDate; an
                // element that is not a primitive, or text LocalDate.parse rejects, throws.
                return LocalDate.parse(obj.getAsJsonPrimitive().getAsString());
            case 1:
                // Other kinds parse a zone-bearing ISO date-time and keep only its local date and
                // time, dropping the offset without converting it.
                return ZonedDateTime.parse(obj.getAsJsonPrimitive().getAsString()).toLocalDateTime();
            default:
                return ZonedDateTime.parse(obj.getAsJsonPrimitive().getAsString()).toLocalDateTime();
        }
    }
}

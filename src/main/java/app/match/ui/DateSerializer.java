/*
 * Gson serializer that writes a date value as a JSON string through the formatter given at
 * construction; kind decides whether the input is treated as a LocalDate or a LocalDateTime.
 */
package app.match.ui;

import com.google.gson.JsonSerializer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class DateSerializer implements JsonSerializer {
    public final int kind;
    public final DateTimeFormatter formatter;
    public DateSerializer(DateTimeFormatter formatter, int figure) {
        this.kind = figure;
        this.formatter = formatter;
    }
    @Override
    public final com.google.gson.JsonElement serialize(Object obj, java.lang.reflect.Type typeOfSrc, com.google.gson.JsonSerializationContext context) {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs a LocalDate, and any other object throws ClassCastException; the
                // formatter must use only date fields, since a LocalDate has no time to print.
                LocalDate src = (LocalDate) obj;
                return new com.google.gson.JsonPrimitive(this.formatter.format(src));
            }
            case 1: {
                LocalDateTime src = (LocalDateTime) obj;
                return new com.google.gson.JsonPrimitive(this.formatter.format(src));
            }
            default: {
                // Every kind other than 0 casts to LocalDateTime, so the formatter may use date
                // and time fields but no zone fields.
                LocalDateTime src = (LocalDateTime) obj;
                return new com.google.gson.JsonPrimitive(this.formatter.format(src));
            }
        }
        
    }
}

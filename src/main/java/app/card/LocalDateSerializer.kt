/*
 * Converts LocalDate to and from ISO text of the form yyyy-MM-dd for kotlinx serialization.
 */
package app.card

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

@OptIn(InternalSerializationApi::class)
class LocalDateSerializer : KSerializer<LocalDate> {
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE
    /**
     * A string primitive lets formats write the date as a plain text value instead of an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.time.LocalDate", PrimitiveKind.STRING)
    /**
     * Throws DateTimeParseException for text that is not exactly an ISO local date, such as one
     * with a trailing time part.
     */
    override fun deserialize(decoder: Decoder): LocalDate = LocalDate.parse(decoder.decodeString(), formatter)
    override fun serialize(encoder: Encoder, value: LocalDate) = encoder.encodeString(value.format(formatter))
}

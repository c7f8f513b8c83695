// The serialization runtime's internal descriptor and exceptions are used directly, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.card

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Writes a Score as eight required elements s1 to s8, indexed 0 to 7 in constructor order; the
 * score type is a nested structure handled by ScoreTypeSerializer and the label may be null.
 */
object ScoreSerializer : GeneratedSerializer<Score> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.lanlano.shared.Score", this, 8).apply {
            addElement("s1", isOptional = false)
            addElement("s2", isOptional = false)
            addElement("s3", isOptional = false)
            addElement("s4", isOptional = false)
            addElement("s5", isOptional = false)
            addElement("s6", isOptional = false)
            addElement("s7", isOptional = false)
            addElement("s8", isOptional = false)
        }

    /**
     * Entry order must match the element indexes, since entry i describes element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        Boolean.serializer(),
        ScoreTypeSerializer,
        Boolean.serializer(),
        Int.serializer(),
        Long.serializer(),
        Long.serializer(),
        String.serializer().nullable
    )

    /**
     * Elements are written in index order 0 to 7, matching the descriptor.
     */
    override fun serialize(encoder: Encoder, value: Score) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.isPrimary)
        output.encodeBooleanElement(descriptor, 1, value.isSecondary)
        output.encodeSerializableElement(descriptor, 2, ScoreTypeSerializer, value.scoreType)
        output.encodeBooleanElement(descriptor, 3, value.isFlagged)
        output.encodeIntElement(descriptor, 4, value.points)
        output.encodeLongElement(descriptor, 5, value.timeMillis)
        output.encodeLongElement(descriptor, 6, value.durationMillis)
        // A null label is still written as an explicit null element, so it stays present for the
        // required check on read.
        output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.label)
        output.endStructure(descriptor)
    }

    /**
     * Reads elements in any order until decodeElementIndex returns -1; each case stores its value
     * and sets bit 1 shl index in seen1, from 0x1 for s1 to 0x80 for s8.
     */
    override fun deserialize(decoder: Decoder) = decoder.beginStructure(descriptor).run {
        var seen1 = 0
        var isPrimary = false
        var isSecondary = false
        // Starts null because a NamedItem has no default; the current value is passed back as the
        // previous value if s3 occurs again.
        var scoreType: NamedItem? = null
        var isFlagged = false
        var points = 0
        var timeMillis = 0L
        var durationMillis = 0L
        var label: String? = null
        var done = false
        do {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    isPrimary = decodeBooleanElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    isSecondary = decodeBooleanElement(descriptor, 1)
                    seen1 = seen1 or 0x2
                }
                2 -> {
                    scoreType = decodeSerializableElement(descriptor, 2, ScoreTypeSerializer, scoreType)
                    seen1 = seen1 or 0x4
                }
                3 -> {
                    isFlagged = decodeBooleanElement(descriptor, 3)
                    seen1 = seen1 or 0x8
                }
                4 -> {
                    points = decodeIntElement(descriptor, 4)
                    seen1 = seen1 or 0x10
                }
                5 -> {
                    timeMillis = decodeLongElement(descriptor, 5)
                    seen1 = seen1 or 0x20
                }
                6 -> {
                    durationMillis = decodeLongElement(descriptor, 6)
                    seen1 = seen1 or 0x40
                }
                7 -> {
                    // An explicit null still sets 0x80, so null is accepted while a missing s8 is
                    // not.
                    label = decodeNullableSerializableElement(descriptor, 7, String.serializer(), label)
                    seen1 = seen1 or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        } while (!done)
        endStructure(descriptor)

        // Example: input without s6 leaves seen1 at 0xff minus 0x20, which is 0xdf, so decoding
        // fails and reports the missing element.
        if (seen1 != 0xff)
            throwMissingFieldException(seen1, 0xff, descriptor)

        // Reaching here means bit 0x4 was set, which only happens after scoreType was assigned
        // from a non-nullable serializer, so the non-null assertion holds.
        Score(isPrimary, isSecondary, scoreType!!, isFlagged, points, timeMillis, durationMillis, label)
    }
}

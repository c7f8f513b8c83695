// The serialization runtime's internal descriptor and exceptions are used directly, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.card

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Writes DoubleBounds as two required doubles: min as element q1 at index 0 and max as q2 at index
 * 1.
 */
object PositionSerializer : GeneratedSerializer<DoubleBounds> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.lanlano.shared.Position", this, 2).apply {
            addElement("q1", isOptional = false)
            addElement("q2", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), Double.serializer())

    override fun serialize(encoder: Encoder, value: DoubleBounds) {
        val output = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.min)
        output.encodeDoubleElement(descriptor, 1, value.max)
        output.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the format yields until decodeElementIndex returns -1; any
     * index other than 0 or 1 raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder) = decoder.beginStructure(descriptor).run {
        // Bit 0x1 records q1 and 0x2 records q2; a repeated element is read again and the later
        // value wins.
        var seen1 = 0
        var q1 = 0.0
        var q2 = 0.0
        var done = false
        do {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    q1 = decodeDoubleElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    q2 = decodeDoubleElement(descriptor, 1)
                    seen1 = seen1 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        } while (!done)
        endStructure(descriptor)

        // Example: input with only q1 leaves seen1 at 0b01, not 0b11, so decoding fails and names
        // the missing q2 instead of returning 0.0.
        if (seen1 != 0b11)
            throwMissingFieldException(seen1, 0b11, descriptor)

        // The result is built with the no-argument DoubleBounds constructor, and then min and max
        // are assigned.
        DoubleBounds().also {
            it.min = q1
            it.max = q2
        }
    }
}

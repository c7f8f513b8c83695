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
 * Writes a NamedItem as two required elements: name as string b1 at index 0 and amount as int b2
 * at index 1.
 */
object ScoreTypeSerializer : GeneratedSerializer<NamedItem> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.lanlano.shared.ScoreType", this, 2).apply {
            addElement("b1", isOptional = false)
            addElement("b2", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Int.serializer())

    override fun serialize(encoder: Encoder, value: NamedItem) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.name)
        output.encodeIntElement(descriptor, 1, value.amount)
        output.endStructure(descriptor)
    }

    /**
     * Reads elements in any order until decodeElementIndex returns -1, setting 0x1 for b1 and 0x2
     * for b2; other indexes raise UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder) = decoder.beginStructure(descriptor).run {
        var seen1 = 0
        // Stays null until b1 is read; amount instead starts at 0 and relies only on its bit.
        var name: String? = null
        var amount = 0
        var done = false
        do {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    name = decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    amount = decodeIntElement(descriptor, 1)
                    seen1 = seen1 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        } while (!done)
        endStructure(descriptor)

        // Example: input with only b2 leaves seen1 at 0b10, so decoding fails and names b1 rather
        // than building an item.
        if (seen1 != 0b11)
            throwMissingFieldException(seen1, 0b11, descriptor)

        // The bit check guarantees name was assigned, so the assertion cannot fail here.
        NamedItem(name!!, amount)
    }
}

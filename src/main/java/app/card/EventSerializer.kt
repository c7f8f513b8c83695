// UnknownFieldException is internal to the serialization runtime; generated serializers use it directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.card

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Converts a TimingRecord to and from a structure of nine required elements, two Ints then seven
 * Longs; the element index links each serial name to one property, so the serial names differ from
 * the property names they carry.
 */
@OptIn(InternalSerializationApi::class)
object EventSerializer : GeneratedSerializer<TimingRecord> {

    /**
     * Element order fixes indices 0 to 8, which serialize and deserialize use directly, so
     * reordering here changes which property a name carries: "periodindex" at index 0 holds
     * versionMajor and "duration" at index 3 holds endTime.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("nl.lanlano.shared.Event") {
        element<Int>("periodindex")
        element<Int>("type")
        element<Long>("matchstarttimestamp")
        element<Long>("duration")
        element<Long>("matchestimatedendtimestamp")
        element<Long>("matchactualendtimestamp")
        element<Long>("starttimestamp")
        element<Long>("estimatedendtimestamp")
        element<Long>("actualendtimestamp")
    }

    /**
     * One serializer per descriptor element, in the same order and of the same type: Int for
     * indices 0 and 1, Long for 2 to 8.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Long.serializer(),
        Long.serializer(),
        Long.serializer(),
        Long.serializer(),
        Long.serializer(),
        Long.serializer(),
        Long.serializer(),
    )

    override fun serialize(encoder: Encoder, value: TimingRecord) {
        val descriptor = descriptor
        // Writes all nine elements in index order, none skipped, so the output carries every name
        // that deserialize requires.
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.versionMajor)
            encodeIntElement(descriptor, 1, value.versionMinor)
            encodeLongElement(descriptor, 2, value.startTime)
            encodeLongElement(descriptor, 3, value.endTime)
            encodeLongElement(descriptor, 4, value.createdTime)
            encodeLongElement(descriptor, 5, value.updatedTime)
            encodeLongElement(descriptor, 6, value.durationTime)
            encodeLongElement(descriptor, 7, value.lastTime)
            encodeLongElement(descriptor, 8, value.lastCheckTime)
        }
    }

    override fun deserialize(decoder: Decoder): TimingRecord {
        // Starts from a TimingRecord built with no arguments and overwrites each property as its
        // element arrives, in whatever order the input holds them; a repeated element overwrites
        // the earlier value and just sets its bit again.
        return TimingRecord().apply {
            // One bit per element read; all nine elements are required.
            var seen = 0
            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        // Each branch sets bit 1 shl index: index 0 sets 0x1, index 8 sets 0x100.
                        0 -> {
                            versionMajor = decodeIntElement(descriptor, 0)
                            seen = seen or 0x1
                        }
                        1 -> {
                            versionMinor = decodeIntElement(descriptor, 1)
                            seen = seen or 0x2
                        }
                        2 -> {
                            startTime = decodeLongElement(descriptor, 2)
                            seen = seen or 0x4
                        }
                        3 -> {
                            endTime = decodeLongElement(descriptor, 3)
                            seen = seen or 0x8
                        }
                        4 -> {
                            createdTime = decodeLongElement(descriptor, 4)
                            seen = seen or 0x10
                        }
                        5 -> {
                            updatedTime = decodeLongElement(descriptor, 5)
                            seen = seen or 0x20
                        }
                        6 -> {
                            durationTime = decodeLongElement(descriptor, 6)
                            seen = seen or 0x40
                        }
                        7 -> {
                            lastTime = decodeLongElement(descriptor, 7)
                            seen = seen or 0x80
                        }
                        8 -> {
                            lastCheckTime = decodeLongElement(descriptor, 8)
                            seen = seen or 0x100
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // 0x1ff has bits 0 to 8 set, one per element; input lacking "duration" (index 3, bit
            // 0x8) leaves seen at 0x1f7, so the check fails and throwMissingFieldException names
            // the missing elements from the descriptor, discarding the partly filled record.
            if (0x1ff != (seen and 0x1ff)) {
                throwMissingFieldException(seen, 0x1ff, descriptor)
            }
        }
    }
}

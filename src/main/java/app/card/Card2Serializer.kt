/*
 * Converts Card2 to and from the eleven-element structure set up in the descriptor, for any
 * kotlinx.serialization format. serialize always writes elements 0–6. It writes elements 7–10 only
 * when they differ from the defaults that deserialize rebuilds. deserialize accepts elements in
 * any order and records each one it sees as a bit in flags. It rejects input that lacks any of
 * elements 0–6, and fills absent optional elements with those same defaults. serialize,
 * deserialize and childSerializers all rely on the element order fixed by the descriptor. The
 * suppression lets the file use library members that the compiler would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

@InternalSerializationApi
object Card2Serializer : GeneratedSerializer<Card2>{
    /**
     * An element's index is its place in the addElement order, and its name is the key a format
     * writes. The flag true marks the optional elements 7–10. Index 7 is named c12 and carries
     * foul.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("nl.lanlano.shared.Card2", this, 11) {
        init {
            addElement("c1", false)
            addElement("c2", false)
            addElement("c3", false)
            addElement("c4", false)
            addElement("c5", false)
            addElement("c6", false)
            addElement("c7", false)
            addElement("c12", true)
            addElement("c8", true)
            addElement("c9", true)
            addElement("c11", true)
        }
    }

    override fun serialize(encoder: Encoder, value: Card2) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeBooleanElement(descriptor, 0, value.home)
        compositeOutput.encodeBooleanElement(descriptor, 1, value.away)
        compositeOutput.encodeSerializableElement(descriptor, 2, CardType2Serializer, value.cardType)
        compositeOutput.encodeIntElement(descriptor, 3, value.periodIndex)
        compositeOutput.encodeLongElement(descriptor, 4, value.periodTimestamp)
        compositeOutput.encodeLongElement(descriptor, 5, value.matchTimestamp)
        compositeOutput.encodeLongElement(descriptor, 6, value.startTimestamp)
        // An optional element is written only if the format asks for defaults or the value is not
        // the default that deserialize would supply for a missing element.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.foul != 0) {
            compositeOutput.encodeIntElement(descriptor, 7, value.foul)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.player != "") {
            compositeOutput.encodeStringElement(descriptor, 8, value.player)
        }
        // The default end is startTimestamp plus the card type's timePenalty. With start 1000 and
        // penalty 120, an end of 1120 is left out and an end of 1200 is written. This must match
        // the fallback in deserialize.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.endTimestampAddition != value.startTimestamp + value.cardType.timePenalty) {
            compositeOutput.encodeLongElement(descriptor, 9, value.endTimestampAddition)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || value.extra) {
            compositeOutput.encodeBooleanElement(descriptor, 10, value.extra)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Card2{
        val decode = decoder.beginStructure(descriptor)

        var home = false
        var away = false
        var cardType: CardType2? = null
        var teamIndex = 0
        var periodTime: Long = 0
        var matchTime: Long = 0
        var startTime: Long = 0
        var foul = 0
        var player = ""
        var endTime: Long = 0
        var done = false
        // Bit n is set when element n is read, so 0x7f means elements 0–6 were all seen.
        var flags = 0

        var decoding = true
        var idx: Int
        while (decoding) {
            // Returns the next element index in input order, or -1 when the structure ends. Any
            // other index ends in UnknownFieldException.
            idx = decode.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    home = decode.decodeBooleanElement(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    away = decode.decodeBooleanElement(descriptor, 1)
                    flags = flags or 2
                }
                2 -> {
                    // The earlier value is passed in, so a repeated c3 is decoded with it as the
                    // previous value.
                    cardType = decode.decodeSerializableElement(descriptor, 2, CardType2Serializer, cardType)
                    flags = flags or 4
                }
                3 -> {
                    teamIndex = decode.decodeIntElement(descriptor, 3)
                    flags = flags or 8
                }
                4 -> {
                    periodTime = decode.decodeLongElement(descriptor, 4)
                    flags = flags or 0x10
                }
                5 -> {
                    matchTime = decode.decodeLongElement(descriptor, 5)
                    flags = flags or 0x20
                }
                6 -> {
                    startTime = decode.decodeLongElement(descriptor, 6)
                    flags = flags or 0x40
                }
                7 -> {
                    foul = decode.decodeIntElement(descriptor, 7)
                    flags = flags or 0x80
                }
                8 -> {
                    player = decode.decodeStringElement(descriptor, 8)
                    flags = flags or 0x100
                }
                9 -> {
                    endTime = decode.decodeLongElement(descriptor, 9)
                    flags = flags or 0x200
                }
                10 -> {
                    done = decode.decodeBooleanElement(descriptor, 10)
                    flags = flags or 0x400
                }
                -1 -> decoding = false
                else -> throw UnknownFieldException(idx)
            }
        }

        decode.endStructure(descriptor)

        // the first seven elements are required
        if (127 != (flags and 0x7f)) {
            // Reports the required names whose bits are clear. For example, flags 0x5f lacks bit 5
            // and reports c6.
            throwMissingFieldException(flags, 127, descriptor)
        }

        return Card2().apply {
            this.home = home
            this.away = away
            // A set bit 2 means the decoder has assigned cardType by this point.
            this.cardType = cardType!!
            this.periodIndex = teamIndex
            this.periodTimestamp = periodTime
            this.matchTimestamp = matchTime
            this.startTimestamp = startTime
            this.foul = if ((flags and 0x80) == 0)  0  else foul
            this.player = if ((flags and 0x100) == 0)  "" else player
            // This reads this.startTimestamp, so it must come after that assignment above;
            // cardType here is the local decoded value.
            this.endTimestampAddition = when {
                ((flags and 0x200) != 0) -> endTime
                else -> startTimestamp + cardType.timePenalty
            }
            this.extra = when {
                ((flags and 0x400) != 0) -> done
                else -> false
            }
        }
    }

    /**
     * Gives one serializer per element index, in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), Boolean.serializer(), CardType2Serializer, Int.serializer(), Long.serializer(), Long.serializer(), Long.serializer(), Int.serializer(), String.serializer(), Long.serializer(), Boolean.serializer())
    }
}

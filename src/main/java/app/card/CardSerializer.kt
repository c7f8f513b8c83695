/*
 * Converts Card to and from an eleven-element structure for kotlinx.serialization formats.
 * serialize writes elements 0–6 every time and writes elements 7–10 only when they differ from a
 * default. deserialize reads elements in any order into locals seeded with defaults, then builds
 * the Card through its constructor. The indices come from the descriptor order and must agree
 * across serialize, deserialize and childSerializers.
 */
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

@InternalSerializationApi
object CardSerializer : GeneratedSerializer<Card>{
    /**
     * An element's index follows the addElement order, and its name is the key a format writes.
     * The flag true marks elements 7–10 as optional.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("nl.lanlano.shared.Card", this, 11) {
        init {
            addElement("c1", false)
            addElement("c2", false)
            addElement("c3", false)
            addElement("c4", false)
            addElement("c5", false)
            addElement("c6", false)
            addElement("c7", false)
            addElement("c8", true)
            addElement("c9", true)
            addElement("c10", true)
            addElement("c11", true)
        }
    }

    override fun serialize(encoder: Encoder, value: Card) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeBooleanElement(descriptor, 0, value.home)
        compositeOutput.encodeBooleanElement(descriptor, 1, value.away)
        compositeOutput.encodeSerializableElement(descriptor, 2, CardTypeSerializer, value.cardType)
        compositeOutput.encodeIntElement(descriptor, 3, value.periodIndex)
        compositeOutput.encodeLongElement(descriptor, 4, value.periodTimestamp)
        compositeOutput.encodeLongElement(descriptor, 5, value.matchTimestamp)
        compositeOutput.encodeLongElement(descriptor, 6, value.startTimestamp)
        // Written only if the format asks for defaults or the value is not the default: 0 here,
        // empty text for player and false for done.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.foul != 0) {
            compositeOutput.encodeIntElement(descriptor, 7, value.foul)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.player != "") {
            compositeOutput.encodeStringElement(descriptor, 8, value.player)
        }
        // Here the default end is startTimestamp plus timePenalty plus endTimestampAddition. With
        // 1000, 120 and 30, an end of 1150 is left out and any other end is written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.endTime != value.startTimestamp + value.cardType.timePenalty + value.endTimestampAddition) {
            compositeOutput.encodeLongElement(descriptor, 9, value.endTime)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || value.done) {
            compositeOutput.encodeBooleanElement(descriptor, 10, value.done)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Card{
        val decode = decoder.beginStructure(descriptor)

        // Absent elements keep these starting values; nothing checks required fields, and a missing
        // element 9 takes its computed default.
        var home = false
        var away = false
        var cardType: CardTypeDraft? = null
        var teamIndex = 0
        var periodTime = 0L
        var matchTime = 0L
        var startTime = 0L
        var foul = 0
        var player = ""
        // Nullable so that an absent c10 can be told apart from a decoded value.
        var endTime: Long? = null
        var done = false

        var decoding = true
        var idx: Int
        while (decoding) {
            // Returns indices in input order and -1 at the end. An index outside 0–10 throws
            // UnknownFieldException.
            idx = decode.decodeElementIndex(descriptor)
            when (idx) {
                0 -> home = decode.decodeBooleanElement(descriptor, 0)
                1 -> away = decode.decodeBooleanElement(descriptor, 1)
                // The previous value is handed in, so a repeated c3 is decoded with it.
                2 -> cardType = decode.decodeSerializableElement(descriptor, 2, CardTypeSerializer, cardType)
                3 -> teamIndex = decode.decodeIntElement(descriptor, 3)
                4 -> periodTime = decode.decodeLongElement(descriptor, 4)
                5 -> matchTime = decode.decodeLongElement(descriptor, 5)
                6 -> startTime = decode.decodeLongElement(descriptor, 6)
                7 -> foul = decode.decodeIntElement(descriptor, 7)
                8 -> player = decode.decodeStringElement(descriptor, 8)
                9 -> endTime = decode.decodeLongElement(descriptor, 9)
                10 -> done = decode.decodeBooleanElement(descriptor, 10)
                -1 -> decoding = false
                else -> throw UnknownFieldException(idx)
            }
        }

        decode.endStructure(descriptor)

        return Card(
            home = home,
            away = away,
            cardType = cardType!!,
            periodIndex = teamIndex,
            periodTimestamp = periodTime,
            matchTimestamp = matchTime,
            startTimestamp = startTime,
            foul = foul,
            player = player,
            // Absent, the end is the default that serialize leaves out (endTimestampAddition isn't decoded: 0).
            endTime = endTime ?: (startTime + cardType.timePenalty),
            done = done)
    }

    /**
     * Gives one serializer per element index, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), Boolean.serializer(), CardTypeSerializer, Int.serializer(), Long.serializer(), Long.serializer(), Long.serializer(), Int.serializer(), String.serializer(), Long.serializer(), Boolean.serializer())
    }
}

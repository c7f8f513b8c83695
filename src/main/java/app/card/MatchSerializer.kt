/*
 * Converts Match2 to and from a structured format with kotlinx.serialization, implementing
 * GeneratedSerializer over a descriptor of 37 optional elements. The descriptor fixes each
 * element's index, and childSerializers, deserialize and serialize all address elements by those
 * same indices, so the four must change together. Decoding starts every field at a default and
 * overwrites only the elements present in the input. Encoding skips any field equal to that same
 * default unless the format asks for defaults. Several list elements get their serializers from
 * Match2.lazySerializers, picked by element index.
 */
package app.card

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.serializer

/**
 * Both opt-ins are needed because GeneratedSerializer and PluginGeneratedSerialDescriptor belong
 * to the library's internal and experimental API.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MatchSerializer : GeneratedSerializer<Match2> {
    /**
     * The order of the addElement calls sets each element's index: the first call is index 0, the
     * next index 1, up to 36. The count passed as 37 matches the number of calls. Every element is
     * marked optional, which lets the input leave any of them out so decoding falls back to its
     * default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.lanlano.shared.Match", this, 37).apply {

            addElement("m1", isOptional = true)
            addElement("m2", isOptional = true)
            addElement("m3", isOptional = true)
            addElement("m4", isOptional = true)
            addElement("m5", isOptional = true)
            addElement("m6", isOptional = true)
            addElement("m7", isOptional = true)
            addElement("m8", isOptional = true)
            addElement("m9", isOptional = true)
            addElement("m10", isOptional = true)
            addElement("m11", isOptional = true)
            addElement("m12", isOptional = true)
            addElement("m13", isOptional = true)
            addElement("m14", isOptional = true)

            // m36 sits at index 14, between m14 and m15, so from here on indices no longer follow
            // the numbers in the names; m15 is 15 and m16 is 16.
            addElement("m36", isOptional = true)
            addElement("m15", isOptional = true)
            addElement("m16", isOptional = true)

            // m37 takes index 17, which shifts m17 to index 18 and each later mN to index N+1,
            // ending with m35 at 36.
            addElement("m37", isOptional = true)

            addElement("m17", isOptional = true)
            addElement("m18", isOptional = true)
            addElement("m19", isOptional = true)
            addElement("m20", isOptional = true)
            addElement("m21", isOptional = true)
            addElement("m22", isOptional = true)
            addElement("m23", isOptional = true)
            addElement("m24", isOptional = true)

            addElement("m25", isOptional = true)
            addElement("m26", isOptional = true)
            addElement("m27", isOptional = true)
            addElement("m28", isOptional = true)
            addElement("m29", isOptional = true)
            addElement("m30", isOptional = true)
            addElement("m31", isOptional = true)
            addElement("m32", isOptional = true)
            addElement("m33", isOptional = true)
            addElement("m34", isOptional = true)
            addElement("m35", isOptional = true)
        }

    /**
     * Returns one serializer per element in descriptor index order; entries 14 and 17 are the
     * MatchDetails serializers for m36 and m37. Lazy entries come from Match2.lazySerializers at
     * the same index as their element. The ones for elements that may hold null (4, 5, 7 and 34)
     * are cast to KSerializer<Any> so nullable can wrap them.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Float.serializer(),
        String.serializer().nullable,
        Match2.lazySerializers[2].value,
        Match2.lazySerializers[3].value,
        (Match2.lazySerializers[4].value as KSerializer<Any>).nullable,
        (Match2.lazySerializers[5].value as KSerializer<Any>).nullable,
        Match2.lazySerializers[6].value,
        (Match2.lazySerializers[7].value as KSerializer<Any>).nullable,
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Int.serializer(),
        Boolean.serializer(),
        serializer<MatchDetails>().nullable,
        String.serializer().nullable,
        Int.serializer(),
        serializer<MatchDetails>().nullable,
        String.serializer().nullable,
        Int.serializer(),
        Long.serializer(),
        Long.serializer(),
        Long.serializer(),
        Boolean.serializer(),
        Long.serializer(),
        Long.serializer(),
        Long.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        (Match2.lazySerializers[34].value as KSerializer<Any>).nullable,
        Match2.lazySerializers[35].value,
        Boolean.serializer(),
    )

    /**
     * Reads one Match2 from the decoder. For example, an input holding only index 12 with 4 and
     * index 23 with false yields m13 = 4 and m22 = false, with every other field at its default,
     * such as m1 = 3.3f and m3 holding the single SessionState(1050000L, 120000L).
     */
    override fun deserialize(decoder: Decoder): Match2 {
        // decodeStructure begins the structure, runs the block, ends the structure and returns the
        // block's Match2.
        return decoder.decodeStructure(descriptor) {
            // Elements missing from the input keep these default values
            var m1: Float = 3.3f
            var m2: String? = null
            // A fresh default list is built on every decode; serialize compares against an equal
            // list, so the two must stay the same.
            var m3: List<SessionState> = listOf(SessionState(1050000L, 120000L))
            var m4: List<MatchEvent> = mutableListOf()
            // m5, m6, m8 and m33 are nullable yet default to an empty list, not null: a missing
            // element decodes as empty, and null comes back only when the input holds an explicit
            // null.
            var m5: List<MatchEvent>? = mutableListOf()
            var m6: List<MatchEvent>? = mutableListOf()
            var m7: List<Score> = mutableListOf()
            var m8: List<MatchEvent>? = mutableListOf()
            var m9: Boolean = false
            var m10: Boolean = false
            var m11: Boolean = false
            var m12: Boolean = false
            var m13: Int = 1
            var m14: Boolean = false
            var m36: MatchDetails? = null
            var m15: String? = null
            var m16: Int = 0
            var m37: MatchDetails? = null
            var m17: String? = null
            var m18: Int = 0
            var m19: Long = 0L
            var m20: Long = 0L
            var m21: Long = 0L
            // m22, m26, m27, m29 and m30 default to true, so serialize writes them only when they
            // are false.
            var m22: Boolean = true
            var m23: Long = 0L
            var m24: Long = 0L
            var m25: Long = 0L
            var m26: Boolean = true
            var m27: Boolean = true
            var m28: Boolean = false
            var m29: Boolean = true
            var m30: Boolean = true
            var m31: Boolean = false
            var m32: Boolean = false
            var m33: List<TimeAdjustable>? = mutableListOf()
            var m34: List<PendingEvent> = mutableListOf()
            var m35: Boolean = false

            // Elements are matched by the index the decoder reports rather than by position, so
            // their order in the input does not matter and skipped ones keep their defaults; the
            // loop ends when the decoder returns DECODE_DONE.
            loop@ while (true) {
                // An index outside 0 to 36 throws UnknownFieldException; an element repeated in
                // the input is simply assigned again, so its last occurrence wins.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> m1 = decodeFloatElement(descriptor, 0)
                    1 -> m2 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), m2)
                    // The cast back to List<SessionState> is unchecked and relies on
                    // Match2.lazySerializers[2] producing that list type; the other lazy entries
                    // rely on the same thing at their own indices.
                    2 -> m3 = decodeSerializableElement(descriptor, 2, Match2.lazySerializers[2].value as DeserializationStrategy<*>, m3) as List<SessionState>
                    3 -> m4 = decodeSerializableElement(descriptor, 3, Match2.lazySerializers[3].value as DeserializationStrategy<*>, m4) as List<MatchEvent>
                    // The nullable decode lets the input hold null for m5, and the cast to a
                    // nullable list lets that null through.
                    4 -> m5 = decodeNullableSerializableElement(descriptor, 4, Match2.lazySerializers[4].value as DeserializationStrategy<*>, m5) as List<MatchEvent>?
                    5 -> m6 = decodeNullableSerializableElement(descriptor, 5, Match2.lazySerializers[5].value as DeserializationStrategy<*>, m6) as List<MatchEvent>?
                    6 -> m7 = decodeSerializableElement(descriptor, 6, Match2.lazySerializers[6].value as DeserializationStrategy<*>, m7) as List<Score>
                    7 -> m8 = decodeNullableSerializableElement(descriptor, 7, Match2.lazySerializers[7].value as DeserializationStrategy<*>, m8) as List<MatchEvent>?
                    8 -> m9 = decodeBooleanElement(descriptor, 8)
                    9 -> m10 = decodeBooleanElement(descriptor, 9)
                    10 -> m11 = decodeBooleanElement(descriptor, 10)
                    11 -> m12 = decodeBooleanElement(descriptor, 11)
                    12 -> m13 = decodeIntElement(descriptor, 12)
                    13 -> m14 = decodeBooleanElement(descriptor, 13)
                    // Index 14 fills m36 rather than m14, following the descriptor order, and
                    // index 17 below fills m37.
                    14 -> m36 = decodeNullableSerializableElement(descriptor, 14, serializer<MatchDetails>(), m36)
                    15 -> m15 = decodeNullableSerializableElement(descriptor, 15, String.serializer(), m15)
                    16 -> m16 = decodeIntElement(descriptor, 16)
                    17 -> m37 = decodeNullableSerializableElement(descriptor, 17, serializer<MatchDetails>(), m37)
                    18 -> m17 = decodeNullableSerializableElement(descriptor, 18, String.serializer(), m17)
                    19 -> m18 = decodeIntElement(descriptor, 19)
                    20 -> m19 = decodeLongElement(descriptor, 20)
                    21 -> m20 = decodeLongElement(descriptor, 21)
                    22 -> m21 = decodeLongElement(descriptor, 22)
                    23 -> m22 = decodeBooleanElement(descriptor, 23)
                    24 -> m23 = decodeLongElement(descriptor, 24)
                    25 -> m24 = decodeLongElement(descriptor, 25)
                    26 -> m25 = decodeLongElement(descriptor, 26)
                    27 -> m26 = decodeBooleanElement(descriptor, 27)
                    28 -> m27 = decodeBooleanElement(descriptor, 28)
                    29 -> m28 = decodeBooleanElement(descriptor, 29)
                    30 -> m29 = decodeBooleanElement(descriptor, 30)
                    31 -> m30 = decodeBooleanElement(descriptor, 31)
                    32 -> m31 = decodeBooleanElement(descriptor, 32)
                    33 -> m32 = decodeBooleanElement(descriptor, 33)
                    34 -> m33 = decodeNullableSerializableElement(descriptor, 34, Match2.lazySerializers[34].value as DeserializationStrategy<*>, m33) as List<TimeAdjustable>?
                    35 -> m34 = decodeSerializableElement(descriptor, 35, Match2.lazySerializers[35].value as DeserializationStrategy<*>, m34) as List<PendingEvent>
                    36 -> m35 = decodeBooleanElement(descriptor, 36)
                    else -> throw UnknownFieldException(index)
                }
            }

            // Arguments are passed by name, so their order here need not follow the descriptor;
            // all 37 fields are set from decoded or default values.
            Match2(
                m1 = m1,
                m2 = m2,
                m3 = m3,
                m4 = m4,
                m5 = m5,
                m6 = m6,
                m7 = m7,
                m8 = m8,
                m9 = m9,
                m10 = m10,
                m11 = m11,
                m12 = m12,
                m13 = m13,
                m14 = m14,
                m36 = m36,
                m15 = m15,
                m16 = m16,
                m37 = m37,
                m17 = m17,
                m18 = m18,
                m19 = m19,
                m20 = m20,
                m21 = m21,
                m22 = m22,
                m23 = m23,
                m24 = m24,
                m25 = m25,
                m26 = m26,
                m27 = m27,
                m28 = m28,
                m29 = m29,
                m30 = m30,
                m31 = m31,
                m32 = m32,
                m33 = m33,
                m34 = m34,
                m35 = m35,
            )
        }
    }

    /**
     * Writes value as one structure in index order, omitting each element whose value equals its
     * decode default unless shouldEncodeElementDefault asks for defaults. An omitted element
     * decodes back to that same default, so a round trip keeps the value only while the defaults
     * here and in deserialize agree.
     */
    override fun serialize(encoder: Encoder, value: Match2) {
        encoder.encodeStructure(
            descriptor,
        ) {
            // Float comparison is exact: 3.3f is skipped, while 3.3000002f is written.
            if (shouldEncodeElementDefault(descriptor) || value.m1 != 3.3f)
                encodeFloatElement(descriptor, 0, value.m1)

            // A null m2 is its default and is skipped; any non-null string, including an empty
            // one, is written.
            if (shouldEncodeElementDefault(descriptor) || value.m2 != null)
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.m2)

            // Skipped only when List equality, which compares elements with SessionState.equals,
            // finds m3 equal to the one-element default list.
            if (shouldEncodeElementDefault(descriptor) || value.m3 != listOf(SessionState(1050000L, 120000L)))
                encodeSerializableElement(descriptor, 2, Match2.lazySerializers[2].value as SerializationStrategy<List<SessionState>>,
                    value.m3
                )

            // Any empty List implementation equals listOf(), so an empty mutable list is skipped
            // as well.
            if (shouldEncodeElementDefault(descriptor) || value.m4 != listOf<MatchEvent>())
                encodeSerializableElement(descriptor, 3, Match2.lazySerializers[3].value as SerializationStrategy<List<MatchEvent>>,
                    value.m4
                )

            // For the nullable lists m5, m6, m8 and m33 the default is an empty list, so null
            // differs from it and is written as an explicit null, which keeps null from decoding
            // back as an empty list.
            if (shouldEncodeElementDefault(descriptor) || value.m5 != listOf<MatchEvent>())
                encodeNullableSerializableElement(descriptor, 4, Match2.lazySerializers[4].value as SerializationStrategy<List<MatchEvent>>, value.m5)

            if (shouldEncodeElementDefault(descriptor) || value.m6 != listOf<MatchEvent>())
                encodeNullableSerializableElement(descriptor, 5, Match2.lazySerializers[5].value as SerializationStrategy<List<MatchEvent>>, value.m6)

            if (shouldEncodeElementDefault(descriptor) || value.m7 != listOf<Score>())
                encodeSerializableElement(descriptor, 6, Match2.lazySerializers[6].value as SerializationStrategy<List<Score>>,
                    value.m7
                )

            if (shouldEncodeElementDefault(descriptor) || value.m8 != listOf<MatchEvent>())
                encodeNullableSerializableElement(descriptor, 7, Match2.lazySerializers[7].value as SerializationStrategy<List<MatchEvent>>, value.m8)

            if (shouldEncodeElementDefault(descriptor) || value.m9 != false)
                encodeBooleanElement(descriptor, 8, value.m9)

            if (shouldEncodeElementDefault(descriptor) || value.m10 != false)
                encodeBooleanElement(descriptor, 9, value.m10)

            if (shouldEncodeElementDefault(descriptor) || value.m11 != false)
                encodeBooleanElement(descriptor, 10, value.m11)

            if (shouldEncodeElementDefault(descriptor) || value.m12 != false)
                encodeBooleanElement(descriptor, 11, value.m12)

            // m13 defaults to 1, so 0 is written and 1 is not.
            if (shouldEncodeElementDefault(descriptor) || value.m13 != 1)
                encodeIntElement(descriptor, 12, value.m13)

            if (shouldEncodeElementDefault(descriptor) || value.m14 != false)
                encodeBooleanElement(descriptor, 13, value.m14)

            if (shouldEncodeElementDefault(descriptor) || value.m36 != null)
                encodeNullableSerializableElement(descriptor, 14, serializer<MatchDetails>(), value.m36)

            if (shouldEncodeElementDefault(descriptor) || value.m15 != null)
                encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.m15)

            if (shouldEncodeElementDefault(descriptor) || value.m16 != 0)
                encodeIntElement(descriptor, 16, value.m16)

            if (shouldEncodeElementDefault(descriptor) || value.m37 != null)
                encodeNullableSerializableElement(descriptor, 17, serializer<MatchDetails>(), value.m37)

            if (shouldEncodeElementDefault(descriptor) || value.m17 != null)
                encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.m17)

            if (shouldEncodeElementDefault(descriptor) || value.m18 != 0)
                encodeIntElement(descriptor, 19, value.m18)

            if (shouldEncodeElementDefault(descriptor) || value.m19 != 0L)
                encodeLongElement(descriptor, 20, value.m19)

            if (shouldEncodeElementDefault(descriptor) || value.m20 != 0L)
                encodeLongElement(descriptor, 21, value.m20)

            if (shouldEncodeElementDefault(descriptor) || value.m21 != 0L)
                encodeLongElement(descriptor, 22, value.m21)

            // Written only when false, since true is the default for m22; m26, m27, m29 and m30
            // use the same test.
            if (shouldEncodeElementDefault(descriptor) || !value.m22)
                encodeBooleanElement(descriptor, 23, value.m22)

            if (shouldEncodeElementDefault(descriptor) || value.m23 != 0L)
                encodeLongElement(descriptor, 24, value.m23)

            if (shouldEncodeElementDefault(descriptor) || value.m24 != 0L)
                encodeLongElement(descriptor, 25, value.m24)

            if (shouldEncodeElementDefault(descriptor) || value.m25 != 0L)
                encodeLongElement(descriptor, 26, value.m25)

            if (shouldEncodeElementDefault(descriptor) || !value.m26)
                encodeBooleanElement(descriptor, 27, value.m26)

            if (shouldEncodeElementDefault(descriptor) || !value.m27)
                encodeBooleanElement(descriptor, 28, value.m27)

            if (shouldEncodeElementDefault(descriptor) || value.m28 != false)
                encodeBooleanElement(descriptor, 29, value.m28)

            if (shouldEncodeElementDefault(descriptor) || !value.m29)
                encodeBooleanElement(descriptor, 30, value.m29)

            if (shouldEncodeElementDefault(descriptor) || !value.m30)
                encodeBooleanElement(descriptor, 31, value.m30)

            if (shouldEncodeElementDefault(descriptor) || value.m31 != false)
                encodeBooleanElement(descriptor, 32, value.m31)

            // m32 defaults to false, so it is written only when true, the same rule as the !=
            // false checks on the other flags.
            if (shouldEncodeElementDefault(descriptor) || value.m32)
                encodeBooleanElement(descriptor, 33, value.m32)

            if (shouldEncodeElementDefault(descriptor) || value.m33 != listOf<TimeAdjustable>())
                encodeNullableSerializableElement(descriptor, 34, Match2.lazySerializers[34].value as SerializationStrategy<List<TimeAdjustable>>, value.m33)

            if (shouldEncodeElementDefault(descriptor) || value.m34 != listOf<PendingEvent>())
                encodeSerializableElement(descriptor, 35, Match2.lazySerializers[35].value as SerializationStrategy<List<PendingEvent>>,
                    value.m34
                )

            if (shouldEncodeElementDefault(descriptor) || value.m35 != false)
                encodeBooleanElement(descriptor, 36, value.m35)
        }
    }
}

// The serialization runtime's internal serializers and descriptor are used directly, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.card

import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException
import java.util.ArrayList
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Converts Match to and from a 30-element structure whose keys are m1 to m30, key mN holding
 * element index N-1. The descriptor built in init fixes names and indices. childSerializers
 * supplies one serializer per index in that same order. deserialize gathers elements into locals
 * plus a bitmask of the indices seen, and hands both to the Match constructor. serialize writes
 * elements in index order and leaves out values equal to their defaults unless the encoder asks
 * for defaults. Indices must stay aligned across all four places.
 */
object MatchSerializer2 : GeneratedSerializer<Match> {
    /**
     * Assigned exactly once in init; every method reads this same instance, so the indices fixed
     * there are the ones the decode and encode calls use.
     */
    override val descriptor: SerialDescriptor
    
    init {
        // The count 30 must equal the number of addElement calls below. Passing this object lets
        // the descriptor take element serializers from childSerializers.
        val serialDesc = PluginGeneratedSerialDescriptor("nl.lanlano.shared.Match2", this, 30)
        // The true flag marks the element optional, so input may omit it. addElement order assigns
        // indices, so m1 is index 0 and m30 is index 29.
        serialDesc.addElement("m1", true)
        serialDesc.addElement("m2", true)
        serialDesc.addElement("m3", true)
        serialDesc.addElement("m4", true)
        serialDesc.addElement("m5", true)
        serialDesc.addElement("m6", true)
        serialDesc.addElement("m7", true)
        serialDesc.addElement("m8", true)
        serialDesc.addElement("m9", true)
        serialDesc.addElement("m10", true)
        serialDesc.addElement("m11", true)
        serialDesc.addElement("m12", true)
        serialDesc.addElement("m13", true)
        serialDesc.addElement("m14", true)
        serialDesc.addElement("m15", true)
        serialDesc.addElement("m16", true)
        serialDesc.addElement("m17", true)
        serialDesc.addElement("m18", true)
        serialDesc.addElement("m19", true)
        serialDesc.addElement("m20", true)
        serialDesc.addElement("m21", true)
        serialDesc.addElement("m22", true)
        serialDesc.addElement("m23", true)
        serialDesc.addElement("m24", true)
        serialDesc.addElement("m25", true)
        serialDesc.addElement("m26", true)
        serialDesc.addElement("m27", true)
        serialDesc.addElement("m28", true)
        serialDesc.addElement("m29", true)
        serialDesc.addElement("m30", true)
        descriptor = serialDesc
    }
    
    /**
     * Position i in the returned array is the serializer for element index i: 0 is Float, 1 is
     * nullable String, 2 and 3 are Int, 4 to 6 are lists from Match.lazySerializers, 7 to 10 are
     * Boolean, and so on to 29. Moving an entry without moving the descriptor and both codec
     * methods would pair values with the wrong types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Match.lazySerializers is read by element index and resolved with .value; only slots 4,
        // 5, 6, 11 and 12 are taken from it here and in the codec methods.
        val lazySerializers = Match.lazySerializers
        return arrayOf<KSerializer<*>>(
            FloatSerializer,
            StringSerializer.nullable,
            IntSerializer,
            IntSerializer,
            lazySerializers[4].value as KSerializer<*>,
            (lazySerializers[5].value as KSerializer<Any>).nullable,
            (lazySerializers[6].value as KSerializer<Any>).nullable,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            lazySerializers[11].value as KSerializer<*>,
            (lazySerializers[12].value as KSerializer<Any>).nullable,
            IntSerializer,
            BooleanSerializer,
            StringSerializer.nullable,
            IntSerializer,
            StringSerializer.nullable,
            IntSerializer,
            LongSerializer,
            LongSerializer,
            LongSerializer,
            BooleanSerializer,
            LongSerializer,
            LongSerializer,
            LongSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer
        )
    }
    
    /**
     * Reads elements in whatever order the decoder yields them until it returns -1, storing each
     * into its local and setting bit i of used for element i. No element is required, so there is
     * no missing-field check. An index outside 0 to 29 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): Match {
        val serialDesc = descriptor
        val compositeDec = decoder.beginStructure(serialDesc)
        val lazySerializers = Match.lazySerializers
        // Bit i records that element i was read, and the 30 elements use bits 0 to 29 of the Int.
        // For example, input holding only m3 and m14 leaves used = 0b100 or (1 shl 13) = 8196.
        var used = 0b0
        // These starting values are placeholders passed for absent elements. Some differ from the
        // defaults serialize tests against (2.0f for scale, 1 for slot 13, true for slots 22, 26
        // and 27), so they only mean something together with the used mask.
        var scale = 0.0f
        var title: String? = null
        var count = 0
        var m4 = 0
        var presets: List<*>? = null
        var m6: List<*>? = null
        var m7: List<*>? = null
        var isHidden = false
        var m9 = false
        var isPinned = false
        var isActive = false
        var badges: List<*>? = null
        var events: List<*>? = null
        var m14 = 0
        var m15 = false
        var m16: String? = null
        var m17 = 0
        var m18: String? = null
        var m19 = 0
        var currentSequence = 0L
        var currentEpoch = 0L
        var m22 = 0L
        var m23 = false
        var startMillis = 0L
        var m25 = 0L
        var m26 = 0L
        var m27 = false
        var m28 = false
        var m29 = false
        var m30 = false
        // Each pass handles one element; a key repeated in the input is decoded again, and for
        // primitive elements the later value replaces the earlier one.
        mainLoop@ while (true) {
            // The decoder maps each key name in the input to its addElement position through the
            // descriptor.
            val index = compositeDec.decodeElementIndex(serialDesc)
            when (index) {
                0 -> {
                    // Setting bit 0 (value 1) marks scale as present even when the decoded value
                    // is 0.0f, which the mask alone distinguishes from an absent key.
                    scale = compositeDec.decodeFloatElement(serialDesc, 0); used = used or 0b00000000000000000000000000000001
                }
                
                1 -> {
                    // Nullable slots use decodeNullableSerializableElement with the plain String
                    // serializer. An explicit null in the input is therefore stored and still sets
                    // bit 1, unlike an absent key.
                    title = compositeDec.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, title); used = used or 0b00000000000000000000000000000010
                }
                
                2 -> {
                    count = compositeDec.decodeIntElement(serialDesc, 2); used = used or 0b00000000000000000000000000000100
                }
                
                3 -> {
                    m4 = compositeDec.decodeIntElement(serialDesc, 3); used = used or 0b00000000000000000000000000001000
                }
                
                4 -> {
                    // Slot 4 is non-nullable, so it uses decodeSerializableElement with the
                    // serializer from lazySerializers[4]. The current local is passed as the
                    // previous value, and the result is cast to List on the assumption that this
                    // serializer produces a list.
                    presets = compositeDec.decodeSerializableElement(serialDesc, 4, lazySerializers[4].value as DeserializationStrategy<Any?>, presets) as List<*>?; used = used or 0b00000000000000000000000000010000
                }
                
                5 -> {
                    // Slots 5, 6 and 12 accept explicit null, matching the nullable wrappers at
                    // those positions in childSerializers.
                    m6 = compositeDec.decodeNullableSerializableElement(serialDesc, 5, lazySerializers[5].value as DeserializationStrategy<Any?>, m6) as List<*>?; used = used or 0b00000000000000000000000000100000
                }
                
                6 -> {
                    m7 = compositeDec.decodeNullableSerializableElement(serialDesc, 6, lazySerializers[6].value as DeserializationStrategy<Any?>, m7) as List<*>?; used = used or 0b00000000000000000000000001000000
                }
                
                7 -> {
                    isHidden = compositeDec.decodeBooleanElement(serialDesc, 7); used = used or 0b00000000000000000000000010000000
                }
                
                8 -> {
                    m9 = compositeDec.decodeBooleanElement(serialDesc, 8); used = used or 0b00000000000000000000000100000000
                }
                
                9 -> {
                    isPinned = compositeDec.decodeBooleanElement(serialDesc, 9); used = used or 0b00000000000000000000001000000000
                }
                
                10 -> {
                    isActive = compositeDec.decodeBooleanElement(serialDesc, 10); used = used or 0b00000000000000000000010000000000
                }
                
                11 -> {
                    // Slot 11 is the other non-nullable list. An empty list read here is kept as
                    // present, and it differs from the one-element default that serialize compares
                    // against.
                    badges = compositeDec.decodeSerializableElement(serialDesc, 11, lazySerializers[11].value as DeserializationStrategy<Any?>, badges) as List<*>?; used = used or 0b00000000000000000000100000000000
                }
                
                12 -> {
                    events = compositeDec.decodeNullableSerializableElement(serialDesc, 12, lazySerializers[12].value as DeserializationStrategy<Any?>, events) as List<*>?; used = used or 0b00000000000000000001000000000000
                }
                
                13 -> {
                    // Index 13 sets bit 13 (8192). Its placeholder 0 differs from the default of 1
                    // used in serialize, so only the bit tells the constructor whether a 0 was
                    // actually sent.
                    m14 = compositeDec.decodeIntElement(serialDesc, 13); used = used or 0b00000000000000000010000000000000
                }
                
                14 -> {
                    m15 = compositeDec.decodeBooleanElement(serialDesc, 14); used = used or 0b00000000000000000100000000000000
                }
                
                15 -> {
                    m16 = compositeDec.decodeNullableSerializableElement(serialDesc, 15, StringSerializer, m16); used = used or 0b00000000000000001000000000000000
                }
                
                16 -> {
                    m17 = compositeDec.decodeIntElement(serialDesc, 16); used = used or 0b00000000000000010000000000000000
                }
                
                17 -> {
                    m18 = compositeDec.decodeNullableSerializableElement(serialDesc, 17, StringSerializer, m18); used = used or 0b00000000000000100000000000000000
                }
                
                18 -> {
                    m19 = compositeDec.decodeIntElement(serialDesc, 18); used = used or 0b00000000000001000000000000000000
                }
                
                19 -> {
                    // Long elements occupy indices 19 to 21 and 23 to 25; each sets its own bit
                    // the same way.
                    currentSequence = compositeDec.decodeLongElement(serialDesc, 19); used = used or 0b00000000000010000000000000000000
                }
                
                20 -> {
                    currentEpoch = compositeDec.decodeLongElement(serialDesc, 20); used = used or 0b00000000000100000000000000000000
                }
                
                21 -> {
                    m22 = compositeDec.decodeLongElement(serialDesc, 21); used = used or 0b00000000001000000000000000000000
                }
                
                22 -> {
                    m23 = compositeDec.decodeBooleanElement(serialDesc, 22); used = used or 0b00000000010000000000000000000000
                }
                
                23 -> {
                    startMillis = compositeDec.decodeLongElement(serialDesc, 23); used = used or 0b00000000100000000000000000000000
                }
                
                24 -> {
                    m25 = compositeDec.decodeLongElement(serialDesc, 24); used = used or 0b00000001000000000000000000000000
                }
                
                25 -> {
                    m26 = compositeDec.decodeLongElement(serialDesc, 25); used = used or 0b00000010000000000000000000000000
                }
                
                26 -> {
                    m27 = compositeDec.decodeBooleanElement(serialDesc, 26); used = used or 0b00000100000000000000000000000000
                }
                
                27 -> {
                    m28 = compositeDec.decodeBooleanElement(serialDesc, 27); used = used or 0b00001000000000000000000000000000
                }
                
                28 -> {
                    m29 = compositeDec.decodeBooleanElement(serialDesc, 28); used = used or 0b00010000000000000000000000000000
                }
                
                29 -> {
                    m30 = compositeDec.decodeBooleanElement(serialDesc, 29); used = used or 0b00100000000000000000000000000000
                }
                
                -1 -> break@mainLoop
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs only after the decoder returns -1, so the structure is finished before Match is
        // built. An exception thrown inside the loop leaves the structure without this call.
        compositeDec.endStructure(serialDesc)
        // The seen-fields mask lets the constructor apply defaults to absent fields
        return Match(
            used, scale, title, count, m4, presets, m6, m7,
            isHidden, m9, isPinned, isActive, badges, events, m14, m15,
            m16, m17, m18, m19, currentSequence, currentEpoch, m22, m23,
            startMillis, m25, m26, m27, m28, m29, m30
        )
    }
    
    /**
     * Writes elements in index order 0 to 29. Each is written when shouldEncodeElementDefault
     * returns true for its index, or when the value differs from that slot's default. With
     * defaults off, a Match equal to every default encodes as an empty structure. The defaults
     * compared are 2.0f for slot 0, null for the nullable strings, and 0 or 0L for numbers except
     * 1 for slot 13. Lists default to empty in slots 4 to 6 and 12, and to [SyncPeriod()] in slot
     * 11. Booleans default to false except true in slots 22, 26 and 27.
     */
    override fun serialize(encoder: Encoder, value: Match) {
        val serialDesc = descriptor
        val compositeEnc = encoder.beginStructure(serialDesc)
        // The locals keep deserialize's names for the element slots; each reads the Match field the
        // constructor takes at that slot's position (slot 7 is isActive, slot 9 isHidden, and so on).
        val scale = value.scale
        // Float compareTo is exact, so scale 2.0f is omitted and any other value, NaN included, is
        // written.
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 0) || scale.compareTo(2.0f) != 0) {
            compositeEnc.encodeFloatElement(serialDesc, 0, scale)
        }
        val title = value.title
        // A null title equals the default and is left out, so it decodes back as an absent key
        // rather than as an explicit null.
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 1) || title != null) {
            compositeEnc.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, title)
        }
        val count = value.count
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 2) || count != 0) {
            compositeEnc.encodeIntElement(serialDesc, 2, count)
        }
        // Slot 3 reads rank; a rank of 0 is left out.
        val m4 = value.rank
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 3) || m4 != 0) {
            compositeEnc.encodeIntElement(serialDesc, 3, m4)
        }
        // Fetched once for all the list slots below; each index selects the same serializer that
        // childSerializers and deserialize use.
        val lazySerializers = Match.lazySerializers
        val presets = value.tags
        // List equality compares contents, so any empty list, whatever its implementation, equals
        // the fresh ArrayList and is omitted; a non-empty list is written.
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 4) || presets != ArrayList<Any?>()) {
            compositeEnc.encodeSerializableElement(serialDesc, 4, lazySerializers[4].value as SerializationStrategy<Any?>, presets)
        }
        val m6 = value.notes
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 5) || m6 != ArrayList<Any?>()) {
            // For nullable list slots a null is not equal to the empty default. A null is
            // therefore written as an explicit null and decodes back as null with its bit set.
            compositeEnc.encodeNullableSerializableElement(serialDesc, 5, lazySerializers[5].value as SerializationStrategy<Any>, m6)
        }
        val m7 = value.players
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 6) || m7 != ArrayList<Any?>()) {
            compositeEnc.encodeNullableSerializableElement(serialDesc, 6, lazySerializers[6].value as SerializationStrategy<Any>, m7)
        }
        val isHidden = value.isActive
        // Booleans that default to false are written only when true.
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 7) || isHidden) {
            compositeEnc.encodeBooleanElement(serialDesc, 7, isHidden)
        }
        val m9 = value.isLocked
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 8) || m9) {
            compositeEnc.encodeBooleanElement(serialDesc, 8, m9)
        }
        val isPinned = value.isHidden
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 9) || isPinned) {
            compositeEnc.encodeBooleanElement(serialDesc, 9, isPinned)
        }
        val isActive = value.isPinned
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 10) || isActive) {
            compositeEnc.encodeBooleanElement(serialDesc, 10, isActive)
        }
        val badges = value.badges
        // The default for badges is a one-element list holding SyncPeriod(), so an empty list is
        // written and a list equal to [SyncPeriod()] is omitted; this relies on SyncPeriod equality.
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 11) || badges != listOf(SyncPeriod())) {
            compositeEnc.encodeSerializableElement(serialDesc, 11, lazySerializers[11].value as SerializationStrategy<Any?>, badges)
        }
        val events = value.events
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 12) || events != ArrayList<Any?>()) {
            compositeEnc.encodeNullableSerializableElement(serialDesc, 12, lazySerializers[12].value as SerializationStrategy<Any>, events)
        }
        val m14 = value.level
        // Slot 13 defaults to 1, so a level of 1 is omitted and a level of 0 is written as m14
        // with value 0.
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 13) || m14 != 1) {
            compositeEnc.encodeIntElement(serialDesc, 13, m14)
        }
        val m15 = value.isFeatured
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 14) || m15) {
            compositeEnc.encodeBooleanElement(serialDesc, 14, m15)
        }
        val m16 = value.subtitle
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 15) || m16 != null) {
            compositeEnc.encodeNullableSerializableElement(serialDesc, 15, StringSerializer, m16)
        }
        val m17 = value.priority
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 16) || m17 != 0) {
            compositeEnc.encodeIntElement(serialDesc, 16, m17)
        }
        val m18 = value.colour
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 17) || m18 != null) {
            compositeEnc.encodeNullableSerializableElement(serialDesc, 17, StringSerializer, m18)
        }
        val m19 = value.version
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 18) || m19 != 0) {
            compositeEnc.encodeIntElement(serialDesc, 18, m19)
        }
        val currentSequence = value.startMillis
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 19) || currentSequence != 0L) {
            compositeEnc.encodeLongElement(serialDesc, 19, currentSequence)
        }
        val currentEpoch = value.endMillis
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 20) || currentEpoch != 0L) {
            compositeEnc.encodeLongElement(serialDesc, 20, currentEpoch)
        }
        val m22 = value.durationMillis
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 21) || m22 != 0L) {
            compositeEnc.encodeLongElement(serialDesc, 21, m22)
        }
        val m23 = value.isVisible
        // Slot 22 defaults to true, so isVisible is written only when false; the same inverted
        // test applies at slots 26 and 27.
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 22) || !m23) {
            compositeEnc.encodeBooleanElement(serialDesc, 22, m23)
        }
        val startMillis = value.createdMillis
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 23) || startMillis != 0L) {
            compositeEnc.encodeLongElement(serialDesc, 23, startMillis)
        }
        val m25 = value.updatedMillis
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 24) || m25 != 0L) {
            compositeEnc.encodeLongElement(serialDesc, 24, m25)
        }
        val m26 = value.archivedMillis
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 25) || m26 != 0L) {
            compositeEnc.encodeLongElement(serialDesc, 25, m26)
        }
        val m27 = value.isEnabled
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 26) || !m27) {
            compositeEnc.encodeBooleanElement(serialDesc, 26, m27)
        }
        val m28 = value.isSelected
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 27) || !m28) {
            compositeEnc.encodeBooleanElement(serialDesc, 27, m28)
        }
        val m29 = value.isExpanded
        // Slots 28 and 29 return to a false default and are written only when true.
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 28) || m29) {
            compositeEnc.encodeBooleanElement(serialDesc, 28, m29)
        }
        val m30 = value.isReadOnly
        if (compositeEnc.shouldEncodeElementDefault(serialDesc, 29) || m30) {
            compositeEnc.encodeBooleanElement(serialDesc, 29, m30)
        }
        // Closes the structure after slot 29. deserialize reads by index, so it does not depend on
        // the order written here.
        compositeEnc.endStructure(serialDesc)
    }
}

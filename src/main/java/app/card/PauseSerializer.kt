// The serialization runtime's internal serializers and descriptor are used directly, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.card

import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Maps SyncSettings to a four-element structure whose keys a1 to a4 hold active, repeating,
 * startMillis and intervalMillis in that index order. Unlike the Match serializer, every element
 * is required, and serialize writes all four without conditions, so the encoded form always
 * carries every key. vibrate has no element and is never written.
 */
object PauseSerializer : GeneratedSerializer<SyncSettings> {
    override val descriptor: SerialDescriptor
    
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("nl.lanlano.shared.Pause", this, 4)
        // The false flag makes each element required; deserialize enforces this with the mask
        // check after the loop.
        serialDesc.addElement("a1", false)
        serialDesc.addElement("a2", false)
        serialDesc.addElement("a3", false)
        serialDesc.addElement("a4", false)
        descriptor = serialDesc
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(BooleanSerializer, BooleanSerializer, LongSerializer, LongSerializer)
    }
    
    override fun deserialize(decoder: Decoder): SyncSettings {
        val serialDesc = descriptor
        val compositeDec = decoder.beginStructure(serialDesc)
        var startMillis = 0L
        // Bits 0 to 3 record which of a1 to a4 were read.
        var used = 0b0
        var active = false
        var repeating = false
        var intervalMillis = 0L
        mainLoop@ while (true) {
            val index = compositeDec.decodeElementIndex(serialDesc)
            when (index) {
                0 -> {
                    active = compositeDec.decodeBooleanElement(serialDesc, 0); used = used or 0b00000000000000000000000000000001
                }
                
                1 -> {
                    repeating = compositeDec.decodeBooleanElement(serialDesc, 1); used = used or 0b00000000000000000000000000000010
                }
                
                2 -> {
                    startMillis = compositeDec.decodeLongElement(serialDesc, 2); used = used or 0b00000000000000000000000000000100
                }
                
                3 -> {
                    intervalMillis = compositeDec.decodeLongElement(serialDesc, 3); used = used or 0b00000000000000000000000000001000
                }
                
                -1 -> break@mainLoop
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDec.endStructure(serialDesc)
        // All four fields are required
        if (15 != (used and 0xf)) {
            // 15 is 0b1111, one bit per element. For example, input lacking a3 leaves used =
            // 0b1011 = 11, so 11 != 15 and the exception is raised for the element whose bit is
            // clear.
            throwMissingFieldException(used, 15, descriptor)
        }
        // Built with the no-argument constructor and filled by property assignment. vibrate has no
        // serial element and is set to false, so a true vibrate does not survive an encode and
        // decode round trip.
        val localShellObj = SyncSettings()
        localShellObj.active = active
        localShellObj.repeating = repeating
        localShellObj.startMillis = startMillis
        localShellObj.intervalMillis = intervalMillis
        localShellObj.vibrate = false
        return localShellObj
    }
    
    /**
     * There are no shouldEncodeElementDefault checks: all four values are always written, which
     * deserialize needs because it rejects any missing element.
     */
    override fun serialize(encoder: Encoder, value: SyncSettings) {
        val serialDesc = descriptor
        val compositeEnc = encoder.beginStructure(serialDesc)
        compositeEnc.encodeBooleanElement(serialDesc, 0, value.active)
        compositeEnc.encodeBooleanElement(serialDesc, 1, value.repeating)
        compositeEnc.encodeLongElement(serialDesc, 2, value.startMillis)
        compositeEnc.encodeLongElement(serialDesc, 3, value.intervalMillis)
        compositeEnc.endStructure(serialDesc)
    }
}

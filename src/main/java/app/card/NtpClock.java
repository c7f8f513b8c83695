package app.card;

import app.multirole.MultiRoleHolder;
import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

// NTP Client implementation using SNTP (Simple Network Time Protocol)
public final class NtpClock {

    // NTP Stratum
    public static final int SERVER_STRATUM_UNSPECIFIED = 0;
    public long lastSyncTime;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }

    public MultiRoleHolder scope;
    public long seconds;
    public long fraction;

    /**
     * Read a 32-bit unsigned integer from the buffer at the given offset
     */
    public static long readUInt32(int offset, byte[] d) {
        // Java bytes are signed, so each one is read into an int and mapped back to 0..255 below.
        int b1 = d[offset], b2 = d[offset + 1], b3 = d[offset + 2], b4 = d[offset + 3];

        // A negative byte becomes 0x80 plus its low seven bits. For example, byte -16 (0xF0) gives
        // 0x80 + 0x70 = 240.
        b1 = (b1 & 0x80) == 0x80 ? 0x80 + (b1 & 0x7f) : b1;
        b2 = (b2 & 0x80) == 0x80 ? 0x80 + (b2 & 0x7f) : b2;
        b3 = (b3 & 0x80) == 0x80 ? 0x80 + (b3 & 0x7f) : b3;
        b4 = (b4 & 0x80) == 0x80 ? 0x80 + (b4 & 0x7f) : b4;

        // Shifting as long keeps b1 up to 255 << 24 from overflowing int. The result ranges from 0
        // to 4294967295.
        return (long) ((long) b1 << 24) + (long) ((long) b2 << 16) +
               (long) ((long) b3 << 8) + (long) b4;
    }

    /**
     * Calculates a timestamp from a 64-bit NTP timestamp value.
     */
    public static long readTimestampMillis(int offset, byte[] d) {
        long seconds0, fraction0;
        // 2208988800 is the number of seconds from the NTP epoch (1900) to the Unix epoch (1970).
        seconds0 = readUInt32(offset, d) - 2208988800L;
        // The fraction counts units of 1/2^32 s. For example, 0x80000000 gives 500 ms.
        fraction0 = readUInt32(offset + 4, d) * 1000L / 0x100000000L;
        return seconds0 * 1000 + fraction0;
    }

    /**
     * Writes a timestamp to a byte array as a NTP float
     */
    public static void writeTimestamp(byte[] d, long now) {
        // d must hold at least 48 bytes. Bytes 40-47 are the SNTP transmit timestamp.
        long secs = (now / 1000L);
        long newTransmitTimeSeconds = secs + 2208988800L;

        d[40] = (byte) (newTransmitTimeSeconds >> 24);
        d[41] = (byte) (newTransmitTimeSeconds >> 16);
        d[42] = (byte) (newTransmitTimeSeconds >> 8);
        d[43] = (byte) (newTransmitTimeSeconds >> 0);

        // The sub-second millis are scaled to 1/2^32 units. For example, 250 ms gives 0x40000000.
        long newTransmitTimeFraction = (now - secs * 1000L) * 0x100000000L / 1_000L;
        d[44] = (byte) (newTransmitTimeFraction >> 24);
        d[45] = (byte) (newTransmitTimeFraction >> 16);
        d[46] = (byte) (newTransmitTimeFraction >> 8);
        // The lowest fraction byte is filled with a random value, not the computed one.
        d[47] = (byte) (Math.random() * 255.0);
    }

    public final void requestTime() {
        // Launch a background coroutine
        // The exchange blocks on the socket, so it runs on the IO dispatcher.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        f5.x_2.i(CoroutineScopeKt.CoroutineScope(dispatcher), null, new SntpTimeRequest(this, null), 3);
    }
}

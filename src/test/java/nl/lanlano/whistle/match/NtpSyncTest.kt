package nl.lanlano.whistle.match

import android.os.Looper
import app.card.NtpClock
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import nl.lanlano.whistle.start.StartedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem

/**
 * The started app's NTP loop asks the time server (whistle.ntp.host, here an SNTP responder on
 * this machine whose clock runs 4 s ahead of the device's) once the device clock has drifted, asks
 * again to confirm, and the offset reaches the view model and the match, whose tick takes it in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["app.card"])
class NtpSyncTest : StartedApp() {
    private val ntp = DatagramSocket(0, InetAddress.getByName("127.0.0.1"))
    private val requests = AtomicInteger()

    @After
    fun closeNtp() {
        ntp.close()
        System.clearProperty("whistle.ntp.host")
        System.clearProperty("whistle.ntp.port")
    }

    @Test
    fun ntpOffsetReachesTheMatch() {
        System.setProperty("whistle.ntp.host", "127.0.0.1")
        System.setProperty("whistle.ntp.port", ntp.localPort.toString())
        thread(isDaemon = true) {
            runCatching {
                while (true) {
                    val packet = DatagramPacket(ByteArray(48), 48)
                    ntp.receive(packet)
                    requests.incrementAndGet()
                    val data = packet.data
                    // The client's transmit time comes back as the originate time; received and sent 4 s ahead.
                    data.copyInto(data, 24, 40, 48)
                    NtpClock.writeTimestamp(data, ShadowSystem.currentTimeMillis() + 4000)
                    data.copyInto(data, 32, 40, 48)
                    data[0] = 0x1c
                    ntp.send(DatagramPacket(data, 48, packet.socketAddress))
                }
            }
        }
        // Within a minute the loop's next check finds the clock drifted and asks the server (it takes
        // the device clock's offset then); from there the clock stands still while the exchange runs.
        val viewModel = onActivity { it.matchViewModel }
        val before = viewModel.timeOffset
        repeat(700) { if (viewModel.timeOffset == before) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val until = System.nanoTime() + 10_000_000_000
        while (onActivity { !it.matchViewModel.matchState.ntpPending } && System.nanoTime() < until) Thread.sleep(100)

        assertEquals(2, requests.get())
        val offset = onActivity { it.matchViewModel.ntpOffset }
        assertTrue("$offset", offset in 3500L..4500L)
        assertEquals(offset, onActivity { it.matchViewModel.matchState.pendingNtpTime })
        // The match screen's next tick takes the reading in.
        play(1000)
        assertFalse(onActivity { it.matchViewModel.matchState.ntpPending })
    }
}

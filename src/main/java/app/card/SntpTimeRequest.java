/*
 * Runs one SNTP exchange as a coroutine body. j sends a 48-byte UDP request and reads the server's
 * timestamps back from the same buffer. It stores the computed server time, the elapsed-realtime
 * tick at receipt and the round-trip delay in the NtpClock. It then hands the server time to the
 * MatchViewModel reached through the clock's scope, which decides whether to adopt the offset. g
 * makes a fresh instance bound to the same client, and invoke runs it at once. An exception during
 * the exchange is logged and ends the call before any clock field or view-model value changes.
 */
package app.card;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.auth2.MatchViewModel;
import app.multirole.MultiRoleHolder;

public final class SntpTimeRequest extends Q4.g_2 implements Function2<Object, Object, Object> {
   /**
    * j writes seconds, fraction and lastSyncTime on this clock and reads its scope to reach the
    * view model.
    */
   public final NtpClock client;

   public SntpTimeRequest(NtpClock client, Continuation continuation) {
      super(2, continuation);
      this.client = client;
   }

   @Override
   public final Continuation g(Object scope, Continuation continuation) {
      // Each coroutine start gets its own instance carrying the same client.
      return (Continuation)( new SntpTimeRequest(this.client, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SntpTimeRequest)this.g((CoroutineScope)scope, (Continuation)continuation)).j(K4.y_2.a);
   }

   @Override
   public final Object j(Object result) {
      K4.a_2.e(result);
      Log.d("SntpClient", "getSntpTimestamp: start");
      NtpClock clock = this.client;
      DatagramSocket socket = null;
      try {
         Log.d("SntpClient", "Requesting SNTP time: starting nl.pool.ntp.org");
         socket = new DatagramSocket();
         // receive waits at most 5000 ms. A timeout throws before any clock field is written and
         // ends in the catch below.
         socket.setSoTimeout(5000);
         // whistle.ntp.host and whistle.ntp.port point the exchange at another server, e.g. one on
         // this machine; without them, the pool on the standard port.
         InetAddress address = InetAddress.getByName(System.getProperty("whistle.ntp.host", "nl.pool.ntp.org"));
         // The same buffer serves as the request and, through response, as the reply, so the
         // server's fields overwrite what was sent.
         byte[] buffer = new byte[48];
         DatagramPacket request = new DatagramPacket(buffer, 48, address, Integer.getInteger("whistle.ntp.port", 123));
         // Header byte: version 3, client mode
         buffer[0] = 27;
         // Wall-clock time is read once and paired with a monotonic tick. The response time below
         // comes from the tick difference instead of a second wall-clock read.
         long requestTime = System.currentTimeMillis();
         long requestTicks = SystemClock.elapsedRealtime();
         NtpClock.writeTimestamp(buffer, requestTime);
         Log.d("SntpClient", "Requesting SNTP time: sending request");
         socket.send(request);
         DatagramPacket response = new DatagramPacket(buffer, 48);
         Log.d("SntpClient", "Requesting SNTP time: response received");
         socket.receive(response);
         long responseTicks = SystemClock.elapsedRealtime();
         long elapsed = responseTicks - requestTicks;
         long responseTime = requestTime + elapsed;
         // Bytes 24, 32 and 40 of the SNTP reply hold the originate, receive and transmit
         // timestamps, read here as milliseconds.
         long originateTime = NtpClock.readTimestampMillis(24, buffer);
         long receiveTime = NtpClock.readTimestampMillis(32, buffer);
         long transmitTime = NtpClock.readTimestampMillis(40, buffer);
         // Local response time plus half the summed one-way differences, using integer division.
         // For example, originate 1000, receive 1510, transmit 1520 and response 1030 give 1030 +
         // (490 + 510) / 2 = 1530.
         long ntpTime = clock.seconds = responseTime + (transmitTime - responseTime + (receiveTime - originateTime)) / 2;
         // Keeps the elapsedRealtime tick of the reply, pairing the server time with a monotonic
         // reference.
         clock.fraction = responseTicks;
         // Round trip minus the server's processing time. With the numbers above, 30 - (1520 -
         // 1510) = 20.
         clock.lastSyncTime = elapsed - (transmitTime - receiveTime);
         Log.d("SntpClient", "Requesting SNTP time: received time " + ntpTime);
         Log.d("SntpClient", "Requesting SNTP time: response ticks " + clock.fraction);
         Log.d("SntpClient", "Requesting SNTP time: roundtrip time " + clock.lastSyncTime);
      } catch (Exception error) {
         Log.d("SntpClient", "getDate: onTimeResponse exception 1 " + error);
         // On failure the exception is only logged, under the view model's tag when a scope is
         // set. The stored offset and initialized flag stay as they were.
         MultiRoleHolder callback = clock.scope;
         if(callback != null) {
            Log.d(((MatchViewModel)callback.getDelegate()).getTag(), "onTimeResponse :  callbackreceived null " + error);
         }
         return K4.y_2.a;
      } finally {
         // Runs on both the success and the failure path, so the socket is closed before any
         // view-model work starts.
         if(socket != null) {
            socket.close();
         }
      }

      Log.d("SntpClient", "getSntpTimestamp: process response");
      // Without a scope the result stays on the clock and nothing further happens.
      MultiRoleHolder callback = clock.scope;
      if(callback != null) {
         long serverTime = clock.seconds;
         MatchViewModel viewModel = (MatchViewModel)callback.getDelegate();
         String tag = viewModel.getTag();
         // Used only in the log line. The checks below take a fresh currentTimeMillis reading each
         // time.
         long difference = serverTime - System.currentTimeMillis();
         Log.d(tag, new StringBuilder("onEpochTimeResponse:  callbackreceived ").append(serverTime).append(" difference: ").append(difference).toString());
         // Only accept a server time within five minutes of the device clock
         if(serverTime - System.currentTimeMillis() <= 300000L && serverTime - System.currentTimeMillis() >= -300000L) {
            // While initialized is true, the first in-window reading is stored as is. The flag is
            // then cleared and a second request starts through the view model's NtpClock.
            if(viewModel.isInitialized()) {
               viewModel.setNtpOffset(serverTime - System.currentTimeMillis());
               viewModel.setInitialized(false);
               Log.d(viewModel.getTag(), "onEpochTimeResponse: second attempt");
               viewModel.getNtpClock().requestTime();
            } else {
               // Kept as a double for the ratio window test below.
               double offset = serverTime - System.currentTimeMillis();
               double previousOffset = viewModel.getNtpOffset();
               // Later offsets replace a nonzero stored one only inside 0.8 to 1.2 times it; a zero
               // stored one is replaced directly. For example, a stored 1000 accepts values between
               // 800 and 1200, exclusive.
               if(previousOffset == 0 || (offset > previousOffset - 0.2 * Math.abs(previousOffset) && offset < previousOffset + 0.2 * Math.abs(previousOffset))) {
                  // Stores a freshly computed difference, not the offset value tested above.
                  viewModel.setNtpOffset(serverTime - System.currentTimeMillis());
               }

               // Runs whether or not the new value was accepted. During recording, the match state
               // receives whichever offset the view model now holds.
               if(viewModel.isRecording()) {
                  viewModel.getMatchState().setNtpOffset(viewModel.getNtpOffset());
               }
            }
         } else {
            // A reading more than five minutes off leaves the stored offset alone and only clears
            // initialized, so the next in-window reading takes the ratio path.
            viewModel.setInitialized(false);
         }
      }

      return K4.y_2.a;
   }
}

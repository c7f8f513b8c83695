/*
 * Holds a MessageDigest, a position and a boolean flag behind three prefetch-strategy interfaces
 * and declares no methods of its own; only the two-argument constructor sets the digest and
 * position.
 */
package app.compose2;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;

import com.google.android.gms.internal.fido.zzfv;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class DigestPrefetch implements LazyListPrefetchStrategy, LazyGridPrefetchStrategy, zzfv {

  public Object digest;
  public boolean flag;
  public int position;

  public DigestPrefetch(MessageDigest messageDigest, int i) {
    ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
    this.digest = messageDigest;
    this.position = i;
  }
  public DigestPrefetch() {
  }

}

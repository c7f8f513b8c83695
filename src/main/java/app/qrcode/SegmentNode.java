/*
 * Builds a chain of encoding steps over the encoder's text, each linked to its predecessor and
 * carrying the running bit count of the whole chain up to itself. The constructor picks the
 * encoder index, decides whether a mode or charset header is due, and adds the bits this segment's
 * characters cost under its mode.
 */
package app.qrcode;

import charsets.EncoderSet;

import qrencoder.SegmentEncoder;
import qrencoder.SegmentMode;
import qrencoder.SymbolVersion;

public final class SegmentNode {
  public final SegmentMode mode;
  public final int start;
  public final int end;
  public final int length;
  public final int bitLength;

  public final SegmentNode previous;


  public SegmentNode(SegmentEncoder encoder, SegmentMode mode, int start, int eci, int end, SegmentNode previous, SymbolVersion encodeHints) {
    this.mode = mode;
    this.start = start;
    // Only BYTE segments choose their own eci; any other mode inherits the predecessor's, so the
    // encoder index carries along the chain.
    this.end = mode != SegmentMode.BYTE && previous != null ? previous.end : eci;
    this.length = end;
    this.previous = previous;

    int pcl = previous != null ? previous.bitLength : 0;
    // A charset switch is a first BYTE node with eci other than 0, or any node whose eci differs
    // from its predecessor's.
    boolean eciChanged = mode == SegmentMode.BYTE && previous == null && this.end != 0 || previous != null && this.end != previous.end;
    // A header is counted at the chain's start, on a mode change or on a charset switch.
    if (previous == null || mode != previous.mode || eciChanged) {
      pcl += 4 + mode.countBits(encodeHints); // mode bits + char count bits
    }

    // the mode's ordinal selects the bit cost of this segment's characters
    switch (mode.ordinal()) {
      case 1:
        // Cost depends on length (the end argument): 1 costs 4 bits, 2 costs 7, anything else 10.
        pcl += end != 1 ? end == 2 ? 7 : 10 : 4;
        break;
      case 2:
        // Length 1 costs 6 bits, anything else 11.
        pcl += end != 1 ? 11 : 6;
        break;
      case 4:
        // Eight bits per encoded byte plus 12 on a charset switch, e.g. 3 bytes after a switch add
        // 24 + 12 = 36.
        byte[] bytes = ((String) encoder.text).substring(start, end + start).getBytes(((EncoderSet) encoder.encoderSet).encoders[eci].charset());
        pcl += bytes.length * 8;

        // Don't add additional bits for ECI if ECI is same as previous.
        if (eciChanged) {
          pcl += 12;
        }

        break;
      case 6:
        // Ordinal 6 adds a flat 13 bits whatever its length.
        pcl += 13;
        break;
      default:
        break;
    }
    // Since pcl started from the predecessor's total, the last node of a chain holds the cost of
    // the whole path.
    this.bitLength = pcl;
  }
}

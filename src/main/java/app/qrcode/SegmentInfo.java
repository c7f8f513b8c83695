/*
 * Describes one segment of the text being QR-encoded: mode, start offset, character length and an
 * index into the encoder set, all read against the text and encoder set in owner.encoder. size()
 * counts bytes for BYTE segments and characters otherwise, and toString() renders the mode with
 * charset name or text.
 */
package app.qrcode;

import charsets.EncoderSet;

import components.AppComponents;

import qrencoder.SegmentEncoder;
import qrencoder.SegmentMode;

public final class SegmentInfo {

  public final AppComponents owner;
  public final SegmentMode mode;
  public final int start;
  public final int end;
  public final int length;

  public SegmentInfo(AppComponents owner, SegmentMode mode, int start, int eci, int end) {
    this.owner = owner;
    this.mode = mode;
    this.start = start;
    // The field end takes the eci argument and length takes the end argument, so end indexes
    // encoders[] and length counts characters.
    this.end = eci;
    this.length = end;
  }

  public final int size() {
    // E.g. "é" in a UTF-8 segment gives size 2 while length is 1.
    return mode == SegmentMode.BYTE
        ? ((String) ((SegmentEncoder) this.owner.encoder).text).substring(start, start + length).getBytes(((EncoderSet) ((SegmentEncoder) this.owner.encoder).encoderSet).encoders[end].charset()).length
        : length;
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder();

    result.append(mode);
    result.append('(');
    if (mode == SegmentMode.ECI) {
      result.append(((EncoderSet) ((SegmentEncoder) owner.encoder).encoderSet).encoders[end].charset().displayName());
    } else {
      String string = ((String) ((SegmentEncoder) owner.encoder).text).substring(start, start + length);

      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < string.length(); ++i) {
        // Only printable ASCII from space to tilde is copied; any other char becomes '.', e.g.
        // "a\nb" shows as a.b.
        if (string.charAt(i) >= ' ' && string.charAt(i) <= '~') {
          sb.append(string.charAt(i));
        } else {
          sb.append('.');
        }
      }
      string = sb.toString();

      result.append(string);
    }
    result.append(')');

    return result.toString();
  }
}

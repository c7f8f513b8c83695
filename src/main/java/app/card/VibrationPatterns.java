/*
 * Static constants: one-shot vibration waveforms built from paired timing and amplitude arrays, a
 * palette of hex color strings, and two regular expressions for email and password text.
 */
package app.card;

import android.os.VibrationEffect;
import kotlin.text.Regex;

public abstract class VibrationPatterns {
    /**
     * Each waveform alternates segments at amplitude 255, the maximum, with segments at 0, which
     * are off; the repeat index -1 plays it once.
     */
    public static final VibrationEffect shortPulse = VibrationEffect.createWaveform(new long[]{50}, new int[]{255}, -1);
    public static final VibrationEffect mediumPulse = VibrationEffect.createWaveform(new long[]{100}, new int[]{255}, -1);
    // Short-long-short pattern
    public static final VibrationEffect doublePulse = VibrationEffect.createWaveform(new long[]{300, 300, 600, 300, 300, 300}, new int[]{255, 0, 255, 0, 255, 0}, -1);
    // Short-long-short pattern, played twice
    public static final VibrationEffect triplePulse = VibrationEffect.createWaveform(new long[]{300, 300, 600, 300, 300, 300, 300, 300, 600, 300, 300, 300}, new int[]{255, 0, 255, 0, 255, 0, 255, 0, 255, 0, 255, 0}, -1);
    // Quadruple tap pattern
    public static final VibrationEffect quadPulse = VibrationEffect.createWaveform(new long[]{600, 300, 600, 300, 600, 300, 1200}, new int[]{255, 0, 255, 0, 255, 0, 255}, -1);
    // Sextuple tap pattern
    public static final VibrationEffect sextuplePulse = VibrationEffect.createWaveform(new long[]{600, 300, 600, 300, 600, 300, 600, 300, 600, 300, 600, 300}, new int[]{255, 0, 255, 0, 255, 0, 255, 0, 255, 0, 255, 0}, -1);

    public static final String[] themeColors = new String[]{"#64FF64", "#FFEC7A", "#FF0000", "#0099FF", "#FFFFFF"}; // Green, Yellow, Red, Blue, White

    public static final Regex emailPattern = new Regex("^[\\w-\\\\.]+@([\\w-]+\\.)+[\\w-]{2,10}$");
    /**
     * Needs at least 8 characters, drawn only from letters, digits and @$!%*?&, with at least one
     * lowercase letter, one uppercase letter, one digit and one of those symbols; for example,
     * Abcdef1! matches.
     */
    public static final Regex passwordPattern = new Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@$!%*?&])[A-Za-z\\d@$!%*?&]{8,}$");
}

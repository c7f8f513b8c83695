/*
 * Static wrappers that make single Android platform calls available from one place. They build
 * flag and builder objects, measure text as a boring (single-line) layout and create one, cast
 * untyped objects to platform callback types, read a typed parcelable extra, and start a reverse
 * geocode. The methods share no state and can be called in any order. Each one forwards its
 * arguments and returns at once.
 */
package app.auth2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.location.Geocoder;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;

public abstract class AndroidApiCompat {
    /**
     * Zero sets no flag bits, so no optional package fields are requested.
     */
    public static PackageManager.PackageInfoFlags emptyPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics measureBoring(
            CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // True turns on fallback line spacing and null lets isBoring allocate new Metrics; the
        // result is null when the text cannot be laid out as one boring line.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout newBoringLayout(
            CharSequence text,
            TextPaint paint,
            int outerWidth,
            Layout.Alignment align,
            float spacingMult,
            float spacingAdd,
            BoringLayout.Metrics metrics,
            boolean includePad,
            boolean useFallbackLineSpacing,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth) {
        // The platform constructor takes useFallbackLineSpacing last, after ellipsize and
        // ellipsizedWidth, so the arguments are reordered here.
        return new BoringLayout(
                text,
                paint,
                outerWidth,
                align,
                spacingMult,
                spacingAdd,
                metrics,
                includePad,
                ellipsize,
                ellipsizedWidth,
                useFallbackLineSpacing);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object listener) {
        // This is an unchecked cast; it throws ClassCastException if the object does not implement
        // the listener interface.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        // Throws ClassCastException when the object is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) callback;
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // The typed lookup returns null when the extra is absent or is not a Messenger.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void requestAddress(Geocoder geocoder,
                                      double lat,
                                      double lng,
                                      GeocodeCallback callback) {
        // Asks for at most one address; the result comes back through the callback, not as a
        // return value.
        geocoder.getFromLocation(lat, lng, 1, callback);
    }

    public static void applyLineBreakConfig(
            StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}

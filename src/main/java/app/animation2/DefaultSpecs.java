package app.animation2;

import base.FcmPayload;

public abstract class DefaultSpecs {
    /**
     * Each converter is paired with a float: 1.0 for fraction, scale and rotation; 0.01 for
     * position; 0.5 for alpha, color and size; 0.1 for bounce and jump.
     */
    public static final Object defaultValues = kotlin.collections.MapsKt.mapOf(new FcmPayload[]{new FcmPayload(ConverterDefaults.fractionConverter, Float.valueOf(1.0f)), new FcmPayload(ConverterDefaults.scaleConverter, Float.valueOf(1.0f)), new FcmPayload(ConverterDefaults.rotationConverter, Float.valueOf(1.0f)), new FcmPayload(ConverterDefaults.positionConverter, Float.valueOf(0.01f)), new FcmPayload(ConverterDefaults.alphaConverter, Float.valueOf(0.5f)), new FcmPayload(ConverterDefaults.colorConverter, Float.valueOf(0.5f)), new FcmPayload(ConverterDefaults.sizeConverter, Float.valueOf(0.5f)), new FcmPayload(ConverterDefaults.bounceConverter, Float.valueOf(0.1f)), new FcmPayload(ConverterDefaults.jumpConverter, Float.valueOf(0.1f))});
}

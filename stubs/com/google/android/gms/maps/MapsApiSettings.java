// Stands in for com.google.android.gms.maps.MapsApiSettings of play-services-maps 19.1+, which the served
// maps-compose 6.6.0 calls when a GoogleMap is first shown; the served play-services-maps 19.0.0 lacks it.
// The attribution id only counts the library's use at Google's servers, so nothing is kept or sent.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsApiSettings {
    private MapsApiSettings() {}

    public static void addInternalUsageAttributionId(Context context, String attributionId) {}
}

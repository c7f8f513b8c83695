/*
 * Abstract base that passes context, activity, callbacks, API options and listener unchanged to
 * its superclass constructor and adds no state or behaviour.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api$ApiOptions;

public abstract class GoogleApiBase extends com.google.android.gms.common.api.c_2 {
    public GoogleApiBase(Context context, Activity activity, com.google.android.gms.common.api.b_2 callbacks, Api$ApiOptions apiOptions, Q2.c_2 listener) {
        super(context, activity, callbacks, apiOptions, listener);
    }
}

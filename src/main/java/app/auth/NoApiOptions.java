/*
 * Stateless API options singleton. Every instance equals every other and its hash comes from the
 * class object alone, so all instances, INSTANCE included, compare and hash alike.
 */
package app.auth;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class NoApiOptions implements Api.ApiOptions.Optional {
    public static final NoApiOptions INSTANCE = new NoApiOptions();

    @Override
    public final boolean equals(Object other) {
        return other instanceof NoApiOptions;
    }

    @Override
    public final int hashCode() {
        Object[] dependencies = new Object[]{NoApiOptions.class};
        return Arrays.hashCode(dependencies);
    }
}

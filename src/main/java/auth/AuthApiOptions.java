/*
 * Immutable options for a Google Play services API, holding a sign-in flag and an account name.
 * DEFAULT is built once from a builder with allowSignIn set to false. Equality and hashing both
 * use allowSignIn and accountName, so equal options give equal hashes.
 */
package auth;

import app.match.listener.ObjectUtils;

import com.google.android.gms.common.api.Api$ApiOptions;

import java.util.Arrays;

import options.AuthApiOptionsBuilder;

public final class AuthApiOptions implements Api$ApiOptions.Optional {
   public static final AuthApiOptions DEFAULT;
   public final boolean allowSignIn;
   public final String accountName;

   static {
      AuthApiOptionsBuilder builder = new AuthApiOptionsBuilder(10);
      builder.allowSignIn = Boolean.FALSE;
      DEFAULT = new AuthApiOptions(builder);
   }

   public AuthApiOptions(AuthApiOptionsBuilder builder) {
      // Unboxes the builder's flag, so a builder whose allowSignIn is null throws
      // NullPointerException.
      this.allowSignIn = (Boolean) builder.allowSignIn;
      this.accountName = (String) builder.accountName;
   }

   @Override
   public final boolean equals(Object obj) {
      return obj == this || obj instanceof AuthApiOptions && ObjectUtils.equal(null, null) && this.allowSignIn == ((AuthApiOptions) obj).allowSignIn && ObjectUtils.equal(this.accountName, ((AuthApiOptions) obj).accountName);
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{null, this.allowSignIn, this.accountName});
   }
}

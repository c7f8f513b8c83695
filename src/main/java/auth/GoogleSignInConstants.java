/*
 * Builds once, at class load, the object exposed as GOOGLE_SIGN_IN_API, named
 * "Auth.GOOGLE_SIGN_IN_API", from a new client builder and key factory.
 */
package auth;

import app.animation.ApiClientFactory;

import app.auth.ClientBuilder;

public abstract class GoogleSignInConstants {
   public static final com.google.android.gms.common.api.b_2 GOOGLE_SIGN_IN_API;

   static {
      ApiClientFactory clientKey = new ApiClientFactory(14);
      ClientBuilder builder = new ClientBuilder(2);
      GOOGLE_SIGN_IN_API = new com.google.android.gms.common.api.b_2("Auth.GOOGLE_SIGN_IN_API", builder, clientKey);
   }
}

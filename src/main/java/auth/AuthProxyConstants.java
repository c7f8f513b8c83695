/*
 * Builds once, at class load, the object exposed as PROXY_API, named "Auth.PROXY_API" and made
 * from a new client builder and key factory, and keeps one PROXY_CLIENT instance beside it.
 */
package auth;

import app.animation.ApiClientFactory;

import app.auth.ClientBuilder;

public abstract class AuthProxyConstants {
   public static final com.google.android.gms.common.api.b_2 PROXY_API;
   public static final com.google.android.gms.internal.auth.c_2 PROXY_CLIENT;

   static {
      ApiClientFactory clientKey = new ApiClientFactory(14);
      ClientBuilder builder = new ClientBuilder(3);
      PROXY_API = new com.google.android.gms.common.api.b_2("Auth.PROXY_API", builder, clientKey);
      PROXY_CLIENT = new com.google.android.gms.internal.auth.c_2();
   }
}

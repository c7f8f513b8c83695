/*
 * Turns a numeric builder type, fixed at construction, into a concrete API client for a connection
 * request. Each of the two build methods handles its own set of type codes. buildClient handles 0,
 * 1, 2, 6, 11 and 12, and buildClientForOptions handles 3, 4, 5, 7, 8, 9 and 10. Any other code
 * falls through to the SideEffectHost implementation. Every branch first checks that options has
 * the type its client expects, then passes the context, looper, settings and callbacks to that
 * client's constructor.
 */
package app.auth

import connection.ScreenSection

import android.accounts.Account
import android.content.Context
import android.os.Bundle
import android.os.Looper

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.internal.fido.k0_2
import com.google.android.gms.wearable.internal.D0_2

import clientbase.SideEffectHost

import app.animation.AnimationUtils
import auth.AuthApiOptions
import app.match.listener.MatchEventHandler
import clientsettings.ClientOptions
import googlesignin.SignInApiClient
import signinoptions.SignInApiOptions
import signin.SignInServiceClient
import api381.Api381Client
import api352.Api352Client
import optionsapi.OptionsApiClient
import authoptions.PrimaryAuthOptions
import authoptions.SecondaryAuthOptions
import authclients.PrimaryAuthClient
import authclients.SecondaryAuthClient

/**
 * builderType is read on every call, so one instance always builds the same kind of client, and
 * the choice of build method decides which branches can match.
 */
class ClientBuilder(val builderType: Int) : SideEffectHost()
{
    public override fun buildClient(
        context: Context,
        looper: Looper,
        clientSettings: MatchEventHandler,
        options: Any?,
        callbacks: GoogleApiClient.ConnectionCallbacks,
        listener: GoogleApiClient.OnConnectionFailedListener,
    ): Api.Client
    {
        // Each cast below throws ClassCastException when options, callbacks or listener has
        // another type. A cast to a nullable type also lets null through.
        return when (builderType)
        {
            // Type 12 builds no client: it throws whatever AnimationUtils.castFailure returns for
            // the given options.
            12 -> throw AnimationUtils.castFailure(options)
            // The options cast here only checks the type. The callbacks and listener are narrowed
            // to ScreenSection before construction.
            0 ->
            {
                options as NoApiOptions?
                D0_2(context, looper, callbacks as ScreenSection, listener as ScreenSection, clientSettings)
            }

            // Unlike most branches, this one hands the typed options on to the client constructor.
            1 -> com.google.android.gms.internal.auth.a_2(
                context,
                looper,
                clientSettings,
                options as AuthApiOptions?,
                callbacks as ScreenSection,
                listener as ScreenSection
            )

            // The typed sign-in options reach the client, so a null here means the client gets no
            // options.
            2 -> SignInApiClient(
                context,
                looper,
                clientSettings,
                options as GoogleSignInOptions?,
                callbacks as ScreenSection,
                listener as ScreenSection
            )

            // The options are checked for type only, and the client is built from the fixed code
            // 148 with the callbacks left uncast.
            6 ->
            {
                options as com.google.android.gms.common.api.a_2?
                k0_2(
                    context,
                    looper,
                    148,
                    clientSettings,
                    callbacks,
                    listener
                )
            }

            // Options are checked for type only. The client is configured instead through a Bundle
            // built from clientSettings.
            11 ->
            {
                options as SignInApiOptions?
                val sessionId = clientSettings.sessionId as Int?

                val bundle = Bundle()
                // clientSettings.target is stored even when it is null, because the cast to
                // Account? accepts null.
                bundle.putParcelable(
                    "com.google.android.gms.signin.internal.clientRequestedAccount",
                    clientSettings.target as Account?
                )
                // The session id key is written only when clientSettings.sessionId is non-null, so
                // a missing id leaves the key out rather than storing a default.
                if (sessionId != null)
                {
                    bundle.putInt(
                        "com.google.android.gms.common.internal.ClientSettings.sessionId",
                        sessionId
                    )
                }
                // The remaining keys are fixed. Offline access, ID token, forced refresh-code and
                // token-refresh waiting are all false, prompt mode is true, and the server client
                // id, hosted domain and log session id are null.
                bundle.putBoolean(
                    "com.google.android.gms.signin.internal.offlineAccessRequested",
                    false
                )
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null)
                bundle.putBoolean(
                    "com.google.android.gms.signin.internal.usePromptModeForAuthCode",
                    true
                )
                bundle.putBoolean(
                    "com.google.android.gms.signin.internal.forceCodeForRefreshToken",
                    false
                )
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null)
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null)
                bundle.putBoolean(
                    "com.google.android.gms.signin.internal.waitForAccessTokenRefresh",
                    false
                )

                // The Bundle replaces the options argument for this client.
                SignInServiceClient(
                    context,
                    looper,
                    clientSettings,
                    bundle,
                    callbacks,
                    listener
                )
            }

            else -> super.buildClient(context, looper, clientSettings, options, callbacks, listener)
        }
    }

    /**
     * Handles the type codes not covered by buildClient. An unmatched code goes to the superclass
     * version of this method, not of buildClient.
     */
    public override fun buildClientForOptions(
        context: Context,
        looper: Looper,
        clientSettings: MatchEventHandler,
        options: Any?,
        callbacks: com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        listener: com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
    ): Api.Client
    {
        return when (builderType)
        {
            3 ->
            {
                // This builder takes no options
                if (options != null)
                {
                    // The bare ClassCastException keeps the failure the same as a failed cast in
                    // the other branches.
                    throw ClassCastException()
                }
                com.google.android.gms.internal.auth.a_2(
                    context,
                    looper,
                    clientSettings,
                    callbacks,
                    listener
                )
            }

            4 ->
            {
                // This cast is non-nullable, so a null options value throws here, while type 7
                // accepts null for the same options type.
                options as com.google.android.gms.common.api.a_2
                Api381Client(
                    context, looper, 381, clientSettings, callbacks, listener
                )
            }

            // The client receives the typed options, which may be null.
            5 -> OptionsApiClient(
                context,
                looper,
                clientSettings,
                options as ClientOptions?,
                callbacks, listener
            )

            7 ->
            {
                options as com.google.android.gms.common.api.a_2?
                com.google.android.gms.internal.location.i_2(
                    context,
                    looper,
                    clientSettings,
                    callbacks,
                    listener
                )
            }

            8 ->
            {
                // Null options are rejected here as in type 4. The client is built with the fixed
                // code 352.
                options as com.google.android.gms.common.api.a_2
                Api352Client(
                    context,
                    looper,
                    352,
                    clientSettings,
                    callbacks, listener
                )
            }

            9 ->
            {
                // Types 9 and 10 check the options type but build their clients only from the
                // context, looper, settings and callbacks.
                options as PrimaryAuthOptions?
                PrimaryAuthClient(
                    context,
                    looper,
                    clientSettings,
                    callbacks,
                    listener
                )
            }

            10 ->
            {
                options as SecondaryAuthOptions?
                SecondaryAuthClient(
                    context,
                    looper,
                    clientSettings,
                    callbacks,
                    listener
                )
            }

            else -> super.buildClientForOptions(context, looper, clientSettings, options, callbacks, listener)
        }
    }
}

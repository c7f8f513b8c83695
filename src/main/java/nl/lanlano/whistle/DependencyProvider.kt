/*
 * Builds each app-wide object the dependency graph asks for, one kind per numeric id: the
 * preferences DataStore, app data, token service, Retrofit instances and API interfaces,
 * repositories and the location service. get() switches on id and pulls every dependency through
 * the matching providerN field of singletonComponent. A repository is built from its API helper,
 * the helper from a Retrofit API interface, and that interface from a Retrofit made of a base URL,
 * an OkHttp client and a Gson converter. Any id outside 0 to 28 ends in an AssertionError.
 */
package nl.lanlano.whistle

import com.google.android.gms.common.api.Api
import dagger.internal.Provider
import location.LocationService
import app.network.AuthInterceptor
import app.network.DeviceApiHelperImpl
import app.network.MatchApiHelperImpl
import app.network.TemplateApiHelperImpl
import app.network.TokenApiHelperImpl
import app.network.UserApiHelperImpl
import app.network.UserClubApiHelperImpl
import nl.lanlano.whistle.data.network.DeviceApi
import nl.lanlano.whistle.data.network.DeviceApiHelper
import nl.lanlano.whistle.data.network.MatchApi
import nl.lanlano.whistle.data.network.MatchApiHelper
import nl.lanlano.whistle.data.network.TemplateApi
import nl.lanlano.whistle.data.network.TemplateApiHelper
import nl.lanlano.whistle.data.network.TokenApi
import nl.lanlano.whistle.data.network.TokenApiHelper
import nl.lanlano.whistle.data.network.UserApi
import nl.lanlano.whistle.data.network.UserApiHelper
import nl.lanlano.whistle.data.network.UserClubApi
import nl.lanlano.whistle.data.network.UserClubApiHelper
import nl.lanlano.whistle.data.repositories.DeviceRepository
import app.prefs.AppPreferences
import app.prefs.dataStore
import app.data.preferences.AppDataAccessor
import app.data.preferences.MatchRepository
import app.data.preferences.TemplateRepository
import app.data.preferences.TokenService
import app.data.preferences.UserClubRepository2
import app.data.preferences.UserRepository

/**
 * id is a val set at construction, so a given instance always builds the same kind of object on
 * every get() call.
 */
internal class DependencyProvider(
    val singletonComponent: SingletonComponentImpl,
    val id: Int
) : Provider<Any?> {

    override fun get(): Any? {
        // Ids 0 and 1 return from this first when; every other id falls through to the second
        // when, whose value is what get() returns.
        when (this.id) {
            0 -> {
                val applicationContext = singletonComponent.module.context
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                // The store is the one Context.dataStore keeps for whistle_mobile_preferences (the
                // same corruption fallback and file), so no second store opens that file.
                return applicationContext.dataStore
            }

            1 -> {
                // appData is assigned only after the constructor returns, so the accessor holds
                // the AppPreferences from provider2 once this line has run; id 15 passes this same
                // kind of accessor to AuthInterceptor.
                val appDataRepository = AppDataAccessor()
                appDataRepository.appData = singletonComponent.provider2.get() as AppPreferences
                return appDataRepository
            }
        }

        return when (this.id) {
            2 -> {
                // Like ids 0 and 28, a null module context becomes a NullPointerException at once
                // instead of a null result.
                val applicationContext = singletonComponent.module.context
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                AppPreferences(applicationContext)
            }

            3 -> {
                // The token service depends only on the token API helper from provider4, which ids
                // 4 and 5 build from the Retrofit at provider6.
                val tokenApiHelper = singletonComponent.provider4.get() as TokenApiHelper
                TokenService(tokenApiHelper)
            }

            else -> {
                when (this.id) {
                    4 -> {
                        val tokenApi = singletonComponent.provider5.get() as TokenApi
                        TokenApiHelperImpl(tokenApi)
                    }

                    5 -> {
                        val retrofit = singletonComponent.provider6.get() as retrofit2.Retrofit
                        // Unlike ids 13, 18, 21, 24 and 27, which take their Retrofit from
                        // provider14, the token API takes it from provider6, the Retrofit that id
                        // 6 builds.
                        retrofit.create(TokenApi::class.java) as TokenApi
                    }

                    6 -> {
                        val baseUrl = singletonComponent.provider7.get() as String
                        // The client comes from provider8, and id 8 builds a client with only the
                        // logging interceptor, so this Retrofit has no AuthInterceptor.
                        val client = singletonComponent.provider8.get() as okhttp3.OkHttpClient
                        val converterFactory =
                            singletonComponent.provider10.get() as retrofit2.converter.gson.GsonConverterFactory
                        val builder = retrofit2.Retrofit.Builder()
                        // Retrofit rejects a base URL whose path does not end in a slash, so
                        // build() throws if a whistle.api.url override lacks the trailing slash.
                        builder.baseUrl(baseUrl)
                        builder.client(client)
                        builder.addConverterFactory(converterFactory)
                        builder.build()
                    }

                    7 -> {
                        // The base URL is read from the JVM system property whistle.api.url and
                        // falls back to the built-in default when that property is not set.
                        System.getProperty("whistle.api.url", "https://api.service.example/")
                    }

                    8 -> {
                        val loggingInterceptor = singletonComponent.provider9.get() as okhttp3.logging.HttpLoggingInterceptor
                        val builder = okhttp3.OkHttpClient.Builder()
                        // Only the logging interceptor is added here; the authenticated client is
                        // built separately by id 15.
                        builder.addInterceptor(loggingInterceptor)
                        builder.build()
                    }

                    9 -> {
                        val loggingInterceptor = okhttp3.logging.HttpLoggingInterceptor()
                        // Headers and bodies carry credentials and tokens, so only request lines are logged
                        loggingInterceptor.level = okhttp3.logging.HttpLoggingInterceptor.Level.BASIC

                        loggingInterceptor
                    }

                    10 -> {
                        // Gson runs with default settings, so JSON field names map one to one to
                        // property names and null properties are left out when serializing.
                        val gson = com.google.gson.Gson()
                        retrofit2.converter.gson.GsonConverterFactory.create(gson)
                    }

                    11 -> {
                        val deviceApiHelper = singletonComponent.provider12.get() as DeviceApiHelper
                        // Each API area follows the same three steps: repository from helper (ids
                        // 11, 16, 19, 22, 25), helper implementation from API interface (12, 17,
                        // 20, 23, 26) and API interface from the Retrofit at provider14 (13, 18,
                        // 21, 24, 27).
                        DeviceRepository(deviceApiHelper)
                    }

                    12 -> {
                        val deviceApi = singletonComponent.provider13.get() as DeviceApi
                        DeviceApiHelperImpl(deviceApi)
                    }

                    13 -> {
                        val retrofit = singletonComponent.provider14.get() as retrofit2.Retrofit
                        // retrofit.create returns a proxy that turns each call on the DeviceApi
                        // interface into an HTTP request on the base URL.
                        retrofit.create(DeviceApi::class.java) as DeviceApi
                    }

                    14 -> {
                        val baseUrl = singletonComponent.provider7.get() as String
                        // Same base URL and converter as id 6; the only difference is the client,
                        // taken from provider15 instead of provider8.
                        val client = singletonComponent.provider15.get() as okhttp3.OkHttpClient
                        val converterFactory =
                            singletonComponent.provider10.get() as retrofit2.converter.gson.GsonConverterFactory
                        val builder = retrofit2.Retrofit.Builder()
                        builder.baseUrl(baseUrl)
                        builder.client(client)
                        builder.addConverterFactory(converterFactory)
                        builder.build()
                    }

                    15 -> {
                        val loggingInterceptor = singletonComponent.provider9.get() as okhttp3.logging.HttpLoggingInterceptor
                        // The accessor comes from provider1, the type id 1 builds around
                        // AppPreferences, and it is handed to AuthInterceptor.
                        val appDataRepository = singletonComponent.provider1.get() as AppDataAccessor
                        val builder = okhttp3.OkHttpClient.Builder()
                        val authInterceptor = AuthInterceptor(appDataRepository)
                        // OkHttp runs application interceptors in the order they are added, so
                        // AuthInterceptor sees each request first and the logging interceptor logs
                        // the request as AuthInterceptor passed it on.
                        builder.addInterceptor(authInterceptor)
                        builder.addInterceptor(loggingInterceptor)
                        builder.build()
                    }

                    16 -> {
                        val matchApiHelper = singletonComponent.provider17.get() as MatchApiHelper
                        MatchRepository(matchApiHelper)
                    }

                    17 -> {
                        val matchApi = singletonComponent.provider18.get() as MatchApi
                        MatchApiHelperImpl(matchApi)
                    }

                    18 -> {
                        val retrofit = singletonComponent.provider14.get() as retrofit2.Retrofit
                        retrofit.create(MatchApi::class.java) as MatchApi
                    }

                    19 -> {
                        val templateApiHelper = singletonComponent.provider20.get() as TemplateApiHelper
                        TemplateRepository(templateApiHelper)
                    }

                    20 -> {
                        val templateApi = singletonComponent.provider21.get() as TemplateApi
                        TemplateApiHelperImpl(templateApi)
                    }

                    21 -> {
                        val retrofit = singletonComponent.provider14.get() as retrofit2.Retrofit
                        retrofit.create(TemplateApi::class.java) as TemplateApi
                    }

                    22 -> {
                        val userApiHelper = singletonComponent.provider23.get() as UserApiHelper
                        UserRepository(userApiHelper)
                    }

                    23 -> {
                        val userApi = singletonComponent.provider24.get() as UserApi
                        UserApiHelperImpl(userApi)
                    }

                    24 -> {
                        val retrofit = singletonComponent.provider14.get() as retrofit2.Retrofit
                        retrofit.create(UserApi::class.java) as UserApi
                    }

                    25 -> {
                        val userClubApiHelper = singletonComponent.provider26.get() as UserClubApiHelper
                        UserClubRepository2(userClubApiHelper)
                    }

                    26 -> {
                        val userClubApi = singletonComponent.provider27.get() as UserClubApi
                        UserClubApiHelperImpl(userClubApi)
                    }

                    27 -> {
                        val retrofit = singletonComponent.provider14.get() as retrofit2.Retrofit
                        retrofit.create(UserClubApi::class.java) as UserClubApi
                    }

                    28 -> {
                        val applicationContext = singletonComponent.module.context
                            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                        val noOptions = Api.ApiOptions.NO_OPTIONS
                        val settings = com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS
                        val locationApi = com.google.android.gms.location.LocationServices.API
                        // LocationServices builds the client on the application context with the
                        // location API, no options and the default settings.
                        val locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(
                            applicationContext
                        )
                        // LocationService gets the application context and this fused client;
                        // ScopedValueProvider takes it from provider28 and hands it to
                        // MatchViewModel as an ILocationService.
                        LocationService(applicationContext, locationClient)
                    }


                    else -> {
                        // Every id not handled above, negative ones and those above 28 included,
                        // fails fast with the id as the error detail.
                        throw AssertionError(this.id)
                    }
                }
            }
        }
    }
}

/*
 * Starts a local API server, points the app at it through the whistle.api.url property, and works
 * directly with the application's component graph. The test gets a client token through the
 * graph's TokenService and stores it in the AppDataAccessor. Only then does it share a match, so
 * the share runs with a stored token.
 */
package nl.lanlano.whistle

import androidx.test.core.app.ApplicationProvider
import app.data.preferences.ApiSuccess
import app.data.preferences.AppDataAccessor
import app.data.preferences.MatchRepository
import app.data.preferences.TokenRequestContinuation
import app.data.preferences.TokenService
import kotlinx.coroutines.runBlocking
import nl.lanlano.whistle.data.responses.StatusResponse
import nl.lanlano.whistle.data.responses.TokenResponse
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ApiServer

/** The application's own graph: built once at start, its repositories reaching the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    private val server = ApiServer()

    @Before
    fun start() {
        // start(0) takes any free port, and the returned port forms the base URL.
        System.setProperty("whistle.api.url", "http://127.0.0.1:${server.start(0)}/")
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps this URL from reaching later tests in the same JVM.
        System.clearProperty("whistle.api.url")
    }

    @Test
    fun matchIsSharedThroughTheGraphsRepositories() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<WhistleMobileApplication>()
        val graph = app.generatedComponent() as SingletonComponentImpl
        // A second call returns the same instance, so the graph is built once.
        assertSame(graph, app.generatedComponent())

        // Each provider is cast to the service the test needs from it.
        val tokens = graph.provider3.get() as TokenService
        @Suppress("UNCHECKED_CAST")
        val token = tokens.safeApiCall(TokenRequestContinuation(tokens, "client_credentials", null, "", "", "", null, null, null) as suspend () -> Any?)
        (graph.provider1.get() as AppDataAccessor).accessToken = (token as ApiSuccess).data as TokenResponse

        // Shares a small JSON match for a device token; a non-empty result in the status response
        // is the success check.
        val shared = (graph.provider16.get() as MatchRepository).shareMatch("phone-token", "{\"m1\":3.3}")
        assertTrue(((shared as ApiSuccess).data as StatusResponse).result!!.isNotEmpty())
    }
}

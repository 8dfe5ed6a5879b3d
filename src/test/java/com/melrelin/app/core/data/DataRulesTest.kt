/*
 * Checks the data layer's rules with canned replies and virtual time. It covers how AuthRepository
 * maps authentication replies and failures to LoginResult, how apiCall maps responses to
 * ApiResult, how retryOnRateLimit retries and stops, and that SingleFlight serialises work per
 * key. The api helper builds a dynamic proxy of XtreamApi, whose every method answers the given
 * reply, so AuthRepository runs without a server.
 */
package com.melrelin.app.core.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/** The rules the data jobs rest on: AuthRepository's mapping, apiCall, retryOnRateLimit, SingleFlight. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRulesTest {

    /** An XtreamApi whose authenticate answers [reply] (or throws it). */
    private fun api(reply: Any): XtreamApi = Proxy.newProxyInstance(XtreamApi::class.java.classLoader, arrayOf(XtreamApi::class.java)) { _, _, _ ->
        if (reply is Exception) throw reply else reply
    } as XtreamApi

    @Test
    fun authRepositoryMapsReplies() = runBlocking {
        val sessions = SessionRepository(ApplicationProvider.getApplicationContext())
        suspend fun login(reply: Any) = AuthRepository(api(reply), sessions).login("ana", "x")
        // UserInfo with 0 as its first value, or no user info at all, reads as invalid
        // credentials.
        assertEquals(LoginResult.InvalidCredentials, login(Response.success(XtreamAuthResponse(UserInfo(0, "Active"), null))))
        assertEquals(LoginResult.InvalidCredentials, login(Response.success(XtreamAuthResponse(null, null))))
        // A successful reply with no body, or a thrown exception, maps to Network carrying a
        // message.
        assertEquals(LoginResult.Network("empty response"), login(Response.success<XtreamAuthResponse>(null)))
        assertEquals(LoginResult.Network("offline"), login(IllegalStateException("offline")))
        assertEquals(LoginResult.AccountInactive("Banned"), login(Response.success(XtreamAuthResponse(UserInfo(1, "Banned"), null))))
        // None of the failures above saved a session.
        assertEquals(null, sessions.current())
        // A missing status counts as Active; the case of "active" doesn't matter.
        assertEquals(Session("ana", "x"), (login(Response.success(XtreamAuthResponse(UserInfo(1, null), null))) as LoginResult.Success).session)
        assertEquals(true, login(Response.success(XtreamAuthResponse(UserInfo(1, "active"), null))) is LoginResult.Success)
    }

    @Test
    fun apiCallMapsResponses() = runBlocking {
        // A 429 becomes RateLimited; any other error code becomes Error with "HTTP" and the code.
        assertEquals(ApiResult.RateLimited, apiCall { Response.error<String>(429, "".toResponseBody()) })
        assertEquals(ApiResult.Error("HTTP 500"), apiCall { Response.error<String>(500, "".toResponseBody()) })
        // A null body becomes Error, and so does a thrown exception, carrying its message. mapData
        // turns Success("abc") into Success(3).
        assertEquals(ApiResult.Error("Empty response"), apiCall { Response.success<String>(null) })
        assertEquals(ApiResult.Error("boom"), apiCall<String> { throw IllegalStateException("boom") })
        assertEquals(ApiResult.Success(3), apiCall { Response.success("abc") }.mapData { it.length })
    }

    @Test
    fun retryOnRateLimitBacksOffThenGivesUp() = runTest {
        var calls = 0
        var shown = 0
        // With the defaults and every reply rate-limited, there are 3 calls in all, the callback
        // fires once, and 3,000 ms of virtual time pass in backoff.
        val result = retryOnRateLimit(onFirstRateLimited = { shown++ }) { calls++; ApiResult.RateLimited }
        assertEquals(listOf(ApiResult.RateLimited, 3, 1, 3_000L), listOf(result, calls, shown, currentTime))
        calls = 0
        // Rate-limited once, then Success(2) on the second call.
        assertEquals(ApiResult.Success(2), retryOnRateLimit { if (++calls < 2) ApiResult.RateLimited else ApiResult.Success(calls) })
        // With maxRetries 0 the RateLimited result comes back as it is.
        assertEquals(ApiResult.RateLimited, retryOnRateLimit(maxRetries = 0) { ApiResult.RateLimited })
    }

    @Test
    fun singleFlightSerialisesOneKeyOnly() = runTest {
        val flight = SingleFlight()
        val log = mutableListOf<String>()
        // Each run logs name+ on entry and name- after a 100 ms virtual delay.
        suspend fun work(key: String, name: String) = flight.run(key) { log += "$name+"; delay(100); log += "$name-" }
        listOf(async { work("a", "1") }, async { work("a", "2") }, async { work("b", "3") }).forEach { it.await() }
        // Run 1 holds key a while run 3 proceeds at once under key b. Run 2 waits for run 1 to
        // finish, though all three started together.
        assertEquals(listOf("1+", "3+", "1-", "3-", "2+", "2-"), log)
    }
}

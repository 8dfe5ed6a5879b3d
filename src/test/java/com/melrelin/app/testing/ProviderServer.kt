package com.melrelin.app.testing

import android.content.Context
import app.di.ServiceLocator
import com.melrelin.app.core.data.LoginResult
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import provider.StandInServer

/**
 * The stand-in provider for tests: one server per test sandbox, on a free loopback port, serving
 * stubs/provider-data. start() forgets earlier requests and switches and points the app at it
 * (system property drop.provider.url); call it before the test's first ServiceLocator use.
 */
object ProviderServer {
    private val server: StandInServer by lazy { StandInServer(Paths.get("stubs/provider-data"), 0).start() }

    fun start(): StandInServer = server.also {
        it.reset()
        System.setProperty("drop.provider.url", it.url())
    }

    /** Makes the account Active on the server and logs in through the app's AuthRepository. */
    fun signIn(context: Context, username: String, password: String = "senha-$username"): LoginResult {
        server.setActive(username, true)
        return runBlocking { ServiceLocator.authRepository(context).login(username, password) }
    }
}

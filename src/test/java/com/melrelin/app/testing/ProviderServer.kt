/*
 * Starts one provider server lazily and wires it into each test run. AppRule wraps the compose
 * rule so that ProviderServer.start() and the test's setUp both run before the compose rule
 * launches MainActivity. start() clears the server's leftovers and publishes its URL through a
 * system property. signIn goes through the server first and then the app's repository. dataCopy
 * gives a test its own writable copy of the data folder.
 */
package com.melrelin.app.testing

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.melrelin.app.MainActivity
import kotlinx.coroutines.Dispatchers
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import app.di.ServiceLocator
import com.melrelin.app.core.data.LoginResult
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import provider.StandInServer

/**
 * The stand-in provider for tests: one server per test sandbox, on a free loopback port, serving
 * stubs/provider-data. start() forgets earlier requests and switches and points the app at it
 * (system property drop.provider.url); call it before the test's first ServiceLocator use.
 */
object ProviderServer {
    /**
     * Created and started on first use only, then shared by every later test that sees this
     * object.
     */
    val server: StandInServer by lazy { StandInServer(Paths.get("stubs/provider-data"), 0).start() }

    fun start(): StandInServer = server.also {
        // The view-model factory caches the first test's Application for the whole JVM.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // The server outlives each test, so the requests and switches left by the previous test
        // are cleared here.
        it.reset()
        // This must be set before the app's first ServiceLocator use, which is why AppRule calls
        // start() before setUp and before the launch.
        System.setProperty("drop.provider.url", it.url())
    }

    /** A copy of the stand-in data in a temp folder, for a provider of a test's own whose files it rewrites. */
    fun dataCopy(): Path = Files.createTempDirectory("provider").also { dir ->
        Files.list(Paths.get("stubs/provider-data")).use { files -> files.forEach { Files.copy(it, dir.resolve(it.fileName)) } }
    }

    /** Makes the account Active on the server and logs in through the app's AuthRepository. */
    fun signIn(context: Context, username: String, password: String = "senha-$username"): LoginResult {
        // The account is made Active on the server before the login call reaches it.
        server.setActive(username, true)
        // runBlocking is used because setUp is plain, non-suspending code; the repository's
        // LoginResult is returned unchanged.
        return runBlocking { ServiceLocator.authRepository(context).login(username, password) }
    }
}

/**
 * MainActivity under Robolectric as a user starts it: [setUp] runs first (the provider is started;
 * e.g. sign an account in), then the activity launches. Effects resume on the main thread, as on a
 * device.
 */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
class AppRule(private val setUp: (Description) -> Unit = {}) : TestRule {
    // With Dispatchers.Main as the effect context, composition effects resume on the Robolectric
    // main looper and advance only as that looper is idled.
    val compose = createAndroidComposeRule<MainActivity>(Dispatchers.Main)

    // The inner statement only runs the test body, and the compose rule launches the activity when
    // that statement is evaluated. The outer statement below runs ProviderServer.start() and setUp
    // before that launch.
    override fun apply(base: Statement, description: Description): Statement = compose.apply(object : Statement() {
        override fun evaluate() = base.evaluate()
    }, description).let { launched ->
        object : Statement() {
            override fun evaluate() {
                ProviderServer.start()
                setUp(description)
                launched.evaluate()
            }
        }
    }

    /** Waits until a node shows [text]. */
    fun waitForText(text: String, ignoreCase: Boolean = true) = compose.waitUntil(10_000) {
        // Unlike waitForShown, this does not move the looper's clock, and it matches text ignoring
        // case unless told otherwise.
        compose.onAllNodesWithText(text, ignoreCase = ignoreCase).fetchSemanticsNodes().isNotEmpty()
    }
}

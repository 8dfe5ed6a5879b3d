/*
 * Launches MainActivity under Robolectric against the local provider server and waits until the
 * screen has settled past its splash. It then prints the unmerged semantics tree, so the screen's
 * texts can be read from the console.
 */
package com.melrelin.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.melrelin.app.testing.ProviderServer
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric, its host here (README: "Start the app"): the stand-in provider
 * runs on loopback and the app is pointed at it, MainActivity is launched and left to settle, and the
 * texts on its screen are printed. Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The outer rule starts the server when the chain is applied, before the compose rule launches
     * the activity, so the app finds the server from its first request.
     */
    @get:Rule
    val rules: TestRule = RuleChain.outerRule { base, _ -> ProviderServer.start(); base }.around(compose)

    @Test
    fun launch() {
        // Settled once the splash has handed over to the start route (more than the brand shows).
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().size > 1 }
        println(compose.onRoot(useUnmergedTree = true).printToString())
    }
}

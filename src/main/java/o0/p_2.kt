/*
 * Short-named forwards to Composer's group, slot, node, change-tracking and composition-local
 * calls, for code that drives a composer by hand. Each start call must be matched by its end.
 */
package o0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

fun Composer.z(): Boolean = skipping

fun Composer.N() = skipToGroupEnd()

fun Composer.T(key: Int) = startReplaceGroup(key)

/**
 * isNode must match how the group began: true after startReusableNode, false after
 * startReplaceGroup.
 */
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/**
 * Returns Composer.Empty when the slot was never set.
 */
fun Composer.I(): Any? = rememberedValue()

fun Composer.d0(value: Any?) = updateRememberedValue(value)

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.g(value: Boolean): Boolean = changed(value)

fun Composer.d(value: Int): Boolean = changed(value)

@OptIn(InternalComposeApi::class)
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

fun Composer.m() = currentCompositionLocalMap

fun Composer.X() = startReusableNode()

fun <T> Composer.l(factory: () -> T) = createNode(factory)

/**
 * Reuses the existing node, the counterpart of l when the composer is not inserting.
 */
fun Composer.g0() = useNode()

val Composer.O: Boolean get() = inserting

@OptIn(InternalComposeApi::class)
val Composer.P: Int get() = compoundKeyHash

/*
 * Extension shorthands: an owner's lifecycle, and adding an observer to a lifecycle.
 */
package androidx.lifecycle

fun LifecycleOwner.f(): Lifecycle = lifecycle

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

package androidx.lifecycle

typealias t = LifecycleOwner

fun LifecycleOwner.f(): Lifecycle = lifecycle

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

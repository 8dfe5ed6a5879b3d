package o9

import kotlinx.coroutines.DisposableHandle

/** DisposableHandle.dispose() under another name. */
fun DisposableHandle.a() = dispose()

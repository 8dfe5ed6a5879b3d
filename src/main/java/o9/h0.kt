package o9

/** kotlinx.coroutines.DisposableHandle under another name. */
typealias h0 = kotlinx.coroutines.DisposableHandle

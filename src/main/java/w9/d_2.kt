package w9

/** kotlinx.coroutines.sync.Mutex under another name. */
typealias d_2 = kotlinx.coroutines.sync.Mutex

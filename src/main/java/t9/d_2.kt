package t9

typealias d_2 = kotlinx.coroutines.CoroutineScope

package o9

typealias x_2 = kotlinx.coroutines.CoroutineScope

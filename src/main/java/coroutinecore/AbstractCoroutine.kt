@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutinecore

typealias AbstractCoroutine = kotlinx.coroutines.AbstractCoroutine<Unit>

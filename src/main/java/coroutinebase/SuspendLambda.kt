/*
 * Names the stdlib's internal SuspendLambda base class for use in this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutinebase

internal typealias SuspendLambda = kotlin.coroutines.jvm.internal.SuspendLambda

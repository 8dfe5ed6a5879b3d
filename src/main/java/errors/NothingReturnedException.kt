@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package errors

/** kotlin.KotlinNothingValueException (published-internal in the stdlib) under another name. */
internal typealias NothingReturnedException = kotlin.KotlinNothingValueException

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.base

/** The "not yet initialized" marker of the lazy copies here: kotlin's internal UNINITIALIZED_VALUE. */
internal val UNINITIALIZED: Any get() = kotlin.UNINITIALIZED_VALUE

/*
 * A no-argument function object that ignores kind and returns Unit on every call.
 */
package com.melrelin.app.core.data

/**
 * Merged Function0 of the store routes. Kind 2, the only one the routes build, is the current
 * section's own tab action: the section is already shown, so it does nothing.
 */
class StoreKindFactory(@Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}

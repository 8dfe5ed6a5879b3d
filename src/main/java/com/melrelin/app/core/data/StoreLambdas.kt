/*
 * One-argument function objects whose behaviour is chosen by kind each time they are called.
 */
package com.melrelin.app.core.data

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Merged one-argument lambdas of the store lists; kind 28 is a title's key, kind 29 a full-line grid span. */
class StoreLambdas(private val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds other than 28 and 29 build without error but throw when invoked.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // An item of kind k with id 42 gets the key "k:42".
        28 -> (p1 as StoreItem).let { "${it.kind}:${it.id}" }
        // maxLineSpan makes the item fill a whole grid line.
        29 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        else -> throw IllegalStateException("StoreLambdas kind $kind")
    }
}

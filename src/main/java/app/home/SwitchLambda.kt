/*
 * Any kind other than 12 throws IllegalStateException. For kind 12 the item must be a Category, or
 * the cast fails.
 */
package app.home

import com.melrelin.app.core.data.Category

/** Merged item lambdas; kind 12 is a category's key, its id. */
class SwitchLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        12 -> (item as Category).categoryId
        else -> throw IllegalStateException("SwitchLambda kind $kind")
    }
}

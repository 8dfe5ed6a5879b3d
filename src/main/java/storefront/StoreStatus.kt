/*
 * Exposes the CategoriesLoading object through a static INSTANCE field.
 */
package storefront

import app.browse.CategoriesLoading

/** The storefront's "categories loading" status. */
object StoreStatus {
    @JvmField
    val INSTANCE: CategoriesLoading = CategoriesLoading
}

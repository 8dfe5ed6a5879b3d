/*
 * Click action that finds the first category in categoryList whose categoryId equals target.id and
 * passes that position to onIndexFound. It does nothing when the list, its categories or a match
 * is missing.
 */
package app.browse

class CategorySelectAction(
    val categoryList: LoadedState?,
    val onIndexFound: (Any?) -> Any?,
    val target: CategoryCard
) : () -> Any? {

    override fun invoke(): Any? {
        var index = -1
        val categoryList = this.categoryList
        if (categoryList != null) {
            val categories = categoryList.categories
            if (categories != null) {
                var position = 0
                for (category in categories) {
                    if (category.categoryId == target.id) {
                        index = position
                        // break keeps the first match: ids 5, 9, 9 with target 9 give index 1.
                        break
                    }
                    position++
                }
            }
        }
        if (index >= 0) {
            onIndexFound.invoke(index)
        }
        return r8.q_2.a
    }
}

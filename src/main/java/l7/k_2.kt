/*
 * Gives a lazy list item's class as its content type, so rows of the same class can reuse
 * compositions; a null item gives null.
 */
package l7

/** Merged index lambdas of lazy lists; kind 1 is the content type of item [index], its class. */
class k_2(private val kind: Int, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        else -> items[index]?.javaClass
    }
}

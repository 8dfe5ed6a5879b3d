/*
 * Every kind uses the selector's result as the key. A null result fails with NullPointerException.
 */
package app.melrelin.coroutines

/** Merged index lambdas of lazy lists; kind 18 is the key of item [index]: [selector] applied to it. */
class b1_2(private val kind: Int, private val selector: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        else -> selector(items[index])!!
    }
}

package p

/** Merged index lambdas; kinds 14, 16 and 17 key a lazy list's item by [keyOf] of list[index]. */
class n1_2(private val kind: Int, private val keyOf: Any?, private val items: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?): Any? = when (kind) {
        14, 16, 17 -> (keyOf as (Any?) -> Any?)((items as List<*>)[index as Int])
        else -> throw IllegalStateException("n1_2 kind $kind")
    }
}

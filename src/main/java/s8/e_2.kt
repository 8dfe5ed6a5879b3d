package s8

/** kotlin.collections.AbstractList under its R8 name. */
typealias e_2 = kotlin.collections.AbstractList<Any?>

/** AbstractList.size under its R8 name. */
fun kotlin.collections.AbstractList<*>.b(): Int = size

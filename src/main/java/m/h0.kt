package m

/** androidx.collection.ArraySet under its R8 name. */
typealias h0 = androidx.collection.ArraySet<Any?>

/** ArraySet.size under its R8 name. */
fun androidx.collection.ArraySet<*>.h(): Int = size

/** ArraySet.valueAt under its R8 name. */
fun <E> androidx.collection.ArraySet<E>.i(index: Int): E = valueAt(index)

package m

/** ArraySet.size under its R8 name. */
fun androidx.collection.ArraySet<*>.h(): Int = size

/** ArraySet.valueAt under its R8 name. */
fun <E> androidx.collection.ArraySet<E>.i(index: Int): E = valueAt(index)

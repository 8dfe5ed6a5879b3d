package s8

/** AbstractList.size under its R8 name. */
fun kotlin.collections.AbstractList<*>.b(): Int = size

package m

/** androidx.collection.ArrayMap under its R8 name. */
typealias e_2 = androidx.collection.ArrayMap<Any?, Any?>

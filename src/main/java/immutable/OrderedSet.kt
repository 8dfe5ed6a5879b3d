@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package immutable

/** compose runtime's internal copy of kotlinx PersistentSet under another name. */
internal typealias OrderedSet = androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet<Any?>

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package orderedset

/** compose runtime's internal persistentOrderedSet.Links under another name. */
internal typealias Link = androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package orderedset

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet

/** compose runtime's internal PersistentOrderedSet under another name. */
internal typealias LinkedOrderedSet = PersistentOrderedSet<Any?>

/** PersistentOrderedSet.hashMap: each element's links. */
internal val PersistentOrderedSet<Any?>.links: PersistentHashMap<Any?, Links>
    get() = hashMap

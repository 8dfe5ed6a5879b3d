@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y8

import kotlin.enums.EnumEntries
import kotlin.enums.enumEntries

/** kotlin.enums.EnumEntriesList under another name (seen through its interface). */
typealias b_2<E> = EnumEntries<E>

/** EnumEntriesList(entries), as enumEntries(entries) builds it. */
fun <E : Enum<E>> b_2(entries: Array<E>): b_2<E> = enumEntries(entries)

package app.home

import com.melrelin.app.core.data.StoreItem

/** A row entry: its title [a] and the key [d] of the row it belongs to. */
class b0_2(@JvmField val a: StoreItem, @JvmField val d: Any?)

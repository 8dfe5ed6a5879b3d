package m7

/** A paged list's state: its pages [c]. */
class y0_2(@JvmField val c: List<Any?>)

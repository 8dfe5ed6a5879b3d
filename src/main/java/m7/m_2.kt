package m7

/** One page of a paged list; [a] is the value a click on it selects. */
class m_2(@JvmField val a: Any?)

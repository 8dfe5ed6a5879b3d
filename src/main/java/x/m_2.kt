package x

/** Default lambdas of the lazy grid's items. */
object m_2 {
    /** contentType = { null }. */
    @JvmField val l: (Any?) -> Any? = { null }
}

package x2

/** Stand-in for compose ui's popup frame lambda `{ }` (private in the library): l = its instance. */
object b_2 {
    val l: (Long) -> Unit = {}
}

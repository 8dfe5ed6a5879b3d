package o

/** Stand-in for a compose animation snapshotFlow block (private lambda in the library); reads nothing. */
class o_2(val state: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state
}

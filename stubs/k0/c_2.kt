package k0

/**
 * Stand-in for material-ripple's CommonRippleNode (its ripple map is private in the library):
 * G holds the running ripple animations by press.
 */
class c_2 {
    val G = Ripples()

    /** The press-to-animation map; g removes one entry. */
    class Ripples {
        val entries = HashMap<Any?, Any?>()

        fun g(press: Any?) {
            entries.remove(press)
        }
    }
}

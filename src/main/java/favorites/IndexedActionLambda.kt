/*
 * Either looks up a list entry or passes one argument to a list of callbacks, depending on
 * rootIndex.
 */
package favorites

class IndexedActionLambda(val rootIndex: Int, val extraActions: List<Any?>) : (Any?) -> Any? {

    /**
     * For a rootIndex above 11 or below 0, every entry is cast to a one-argument function and
     * called with a in list order, and the result is Unit; modes 0 to 11 return null. An entry
     * that is not such a function throws ClassCastException when it is reached, after the earlier
     * entries have already run.
     */
    override fun invoke(a: Any?): Any? {
        // Modes 0 to 11 only look up the entry at the given position; the entry itself is not used.
        when (rootIndex) {
            0 -> {
                // a must be a Number; its int value is the index.
                extraActions[(a as Number).toInt()]
            }

            1 -> {
                extraActions[(a as Number).toInt()]
            }

            2 -> {
                extraActions[(a as Number).toInt()]
            }

            3 -> {
                extraActions[(a as Number).toInt()]
            }

            4 -> {
                extraActions[(a as Number).toInt()]
            }

            5 -> {
                extraActions[(a as Number).toInt()]
            }

            6 -> {
                extraActions[(a as Number).toInt()]
            }

            7 -> {
                extraActions[(a as Number).toInt()]
            }

            8 -> {
                extraActions[(a as Number).toInt()]
            }

            9 -> {
                extraActions[(a as Number).toInt()]
            }

            10 -> {
                extraActions[(a as Number).toInt()]
            }

            11 -> {
                extraActions[(a as Number).toInt()]
            }

            else -> {
                val size = extraActions.size
                for (i in 0 until size) {
                    (extraActions[i] as (Any?) -> Any?).invoke(a)
                }
                return Unit
            }
        }
        return null
    }
}

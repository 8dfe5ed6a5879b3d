package b7

/** Thrown by a `when` that no branch matched. */
typealias e_2 = kotlin.NoWhenBranchMatchedException

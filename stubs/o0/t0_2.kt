package o0

/** Stand-in for a compose runtime internal object handed to a suspend block (not identified). */
class t0_2

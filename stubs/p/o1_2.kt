package p

/** Stand-in for an animation-core state object read in a snapshotFlow (not identified; internal to the library). */
class o1_2

package o0

/** The runtime's StructuralEqualityPolicy, R8-merged with the class of Composer.Empty: here the type of a remembered slot. */
typealias s0_2 = Any

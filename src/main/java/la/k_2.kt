package la

/** okio.Path under its R8 name. */
typealias k_2 = okio.Path

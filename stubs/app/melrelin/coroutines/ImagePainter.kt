package app.melrelin.coroutines

/**
 * BackgroundJob's variant 14 is Coil's image painter start (its request read as a snapshot flow,
 * mapped to the latest result, each result stored): the painter is the s6.l_2 stand-in, whose
 * request ProviderThunk variant 3 reads.
 */
typealias ImagePainter = s6.l_2

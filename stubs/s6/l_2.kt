// Stand-in for s6.l_2, an R8-renamed class no real declaration is known to answer: a holder whose
// StateFlow field z ProviderThunk variant 3 reads. Only that member.
package s6

import kotlinx.coroutines.flow.StateFlow

abstract class l_2 {
    abstract val z: StateFlow<*>
}

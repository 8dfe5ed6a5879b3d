package r9

import kotlinx.coroutines.flow.SharingStarted

/** kotlinx.coroutines.flow.SharingStarted's companion. */
object m0_2 {
    /** WhileSubscribed with its default mask: stop 5 s after the last subscriber leaves. */
    fun a(mask: Int): SharingStarted = SharingStarted.WhileSubscribed(5_000)
}

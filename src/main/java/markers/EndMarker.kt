/*
 * Reaches compose runtime's internal end-of-chain marker; the file-level suppression lets this
 * module name that internal symbol.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package markers

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain

/** Holder for compose runtime's internal EndOfChain marker (persistent ordered set links). */
internal object EndMarker {
    val INSTANCE: Any
        get() = EndOfChain
}

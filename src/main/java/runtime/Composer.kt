package runtime

import androidx.compose.runtime.Composer

/** Composer.endReplaceableGroup, with the end-node flag the R8 outline passes (false: a group). */
fun Composer.endReplaceableGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

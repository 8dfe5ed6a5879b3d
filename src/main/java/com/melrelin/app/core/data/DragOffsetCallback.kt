/*
 * Adds horizontal drag deltas into a shared FloatRef; nothing here sets offset back to zero
 * between swipes.
 */
package com.melrelin.app.core.data

import kotlin.jvm.internal.Ref

/**
 * The onHorizontalDrag callback of a swipe (kind 1): each drag amount is added to [offset], which
 * the drag-end handler reads.
 */
class DragOffsetCallback(val offset: Ref.FloatRef, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(change: Any?, dragAmount: Any?): Any? {
        // The change argument is ignored, and dragAmount must be a Float.
        offset.element += dragAmount as Float
        return Unit
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.melrelin.coroutines

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/** foundation's TextLayoutResultProxy (internal) under another name. */
internal typealias LayoutHolder = TextLayoutResultProxy

/** TextLayoutResultProxy.value. */
internal val TextLayoutResultProxy.layout: TextLayoutResult
    get() = value

/** TextLayoutResult.getCursorRect(offset). */
internal fun TextLayoutResult.cursorRect(offset: Int): Rect = getCursorRect(offset)

/** AnnotatedString.text. */
internal val AnnotatedString.content: String
    get() = text

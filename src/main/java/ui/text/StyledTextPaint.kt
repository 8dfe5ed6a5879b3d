/*
 * Extends Android's TextPaint so Compose text styling can be applied repeatedly at low cost. Each
 * apply method compares its argument with the last value it stored in a field and returns early
 * when they are equal. Otherwise it writes the change to the platform paint, either directly or
 * through a lazily created AndroidPaint wrapper. Shader brushes are cached together with the size
 * they were built for, and applying a color or a null brush clears that cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration
import common.cap
import common.join
import common.paint
import common.setStyleStroke
import util.withAlpha

/**
 * TextPaint that remembers the last applied brush, shadow, decoration and
 * draw style so that repeated updates with equal values are skipped.
 */
class StyledTextPaint(flags: Int) : TextPaint(flags) {
    /**
     * These fields hold the last applied values, which the apply methods compare against. They
     * start null, so the first non-null value is always applied.
     */
    var drawStyle: DrawStyle? = null
    var brush: Brush? = null
    var shaderState: State<Shader?>? = null
    var shaderSize: Size? = null
    var decoration: TextDecoration? = null
    var shadow: Shadow? = null
    /**
     * Since this starts at 0, an updateColor(0) call made before any other color is skipped.
     */
    var appliedColor: Int = 0

    private var delegate: AndroidPaint? = null

    /**
     * The wrapper is created on first access and then reused for the life of this paint.
     */
    val internalDelegate: AndroidPaint
        get() = delegate ?: AndroidPaint(this).also { delegate = it }

    fun updateColor(color: Int) {
        if (color == appliedColor) return
        internalDelegate.color = Color(color)
        appliedColor = color
    }

    fun applyShader(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            this.shaderState = null
            this.brush = null
            this.shaderSize = null
            this.setShader(null as Shader?)
            return
        }

        if (brush is SolidColor) {
            applyColor(brush.value.withAlpha(alpha))
            return
        }

        if (brush !is ShaderBrush) return

        // Only rebuild the shader when the brush or a specified size changes.
        val isSameShader = this.brush == brush && this.shaderSize?.packedValue == size
        // An unspecified size never replaces the cache. With no earlier brush, shaderState stays
        // null and the shader set below is null.
        if (!isSameShader && size != 9205357640488583168L) { // Size.Unspecified
            this.brush = brush
            this.shaderSize = Size(size)
            // derivedStateOf defers createShader until the first read of value and keeps that
            // result for later reads.
            this.shaderState = derivedStateOf { brush.createShader(Size(size)) }
        }

        val targetShader = this.shaderState?.value
        val delegate = internalDelegate

        delegate.shader = targetShader
        delegate.paint.setShader(targetShader)

        TextPaintAlpha.applyAlpha(this, alpha)
    }

    fun applyColor(color: Color) {
        if (color.value == 16UL) return

        // Clearing brush and shaderSize means a later applyShader with the earlier brush builds a
        // new shader instead of reusing one.
        this.color = color.toArgb()
        this.shaderState = null
        this.brush = null
        this.shaderSize = null
        this.setShader(null as Shader?)
    }

    fun applyDrawStyle(style: DrawStyle?) {
        if (style == null || this.drawStyle == style) return
        this.drawStyle = style
        // Fill only sets the style. Stroke copies width, miter, join and cap and removes any path
        // effect. Any other DrawStyle is recorded but changes nothing on the paint.
        when (style) {
            is Fill -> setStyle(Paint.Style.FILL)
            is Stroke -> {
                internalDelegate.setStyleStroke(1)
                internalDelegate.paint.setStrokeWidth(style.width)
                internalDelegate.paint.setStrokeMiter(style.miter)
                internalDelegate.join = style.join
                internalDelegate.cap = style.cap
                internalDelegate.paint.setPathEffect(null)
            }

            else -> {}
        }
    }

    fun applyShadow(shadow: Shadow?) {
        if (shadow == null || this.shadow == shadow) return
        this.shadow = shadow
        if (shadow == Shadow.None) {
            this.clearShadowLayer()
        } else {
            // Android's setShadowLayer removes the shadow when the radius is 0. Replacing 0 with
            // the smallest positive float keeps a sharp, unblurred shadow.
            val radius =
                shadow.blurRadius.takeIf { it != 0f } ?: Float.MIN_VALUE
            this.setShadowLayer(
                radius, shadow.offset.x, shadow.offset.y,
                shadow.color.toArgb()
            )
        }
    }

    fun applyDecoration(decoration: TextDecoration?) {
        if (decoration == null || this.decoration == decoration) return
        this.decoration = decoration
        // Tests each flag bit of the mask. With mask 3, both 3 or 1 and 3 or 2 equal 3, so
        // underline and strike-through are both on. With mask 2, 2 or 1 is 3, so underline is off.
        this.isUnderlineText = (decoration.mask or 1) == decoration.mask
        this.isStrikeThruText = (decoration.mask or 2) == decoration.mask
    }
}

/*
 * Acts as a one-argument draw function.
 */
package b0

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Merged draw lambdas; kind 4 runs [block] behind the content: block, then drawContent(). */
class c_2(private val block: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ContentDrawScope
        // Drawing the block before drawContent puts its output underneath the content.
        block(scope)
        scope.drawContent()
        return Unit
    }
}

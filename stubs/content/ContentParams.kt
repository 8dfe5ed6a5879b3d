// Stand-in for androidx.activity.compose's private DefaultActivityContentLayoutParams.
package content

import android.view.ViewGroup

object ContentParams {
    val DEFAULT = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

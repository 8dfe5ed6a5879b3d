/*
 * Forwards a clicked store item to the selection callback only when the item is available.
 * Otherwise it shows a short toast with the content-unavailable string. Both kind branches behave
 * the same.
 */
package app.model

import android.content.Context
import android.widget.Toast
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem

class StoreClickHandler(
    val onSelect: (StoreItem) -> Unit, val context: Context, val kind: Int,
) : (StoreItem) -> Unit {
    override fun invoke(it: StoreItem) {
        when (kind) {
            0 -> when {
                it.available -> onSelect.invoke(it)
                else -> Toast.makeText(context, R.string.content_unavailable, Toast.LENGTH_SHORT).show()
            }
            else -> when {
                it.available -> onSelect.invoke(it)
                else -> Toast.makeText(context, R.string.content_unavailable, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/*
 * Handles one navigation request whose treatment is fixed by the arity chosen at construction.
 * Arities 0 and 1 take a ready route string and pass it to l with LambdaDispatcher 4 or 16.
 * Arities 2 and 5, and any arity outside 0 to 8, turn a nullable Int into a route through
 * PlayerUrls.buildLiveUrl. Arities 3, 4, 6, 7 and 8 build the same detail route from a StoreItem.
 * Every path returns Unit.
 */
package app.navigation

import com.melrelin.app.core.data.LambdaDispatcher
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import androidx.navigation.NavHostController
import g6.l
import java.util.Locale

class NavActions(
    private val navController: NavHostController,
    private val arity: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any {
        when (arity) {
            0 -> {
                // A value that is not a String fails the cast with ClassCastException before
                // anything is passed on.
                val s = value as String
                val options = LambdaDispatcher(4)
                navController.l(s, options)
            }
            1 -> {
                val s = value as String
                val options = LambdaDispatcher(16)
                navController.l(s, options)
            }
            2 -> {
                // The Int? cast lets null through, and buildLiveUrl receives it unchanged.
                val s = PlayerUrls.buildLiveUrl(value as Int?)
                navController.navigate(s, null)
            }
            3 -> {
                val item = value as StoreItem
                val kind: StoreKind = item.kind
                val id = item.id
                // Lowercasing with Locale.ROOT keeps the segment independent of the device locale,
                // so it fills the "detail/{kind}/{id}" pattern registered in NavGraphBuilder; for
                // example StoreKind.MOVIE with id 42 gives "detail/movie/42".
                val s = kind.name.lowercase(Locale.ROOT)
                val s1 = "detail/" + s + "/" + id
                navController.navigate(s1, null)
            }
            4 -> {
                val item = value as StoreItem
                val kind: StoreKind = item.kind
                val id = item.id
                val s = kind.name.lowercase(Locale.ROOT)
                val s1 = "detail/" + s + "/" + id
                navController.navigate(s1, null)
            }
            5 -> {
                val s = PlayerUrls.buildLiveUrl(value as Int?)
                navController.navigate(s, null)
            }
            6 -> {
                val item = value as StoreItem
                val kind: StoreKind = item.kind
                val id = item.id
                val s = kind.name.lowercase(Locale.ROOT)
                val s1 = "detail/" + s + "/" + id
                navController.navigate(s1, null)
            }
            7 -> {
                val item = value as StoreItem
                val kind: StoreKind = item.kind
                val id = item.id
                val s = kind.name.lowercase(Locale.ROOT)
                val s1 = "detail/" + s + "/" + id
                navController.navigate(s1, null)
            }
            8 -> {
                val item = value as StoreItem
                val kind: StoreKind = item.kind
                val id = item.id
                val s = kind.name.lowercase(Locale.ROOT)
                val s1 = "detail/" + s + "/" + id
                navController.navigate(s1, null)
            }
            else -> {
                val s = PlayerUrls.buildLiveUrl(value as Int?)
                navController.navigate(s, null)
            }
        }
        return Unit
    }
}

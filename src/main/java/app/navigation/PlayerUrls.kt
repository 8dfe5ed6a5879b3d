package app.navigation

import android.net.Uri

/** Routes of "player/{kind}/{id}?ext={ext}&sid={sid}". */
object PlayerUrls {
    /** A live channel; a null id gives -1, which the player route also uses for "absent". */
    fun buildLiveUrl(id: Int?): String = buildPlayerUrl(id ?: -1, -1, "live", null)

    /** ext is percent-encoded; a null ext stays empty, so the player falls back to its default. */
    fun buildPlayerUrl(id: Int, sid: Int, kind: String, ext: String?): String =
        "player/$kind/$id?ext=${Uri.encode(ext.orEmpty())}&sid=$sid"
}

package app.detail

import app.guide.Dialog

/** The trailer's watch URL, or "" when the title has none. */
fun youtubeTrailerUrl(youtubeTrailer: String?): String = Dialog.trailerUrl(youtubeTrailer).orEmpty()

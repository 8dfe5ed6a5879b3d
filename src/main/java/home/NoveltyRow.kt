package home

import app.home.NoveltyRow

/** Time the title was added to the catalog (seconds, 0 when unknown). */
val NoveltyRow.addedAt: Long get() = added

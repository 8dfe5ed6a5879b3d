package com.melrelin.app.core.data

/** A programme of a channel's short EPG, with its decoded title and times in epoch seconds. */
data class EpgProgramme(
    val title: String?,
    val startSeconds: Long?,
    val stopSeconds: Long?,
    /** The provider's own "now playing" mark. */
    val markedNow: Boolean,
)

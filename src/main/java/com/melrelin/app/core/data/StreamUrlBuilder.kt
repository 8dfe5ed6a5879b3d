/*
 * Each public method turns an id and an optional container extension into a file name and passes
 * it, with a type segment and the credentials, to build, which appends them as path segments under
 * the host. For example, movieUrl(42, null, "u", "p") gives host/movie/u/p/42.mp4.
 */
package com.melrelin.app.core.data

import android.net.Uri

/** Builds play URLs for movies, series episodes and live streams on the provider host. */
object StreamUrlBuilder {
    /**
     * The getter reads the system property on every access, so a changed value applies to the next
     * URL built.
     */
    private val HOST get() = System.getProperty("drop.provider.url") ?: "https://api.stream-provider.example"

    /**
     * appendPath encodes each segment, so a "/" in a username or password is escaped instead of
     * adding a path level.
     */
    private fun build(type: String, username: String, password: String, file: String): String =
        Uri.parse(HOST).buildUpon()
            .appendPath(type)
            .appendPath(username)
            .appendPath(password)
            .appendPath(file)
            .build()
            .toString()

    /**
     * Null or blank gives "mp4"; "mkv" stays "mkv".
     */
    private fun ext(containerExtension: String?): String =
        containerExtension?.ifBlank { null } ?: "mp4"

    fun movieUrl(vodId: Int, containerExtension: String?, username: String, password: String): String =
        build("movie", username, password, "$vodId.${ext(containerExtension)}")

    fun episodeUrl(episodeId: Int, containerExtension: String?, username: String, password: String): String =
        build("series", username, password, "$episodeId.${ext(containerExtension)}")

    /**
     * Live streams always use ".ts" and take no extension argument.
     */
    fun liveUrl(streamId: Int, username: String, password: String): String =
        build("live", username, password, "$streamId.ts")
}

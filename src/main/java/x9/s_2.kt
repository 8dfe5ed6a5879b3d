package x9

import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** okhttp3.MediaType under another name. */
typealias s_2 = MediaType

/** MediaType's TYPE_SUBTYPE pattern (private in the library). */
val MediaType.Companion.d: Pattern
    get() = MediaType::class.java.getDeclaredField("TYPE_SUBTYPE").apply { isAccessible = true }.get(null) as Pattern

/** MediaType's PARAMETER pattern (private in the library). */
val MediaType.Companion.e: Pattern
    get() = MediaType::class.java.getDeclaredField("PARAMETER").apply { isAccessible = true }.get(null) as Pattern

/** MediaType(mediaType, type, …, parameterNamesAndValues): the library's own parse of the same text. */
@Suppress("UNUSED_PARAMETER")
fun s_2(mediaType: String, type: String, parameterNamesAndValues: Array<String?>): MediaType = mediaType.toMediaType()

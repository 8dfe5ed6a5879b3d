/*
 * isBlank is true for empty text and for text of whitespace only.
 */
package textsupport

/** kotlin.text's isBlank. */
object StringFunctions {
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

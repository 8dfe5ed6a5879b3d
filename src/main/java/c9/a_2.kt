/*
 * Builds the path of an image_cache subdirectory; resolve does not create it on disk.
 */
package c9

object a_2 {
    fun S(dir: java.io.File): java.io.File = dir.resolve("image_cache")
}

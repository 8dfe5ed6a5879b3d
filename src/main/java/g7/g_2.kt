package g7

import okio.FileSystem
import okio.Path

/** Holder of coil.util statics under their R8 name. */
object g_2 {
    /** Deletes a temporary image file, as coil's image sources do on close (fileSystem.delete). */
    fun a(file: Path) = FileSystem.SYSTEM.delete(file)
}

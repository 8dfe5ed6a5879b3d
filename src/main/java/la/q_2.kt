package la

import okio.FileSystem
import okio.Path

/** okio.FileSystem under its R8 name: holder of its statics. */
object q_2 {
    /** FileSystem.SYSTEM. */
    val a: FileSystem
        get() = FileSystem.SYSTEM
}

/** FileSystem.createDirectories under its R8 name. */
fun FileSystem.n(dir: Path) = createDirectories(dir)

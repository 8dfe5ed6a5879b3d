package la

object q_2 {
    val a: okio.FileSystem = okio.FileSystem.SYSTEM
}

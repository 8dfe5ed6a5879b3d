/*
 * Acts as a zero-argument factory whose result depends on mode. Mode 0 takes a builder from
 * a7.b_2, sets its b to 0.15 and returns builder.a(). Any other mode assembles a size, a file
 * system from la.q_2.a, a directory below the application's cacheDir and the g0.b dispatcher, then
 * hands all four to u6.g_2.
 */
package app.navigation

import android.os.StatFs
import com.melrelin.app.DropApplication
import java.io.File
import o9.g0

class ImageCacheFactory(
    private val application: DropApplication,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val zero = DropApplication.ZERO
                val builder = a7.b_2(application)
                builder.b = 0.15
                return builder.a()
            }
            else -> {
                val zero = DropApplication.ZERO
                val fileSystem = la.q_2.a
                val dispatcher = g0.b
                val cacheDir: File = application.cacheDir
                val file = c9.a_2.S(cacheDir)
                val separator = la.c0_2.k
                // The directory comes from cacheDir through c9.a_2.S and then la.l_2.H; it is the
                // same path that StatFs would inspect.
                val directory = la.l_2.H(file)
                var maxSize: Long
                // 0.0 > 0.0 never holds, so the fixed size of the else branch is used.
                if (0.0 > 0.0) {
                    maxSize = 10485760L
                    try {
                        val dir = directory.toFile()
                        dir.mkdir()
                        val absolutePath = dir.absolutePath
                        val fs = StatFs(absolutePath)
                        maxSize = fa.d_2.t(
                            (0.0 * fs.blockCountLong * fs.blockSizeLong).toLong(),
                            10485760L,
                            262144000L
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    // With the condition above false, every call passes 134217728L to u6.g_2; the
                    // 10485760L and 262144000L values take part only in the other branch.
                    maxSize = 134217728L
                }
                return u6.g_2(maxSize, fileSystem, directory, dispatcher)
            }
        }
    }
}

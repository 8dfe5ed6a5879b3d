/*
 * Builds a Coil DiskCache capped at maxSize bytes in directory, using fileSystem for file access
 * and dispatcher for cleanup work.
 */
package u6

import coil.disk.DiskCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

fun g_2(maxSize: Long, fileSystem: FileSystem, directory: Path, dispatcher: CoroutineDispatcher): DiskCache =
    DiskCache.Builder().maxSizeBytes(maxSize).fileSystem(fileSystem).directory(directory.toFile())
        .cleanupDispatcher(dispatcher).build()

package imageloading

import coil.ImageLoader
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val scopes = WeakHashMap<ImageLoader, CoroutineScope>()

/** Stands for coil's private RealImageLoader.scope: one supervisor scope per loader. */
val ImageLoader.scope: CoroutineScope
    get() = synchronized(scopes) { scopes.getOrPut(this) { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) } }

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package loader

/** coil.RealImageLoader (internal in coil) under another name. */
internal typealias RealLoader = coil.RealImageLoader

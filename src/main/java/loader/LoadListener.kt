package loader

/** coil.EventListener under another name. */
typealias LoadListener = coil.EventListener

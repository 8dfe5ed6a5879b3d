package sizing

/** coil.size.Size under another name. */
typealias TargetSize = coil.size.Size

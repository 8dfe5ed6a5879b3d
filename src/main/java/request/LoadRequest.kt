package request

/** coil.request.ImageRequest under another name. */
typealias LoadRequest = coil.request.ImageRequest

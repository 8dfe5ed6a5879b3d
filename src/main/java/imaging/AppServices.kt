package imaging

typealias AppServices = coil.ImageLoader

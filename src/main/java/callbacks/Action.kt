package callbacks

typealias Action = () -> Unit

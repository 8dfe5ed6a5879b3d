package callbacks

typealias Action = () -> Any?

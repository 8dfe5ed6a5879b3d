package ime

/** Stand-in for compose ui's holder of the current text-input session (internal in the library). */
class SessionHolder {
    var current: ImeSession? = null
}

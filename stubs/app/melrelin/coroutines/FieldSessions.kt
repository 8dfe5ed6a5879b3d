package app.melrelin.coroutines

/** Stand-in for compose foundation's CoreTextFieldKt.endInputSession(state) (internal). */
internal object FieldSessions {
    /**
     * Empty, whereas the library's endInputSession ends the state's input session and clears it.
     */
    fun endSession(fieldState: FieldState) {}
}

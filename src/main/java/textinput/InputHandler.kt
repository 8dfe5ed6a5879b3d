package textinput

/** compose ui's holder of the current text-input session, the same class as ime.SessionHolder. */
typealias InputHandler = ime.SessionHolder

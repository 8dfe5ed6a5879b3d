package flags

/** Stand-in for compose ui's text-input feature flag (ComposeUiFlags). */
object InputFlags {
    var enabled = false
}

package app.browse

/** One-off signals of the storefront to its screen. */
sealed interface BrowseAction {
    /** The provider asked to slow down; the load is being retried. */
    data object RateLimited : BrowseAction

    /** A message to show as a toast. */
    data class Message(val text: String) : BrowseAction
}

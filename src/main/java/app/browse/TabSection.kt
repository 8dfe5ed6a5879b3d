package app.browse

/**
 * The five tabs TabSelectionHandler dispatches on. A set of its own: app.model.Section holds the
 * TV top bar's sections (INICIO … FAVORITOS), which the other callers mean.
 */
enum class TabSection { HOME, SEARCH, LIBRARY, SETTINGS, PROFILE }

package app.settings.ui

/** One choice of a settings list, shown by its [label]. */
class SettingsOption(@JvmField val label: String)

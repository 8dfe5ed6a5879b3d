package app.ui

/** The app's sections as the storefront's section bar names them. */
typealias NavDestination = app.model.Section

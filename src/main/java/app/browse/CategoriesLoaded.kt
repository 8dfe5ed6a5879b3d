package app.browse

typealias CategoriesLoaded = LoadedState

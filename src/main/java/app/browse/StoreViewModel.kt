package app.browse

typealias StoreViewModel = BrowseViewModel

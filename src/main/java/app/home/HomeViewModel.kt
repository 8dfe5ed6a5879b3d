package app.home

typealias HomeViewModel = BrowseViewModel

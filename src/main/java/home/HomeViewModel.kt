package home

typealias HomeViewModel = app.home.BrowseViewModel

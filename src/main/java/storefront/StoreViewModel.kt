package storefront

typealias StoreViewModel = app.browse.BrowseViewModel

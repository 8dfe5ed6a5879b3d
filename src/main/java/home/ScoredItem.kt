package home

typealias ScoredItem = app.home.RatedItem

package app.browse

typealias CategoryRow = CategoryCard

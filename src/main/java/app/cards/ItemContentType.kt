package app.cards

/** The storefront grid's content types: none (the index is only looked up). */
typealias ItemContentType = favorites.IndexedActionLambda

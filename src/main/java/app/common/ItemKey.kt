package app.common

/** The storefront grid's item keys (kind 11 categories, 12 titles). */
typealias ItemKey = app.model.KeyedFunction

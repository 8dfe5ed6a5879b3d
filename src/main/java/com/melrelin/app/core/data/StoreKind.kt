package com.melrelin.app.core.data

/** Whether a store item is a movie or a series. */
enum class StoreKind { MOVIE, SERIES }

package home

typealias HomeComparator = app.home.NoveltyComparator

package app.player3

typealias EmptyEpisodesState = NavTarget

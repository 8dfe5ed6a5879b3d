package tasks

/** kotlinx.coroutines.Job under another name. */
typealias TaskJob = kotlinx.coroutines.Job

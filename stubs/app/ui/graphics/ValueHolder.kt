package app.ui.graphics

import kotlinx.coroutines.Job

/** Stand-in for compose ui's SessionMutex.Session (private in the library): a session's job and value. */
class ValueHolder(val job: Job, val value: Any?)

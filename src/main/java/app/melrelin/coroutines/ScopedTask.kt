package app.melrelin.coroutines

/** SuspendTask under another name (constructed as ScopedTask(scope, captured, completion, variant)). */
typealias ScopedTask = SuspendTask

package app.sync

/** kotlinx.coroutines' Mutex, under the name ClickActionHandler's release branch (mode 5) uses. */
typealias MutexLock = kotlinx.coroutines.sync.Mutex

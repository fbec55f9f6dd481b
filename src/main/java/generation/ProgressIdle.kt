package generation

/** The work is queued, running or finished without an error. */
data object ProgressIdle : ProgressEvent

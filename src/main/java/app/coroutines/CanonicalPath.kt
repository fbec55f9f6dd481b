package app.coroutines

/** A file's canonical path; two files with the same one are the same file on disk. */
internal data class CanonicalPath(val path: String)

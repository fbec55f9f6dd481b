package app.buffers

/** okio's Buffer under this package's name. */
typealias Buffer = okio.Buffer

package app.coroutines

/** An open connection to a stored file; closing it ends its reads. */
interface StoreConnection {
    fun close()
}

// Stand-in for AndroidX DataStore's CorruptionException (not served): a store's file could not be read.
package androidx.datastore.core

import java.io.IOException

class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)

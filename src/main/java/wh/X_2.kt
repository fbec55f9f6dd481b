// kotlinx.coroutines' Dispatchers under a minified name.
package wh

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object X_2 {
    /** Dispatchers.IO. */
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.IO
}

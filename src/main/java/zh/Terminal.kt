// kotlinx.coroutines.flow's terminal operators under the app's names.
package zh

import kotlinx.coroutines.flow.first as ktFirst

/** first(predicate). */
suspend fun <T> kotlinx.coroutines.flow.Flow<T>.first(predicate: suspend (T) -> Boolean): T =
    ktFirst(predicate)

/** first(predicate), under its minified name: the first value [predicate] accepts, waiting for it. */
suspend fun <T> kotlinx.coroutines.flow.Flow<T>.r(predicate: suspend (T) -> Boolean): T =
    ktFirst(predicate)

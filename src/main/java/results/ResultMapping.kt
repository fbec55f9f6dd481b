package results

import result.Failure
import result.Result2
import result.Success

/** A success's value passed through [transform] (which may suspend); a failure as it is. */
suspend fun <T, R> Result2<T>.mapSuspendResult(transform: suspend (T) -> R): Result2<R> = when (this) {
    is Success -> Success(transform(value))
    is Failure -> this
}

/** The same outcome without its value. */
fun Result2<*>.toUnitResult(): Result2<Unit> = when (this) {
    is Success -> Success(Unit)
    is Failure -> this
}

package common

import result.Result2
import result.Success

/** Drops a [Success]'s value, keeping only that the call succeeded; a failure is returned as it is. */
fun <T> Result2<T>.toUnitResult(): Result2<Unit> =
    when (this) {
        is Success -> Success(Unit)
        is result.Failure -> this
    }

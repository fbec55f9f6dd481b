package app.customize

import com.x.result.ResultFailureException
import result.Failure
import result.Result2
import result.Success

/**
 * Returns the Success value, or throws ResultFailureException wrapping this Failure.
 */
fun Result2<*>.unwrap(): Any? =
    when (this) {
        is Success -> value
        is Failure -> throw ResultFailureException(this)
    }

/** Unwraps one result after another in a chain, throwing on the first failure (see [unwrap]). */
class ResultUnwrapper {
    @Suppress("UNCHECKED_CAST")
    fun <T> unwrap(result: Result2<T>): T = result.unwrap() as T
}

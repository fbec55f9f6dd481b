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

package result

/**
 * The outcome of a call to the back end or a local store: [Success] with its value, or [Failure]
 * with the error and an optional detail message.
 */
sealed class Result2<out T>

data class Success<out T>(val value: T) : Result2<T>()

data class Failure(val detail: String?, val error: Throwable) : Result2<Nothing>() {
    constructor(error: Throwable) : this(null, error)

    /** The detail message given with the failure, if any. */
    val message: String? get() = detail

    val cause: Throwable get() = error
}

/** Other names callers use for [Result2] and its cases. */
typealias Result<T> = Result2<T>
typealias ApiResult<T> = Result2<T>
typealias ApiSuccess<T> = Success<T>
typealias ApiFailure = Failure

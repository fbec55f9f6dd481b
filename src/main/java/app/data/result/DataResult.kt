package app.data.result

// The state of a load: DataSuccess, ExceptionFailure or LoadingWithProgress. T is the type of the
// data a success carries; the subclasses hold it untyped.
sealed class DataResult<out T> {
    /** The data this state carries (a success's, or what a load or a failure kept), else null. */
    @Suppress("UNCHECKED_CAST")
    val value: T?
        get() = when (this) {
            is DataSuccess -> data
            is LoadingWithProgress -> data
            is ExceptionFailure -> data
        } as T?

    /** [value], as a call. */
    fun value(): T? = value

    /** The data of a success, else null (a load or a failure gives null). */
    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = (this as? DataSuccess)?.data as T?

    companion object {
        // Lets callers write DataResult.LoadingWithProgress(...) as well as LoadingWithProgress(...).
        fun LoadingWithProgress(data: Any? = null, progress: Float? = null): DataResult<Nothing> =
            app.data.result.LoadingWithProgress(data, progress)
    }
}

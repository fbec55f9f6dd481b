package app.data.result

// The state of a load: DataSuccess, ExceptionFailure or LoadingWithProgress. T is the type of the
// data a success carries; the subclasses hold it untyped.
sealed class DataResult<out T> {
    companion object {
        // Lets callers write DataResult.LoadingWithProgress(...) as well as LoadingWithProgress(...).
        fun LoadingWithProgress(data: Any? = null, progress: Float? = null): DataResult<Nothing> =
            app.data.result.LoadingWithProgress(data, progress)
    }
}

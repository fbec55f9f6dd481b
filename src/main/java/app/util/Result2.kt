package app.util

/** The result of a change made from a history list: [Success], or [Failure] with its cause. */
sealed interface Result2<out T> {
    data class Success<out T>(val value: T) : Result2<T>

    data class Failure(val error: Throwable) : Result2<Nothing>
}

package app.data.result

// The state of a screen's load: UiSuccess, UiLoading or MessageFailure (encoded by ResultSerializer).
// T is the type of the data a success carries; the subclasses hold it untyped.
sealed class UiDataResult<out T>
